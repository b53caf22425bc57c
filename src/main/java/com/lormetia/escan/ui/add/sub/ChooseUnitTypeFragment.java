/*
 * Shows the unit types from the shared main view model as a three-column grid, and on a tap stores
 * the chosen type's id in the add-property request builder and navigates to the main listing
 * screen. The list arrives through LiveData observed with the view lifecycle owner, so every
 * emission rebuilds the adapter from the new list. The back key is taken over to pop this screen
 * off the navigation stack instead of running the activity's default back handling.
 */
package com.lormetia.escan.ui.add.sub;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lormetia.base.models.AddPropertyRequestBuilder;
import com.lormetia.base.models.UnitTypesModel;
import com.lormetia.escan.adapters.UnitTypesGridAdapter;
import com.lormetia.escan.databinding.FragmentChooseUnitTypeBinding;
import com.lormetia.escan.ui.base.BaseFragment;

import java.util.List;

/**
 * First step of the add-property flow: saves the chosen unit type and moves on to the listing type.
 */
public class ChooseUnitTypeFragment extends BaseFragment {

    /**
     * Set in onCreateView and read by onViewCreated and setRecyclerView, so neither may run before
     * the view is inflated.
     */
    private FragmentChooseUnitTypeBinding mBinding;
    private FragmentActivity mContext;
    private ChooseUnitTypeFragment mFragment;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mFragment = this;
        mBinding = FragmentChooseUnitTypeBinding.inflate(inflater, container, false);
        // Registered with the view lifecycle owner, so the callback is dropped when the view is
        // destroyed; enabled from the start, it takes the back press before the activity's own
        // handling.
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

        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // mMainViewModel comes from BaseFragment; each new list calls setRecyclerView again, which
        // replaces the adapter and its click listener rather than updating the old one.
        mMainViewModel.getUnitTypes().observe(getViewLifecycleOwner(), this::setRecyclerView);
    }

    private void setRecyclerView(List<UnitTypesModel> unitTypes) {
        UnitTypesGridAdapter adapter = new UnitTypesGridAdapter(mContext, mFragment, unitTypes);
        mBinding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(position -> {
            // The position indexes the same list the adapter was built from, so the id matches the
            // tapped cell; the builder is saved before navigating away.
            AddPropertyRequestBuilder.with(mContext).setUnitTypeID(unitTypes.get(position).getId()).save();
            NavHostFragment.findNavController(mFragment).navigate(ChooseUnitTypeFragmentDirections.actionChooseUnitTypeFragmentToChooseMainListingFragment());
        });
    }
}
