/*
 * Lists the user's vouchers under a filter picked in a spinner, with paging, pull-to-refresh,
 * tapping to open a voucher and a delete action that unclaims it. Choosing a spinner item or
 * refreshing calls getVouchers, which observes the view model's result and, on success, builds a
 * fresh adapter in setRecyclerView. The adapter calls back into onLoadMore for further pages,
 * which are appended to it. The fragment shares the params map, nextPageUrl, the saved scroll
 * state and sortType between these paths.
 */
package com.lormetia.escan.ui.vouchers;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lormetia.base.http.interfaces.ApiCallback;
import com.lormetia.base.interfases.ILoadMore;
import com.lormetia.base.models.BaseModel;
import com.lormetia.base.models.MyVoucher;
import com.lormetia.base.models.VouchersModel;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.Validator;
import com.lormetia.escan.R;
import com.lormetia.escan.adapters.VouchersListAdapter;
import com.lormetia.escan.databinding.FragmentMyVouchersBinding;
import com.lormetia.escan.ui.base.BaseFragment;
import com.lormetia.escan.ui.deal.DealsFragmentDirections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class VoucherFragment extends BaseFragment implements ILoadMore {

    private FragmentMyVouchersBinding mBinding;
    private FragmentActivity mContext;
    private VoucherFragment mFragment;
    /**
     * Next-page URL from the latest response; onLoadMore uses only its "page" query parameter.
     */
    private String nextPageUrl;
    /**
     * Layout manager state saved before a reload and restored after the new adapter is set, so the
     * scroll position survives.
     */
    private Parcelable state;
    private VouchersListAdapter adapter;
    private Map<String, String> params = new HashMap<>();
    private List<MyVoucher> vouchersList = new ArrayList<>();
    /**
     * Empty until the spinner first selects an item; the delete handler compares it with
     * "available".
     */
    private String sortType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // Kept so the lambdas and anonymous classes below can reach the fragment.
        mFragment = this;
        mBinding = FragmentMyVouchersBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered with the view's lifecycle owner, so the callback goes away with the view;
        // back pops the navigation back stack.
        mContext.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                NavHostFragment.findNavController(mFragment).popBackStack();
            }
        });
        setStatusBarStyle();
        hideBottomNav();
        init();
    }

    private void init() {
        // The progress bar shows and the list stays hidden until the first response fills it.
        mBinding.progressLinear.setVisibility(View.VISIBLE);
        mBinding.recyclerView.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);

        // The spinner's entries come from the view model; this local ArrayAdapter is separate from
        // the adapter field and is rebuilt on each emission.
        mMainViewModel.getVouchersSortArray().observe(getViewLifecycleOwner(), sortArray -> {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, sortArray);
            mBinding.spinnerSort.setAdapter(adapter);
        });

        mBinding.spinnerSort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (vouchersList != null) {
                    vouchersList.clear();
                    // Position 0 filters available, 1 redeemed and 2 expired vouchers; any other
                    // position keeps the previous filter.
                    switch (position) {
                        case 0:
                            sortType = "available";
                            break;
                        case 1:
                            sortType = "redeemed";
                            break;
                        case 2:
                            sortType = "expired";
                    }
                    // The shared params map is changed in place, so refresh and load-more use the
                    // current filter.
                    params.put("filter", sortType);
                    getVouchers(params);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Pull-to-refresh reloads with the same params, so the chosen filter stays and paging
        // starts again from the first page.
        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> getVouchers(params));
    }


    /**
     * Clears the current adapter, shows the refresh indicator and observes the view model's result
     * for these params with the view's lifecycle, so updates stop once the view is destroyed.
     */
    private void getVouchers(Map<String, String> params) {
        if (adapter != null) {
            adapter.clear();
        }
        mBinding.swipeRefreshLayout.setRefreshing(true);
        mMainViewModel.getUserVouchers(params).observe(getViewLifecycleOwner(), vouchersModel -> {

            if (vouchersModel.getStatus()) {
                // Saves the scroll position before the adapter is replaced.
                state = Objects.requireNonNull(mBinding.recyclerView.getLayoutManager()).onSaveInstanceState();
                setRecyclerView(vouchersModel);
            } else {
                Alerts.with(mContext).showToast(vouchersModel.getError());
            }
        });
    }

    private void setRecyclerView(VouchersModel model) {
        // The old list is cleared, then the field is pointed at the response's list, which the new
        // adapter is given.
        vouchersList.clear();
        vouchersList = model.getVouchers().getMyVoucherData();
        nextPageUrl = model.getVouchers().getNextPageUrl();
        adapter = new VouchersListAdapter(mBinding.recyclerView, mContext, mFragment, vouchersList
        );
        mBinding.recyclerView.setAdapter(adapter);
        // Restores the scroll position saved before this reload.
        Objects.requireNonNull(mBinding.recyclerView.getLayoutManager()).onRestoreInstanceState(state);
        mBinding.swipeRefreshLayout.setRefreshing(false);
        mBinding.progressLinear.setVisibility(View.GONE);
        // An empty first page hides the list and shows the no-data text instead.
        if (model.getVouchers().getMyVoucherData().size() > 0) {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.txtNoData.setVisibility(View.GONE);
        } else {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.txtNoData.setVisibility(View.VISIBLE);
        }

        adapter.setOnItemClickListener(position -> {
            // Opens the details screen with the voucher at the tapped position in this response's
            // list.
            NavHostFragment.findNavController(mFragment).navigate(DealsFragmentDirections.actionDealsFragmentToVoucherDetailsFragment(model.getVouchers().getMyVoucherData().get(position)));
        });

        // Only available vouchers can be unclaimed
        adapter.setOnDeleteClickListener(position -> {
            // Other filters show a toast instead of the dialog.
            if (sortType.equals("available")) {
                Alerts.with(mContext).show("", getString(R.string.msg_unclaim_voucher), true, getString(R.string.yes), true, getString(R.string.no), new Alerts.DialogInterface() {

                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        dialog.dismiss();

                        // Unclaiming sends both the voucher's deal id and its own id.
                        repository.unClaimVoucher(model.getVouchers().getMyVoucherData().get(position).getDealId(), model.getVouchers().getMyVoucherData().get(position).getId(), new ApiCallback<BaseModel>() {
                            @Override
                            public void onSuccess(BaseModel model, String message) {
                                // After a successful unclaim the current filter is reloaded from
                                // the first page, so the removed voucher disappears.
                                getVouchers(params);
                                Alerts.with(mContext).showToast(getString(R.string.msg_unclaim_success));
                            }

                            @Override
                            public void onError(String message, String errorType) {
                                Alerts.with(mContext).showToast(message);
                            }

                        });

                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            } else {
                Alerts.with(mContext).showToast(getString(R.string.msg_voucher_redeemed_or_expired));
            }

        });

        // This fragment becomes the adapter's load-more listener, so reaching the end of the list
        // calls onLoadMore.
        adapter.setLoadMore(this);
    }


    /**
     * Appends a page to the existing adapter instead of replacing it, then tells the adapter that
     * loading has finished.
     */
    private void addItemsToList(List<MyVoucher> data) {
        mBinding.progressLinear.setVisibility(View.GONE);
        adapter.addItemsToList(data);
        adapter.setLoaded();
    }

    @Override
    public void onLoadMore() {
        // A null or empty next URL means there are no more pages, and a toast says so instead.
        if (!Validator.isEmptyOrNull(nextPageUrl)) {
            mBinding.progressLinear.setVisibility(View.VISIBLE);
            state = Objects.requireNonNull(mBinding.recyclerView.getLayoutManager()).onSaveInstanceState();
            // The next page goes with a copy of the current filter, so a refresh still starts at
            // the first page.
            Map<String, String> nextParams = new HashMap<>(params);
            // Copies the page number from the next URL; a next URL whose query is page=3 puts "3"
            // under "page".
            nextParams.put("page", Uri.parse(nextPageUrl).getQueryParameter("page"));
            mMainViewModel.getUserVouchers(nextParams).observe(getViewLifecycleOwner(), vouchersModel -> {
                // A null from the server ends paging.
                nextPageUrl = vouchersModel.getVouchers().getNextPageUrl();
                addItemsToList(vouchersModel.getVouchers().getMyVoucherData());
            });
        } else {
            Alerts.with(mContext).showToast(getString(R.string.all_data_loaded));
        }

    }
}
