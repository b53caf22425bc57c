/*
 * Shows a list of unit types in a dialog and records the one the user taps. onCreateView inflates
 * the binding and obtains a MainViewModel scoped to this dialog. onViewCreated then attaches a
 * vertical layout manager and observes the unit-type LiveData, building a new adapter on each
 * emission. A tap stores the choice in AppSession, announces it over the default EventBus and
 * closes the dialog.
 */
package com.lormetia.escan.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lormetia.base.models.UnitTypesModel;
import com.lormetia.base.utils.AppSession;
import com.lormetia.escan.adapters.UnitTypeListAdapter;
import com.lormetia.escan.databinding.DialogFragmentUnitTypesBinding;
import com.lormetia.escan.events.Event;
import com.lormetia.escan.events.HomeStatusBarEvent;
import com.lormetia.escan.viewmodel.MainVMFactory;
import com.lormetia.escan.viewmodel.MainViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UnitTypesDialogFragment extends DialogFragment {

    private MainViewModel mMainViewModel;
    private DialogFragmentUnitTypesBinding mBinding;
    private FragmentActivity mContext;
    private UnitTypesDialogFragment mFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mContext = getActivity();
        mFragment = this;

        mBinding = DialogFragmentUnitTypesBinding.inflate(inflater, container, false);

        // The owner is this dialog, so the ViewModel lives only as long as the dialog and is not
        // the instance held by the activity or other screens.
        mMainViewModel = new ViewModelProvider(this, new MainVMFactory(mContext)).get(MainViewModel.class);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);

        // Observing with the view lifecycle stops delivery once the dialog's view is destroyed, so
        // setRecyclerView does not run against a view that is gone.
        mMainViewModel.getUnitTypes().observe(getViewLifecycleOwner(),
                this::setRecyclerView);
    }

    private void setRecyclerView(List<UnitTypesModel> unitTypesModel) {
        UnitTypeListAdapter adapter = new UnitTypeListAdapter(
                mContext,
                mFragment,
                unitTypesModel);
        mBinding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(position -> {
            // The position indexes the same list that built this adapter. The session is set
            // before either event is posted, so any subscriber that reads AppSession sees the new
            // choice.
            AppSession.setChosenUnitType(unitTypesModel.get(position));
            EventBus.getDefault().post(new Event(unitTypesModel.get(position)));
            EventBus.getDefault().post(new HomeStatusBarEvent(true));
            dismiss();
        });
    }
}
