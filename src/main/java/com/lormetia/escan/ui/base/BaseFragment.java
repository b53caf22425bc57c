/*
 * Base for the app's screens: once a subclass's view exists it gets a data repository and a
 * MainViewModel, and it gains helpers for a blocking progress indicator and for asking, through
 * the default EventBus, for status bar and bottom navigation changes. Subclasses must call
 * super.onViewCreated before they touch repository or mMainViewModel, since both stay null until
 * then.
 */
package com.lormetia.escan.ui.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lormetia.base.http.DataRepository;
import com.lormetia.base.utils.Utils;
import com.lormetia.escan.events.HideShowBottomNav;
import com.lormetia.escan.events.HomeStatusBarEvent;
import com.lormetia.escan.events.StatusBarEvent;
import com.lormetia.escan.viewmodel.MainVMFactory;
import com.lormetia.escan.viewmodel.MainViewModel;
import com.kaopiz.kprogresshud.KProgressHUD;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {

    public MainViewModel mMainViewModel;
    public DataRepository repository;
    /**
     * Taken from the runtime class, so each subclass logs under its own full class name, for
     * example com.lormetia.escan.ui.chat.ChatFragment.
     */
    public final String TAG = this.getClass().getName();

    public KProgressHUD hud;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        repository = new DataRepository(requireActivity());
        // Scoped to this fragment rather than the activity, so each fragment gets its own
        // MainViewModel instance.
        mMainViewModel = new ViewModelProvider(this, new MainVMFactory(requireActivity())).get(MainViewModel.class);
        Utils.with(requireActivity()).updateConfig();
    }

    public void showProgress(String msg) {
        // Each call replaces hud, and the spinner cannot be cancelled by the user, so callers must
        // reach dismissProgress on every path.
        hud = KProgressHUD.create(requireActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(msg)
                .setMaxProgress(100)
                .setBackgroundColor(Color.parseColor("#A3E1DC"))
                .setCancellable(false)
                .setDimAmount(.4f)
                .show();
    }

    public void showProgress(String title, String msg) {
        hud = KProgressHUD.create(requireActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(title)
                .setDetailsLabel(msg)
                .setMaxProgress(100)
                .setBackgroundColor(Color.parseColor("#A3E1DC"))
                .setCancellable(false)
                .setDimAmount(.4f)
                .show();
    }

    /**
     * Does nothing if no progress indicator has been shown yet.
     */
    public void dismissProgress() {
        if (hud != null) {
            hud.dismiss();
        }
    }

    public void setStatusBarStyle() {
        EventBus.getDefault().post(new StatusBarEvent(false));
    }

    public void setHomeStatusBarStyle() {
        EventBus.getDefault().post(new HomeStatusBarEvent(true));
    }

    public void hideBottomNav() {
        EventBus.getDefault().post(new HideShowBottomNav(false));
    }

    public void showBottomNav() {
        EventBus.getDefault().post(new HideShowBottomNav(true));
    }
}
