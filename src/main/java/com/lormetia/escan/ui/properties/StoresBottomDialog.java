/*
 * Bottom sheet that lists the stores of one category in a four-column grid. onCreate reads the
 * category id and title from the navigation arguments, onCreateView inflates the layout and gets
 * the MainViewModel, and onViewCreated then observes that category's stores. An empty result
 * closes the sheet with a toast. Otherwise the grid is filled, and tapping a store navigates to
 * the store details dialog with that Store.
 */
package com.lormetia.escan.ui.properties;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lormetia.base.models.Store;
import com.lormetia.base.utils.Alerts;
import com.lormetia.escan.R;
import com.lormetia.escan.adapters.StoresGridAdapter;
import com.lormetia.escan.databinding.DialogStoresBinding;
import com.lormetia.escan.viewmodel.MainVMFactory;
import com.lormetia.escan.viewmodel.MainViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class StoresBottomDialog extends BottomSheetDialogFragment {

    private MainViewModel mMainViewModel;

    private FragmentActivity mContext;
    private StoresBottomDialog mFragment;

    private DialogStoresBinding mBinding;
    /**
     * Stays 0, and the title stays null, if the fragment opens without arguments, because onCreate
     * fills them only when getArguments is non-null.
     */
    private int category_id;
    private String category_title;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            StoresBottomDialogArgs args = StoresBottomDialogArgs.fromBundle(getArguments());
            category_id = args.getCategoryId();
            category_title = args.getCategoryTitle();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // mContext and mFragment are set here, so init and the adapter code may use them only
        // after onCreateView has run.
        mContext = requireActivity();
        mFragment = this;

        mBinding = DialogStoresBinding.inflate(inflater, container, false);
        MainVMFactory factory = new MainVMFactory(mContext);
        // The ViewModel is scoped to this fragment, so it lives as long as the sheet does.
        mMainViewModel = new ViewModelProvider(this, factory).get(MainViewModel.class);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init(){

        // Using the view lifecycle owner stops updates once the view is destroyed; each new
        // emission re-runs this block and builds a new adapter.
        mMainViewModel.getCategoryStores(category_id).observe(getViewLifecycleOwner(), model -> {
            if(model.getStores().size()==0) {
                // The sheet is dismissed before the toast is shown; the toast uses the activity
                // context, so it still appears after the sheet closes.
                dismiss();
                Alerts.with(mContext).showToast(getString(R.string.no_stores_found_for)+" "+category_title);
            }else {
                mBinding.setTitle(category_title);
                setStoresRecyclerView(model.getStores());
            }
        });
    }


    private void setStoresRecyclerView(List<Store> list) {

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        mBinding.recyclerView.setLayoutManager(layoutManager);

        StoresGridAdapter storeAdapter = new StoresGridAdapter(mContext, mFragment, list);
        mBinding.recyclerView.setAdapter(storeAdapter);
        // The spinner is hidden only when a non-empty list arrives; the empty branch dismisses the
        // sheet instead.
        mBinding.progressBar.setVisibility(View.GONE);

        storeAdapter.setOnItemClickListener(position -> {
            // position indexes the same list given to the adapter, so the Store of the tapped cell
            // is passed as the "store" argument.
            NavHostFragment.findNavController(mFragment).navigate(StoresBottomDialogDirections
                    .actionStoresDialogToStoreDetailsDialog(list.get(position)));
        });

    }
}
