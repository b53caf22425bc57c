/*
 * Builds the support screen from the settings held by AppSession. The layout's data binding
 * receives the fragment and its settings, so the call, email and terms handlers can be wired from
 * the layout. The FAQ list is shown in a vertical RecyclerView. Tapping a row comes back through
 * onItemClick, which looks the FAQ up by position and navigates to the explanation dialog with its
 * question and answer. Back presses pop this screen off the navigation back stack.
 */
package com.lormetia.escan.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lormetia.base.interfases.OnItemClickListener;
import com.lormetia.base.models.SettingsModel;
import com.lormetia.base.utils.AppSession;
import com.lormetia.base.utils.Utils;
import com.lormetia.escan.adapters.FaqListAdapter;
import com.lormetia.escan.databinding.FragmentSupportBinding;
import com.lormetia.escan.ui.base.BaseFragment;

import java.util.List;

/**
 * Support screen: call, email and terms buttons bound to the stored settings' support data, and
 * the FAQ list; a question opens its answer in the explanation dialog.
 */
public class SupportFragment extends BaseFragment implements OnItemClickListener {

    private FragmentSupportBinding mBinding;
    private FragmentActivity mContext;
    private SupportFragment mFragment;
    /**
     * The adapter shows this same list, so an adapter position indexes straight into it.
     */
    private List<SettingsModel.Settings.Faq> faqList;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mFragment = this;
        mBinding = FragmentSupportBinding.inflate(inflater, container, false);
        // The callback is tied to the view's lifecycle owner, so it is dropped when the view is
        // destroyed and does not pile up when the view is recreated.
        mContext.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                NavHostFragment.findNavController(mFragment).popBackStack();
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusBarStyle();
        hideBottomNav();
        init();
    }

    private void init() {
        // The buttons' click handlers read these two variables, so both are set before any click.
        SettingsModel.Settings settings = AppSession.getSettings().getSettings();
        mBinding.setFragment(mFragment);
        mBinding.setSettings(settings);

        faqList = settings.getFaqs();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        FaqListAdapter adapter = new FaqListAdapter(mContext, mFragment, faqList);
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * All three actions hand the value from the bound settings to Utils, built for the hosting
     * activity.
     */
    public void call(String phone) {
        Utils.with(mContext).callNumber(phone);
    }

    public void email(String address) {
        Utils.with(mContext).sendEmail(address);
    }

    public void showTerms(String url) {
        Utils.with(mContext).openLink(url);
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes faqList directly, and the 0 is passed through unchanged as the
        // dialog's first argument.
        SettingsModel.Settings.Faq faq = faqList.get(position);
        NavHostFragment.findNavController(mFragment).navigate(SupportFragmentDirections
                .actionSupportFragmentToExplanationDialog(0, faq.getQuestion(), faq.getAnswer()));
    }
}
