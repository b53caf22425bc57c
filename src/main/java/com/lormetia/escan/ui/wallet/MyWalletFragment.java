/*
 * Shows the user's wallet balance and a paged list of transactions, behind a floating button that
 * expands into top-up and transfer shortcuts. Once the view exists it sets up the list, requests
 * the user to refresh the balance and store the user as JSON in AppSession, and loads the first
 * page. Swipe-to-refresh and an "update" event from EventBus reload the balance and the list. Each
 * page response records the next page URL, which the adapter's load-more callback uses to fetch
 * and append pages until that URL is empty. isFabOpen decides what both the FAB click and the back
 * button do.
 */
package com.lormetia.escan.ui.wallet;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lormetia.base.models.WalletModel;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.AppSession;
import com.lormetia.base.utils.Validator;
import com.lormetia.escan.R;
import com.lormetia.escan.adapters.WalletTransactionsListAdapter;
import com.lormetia.escan.databinding.FragmentWalletBinding;
import com.lormetia.escan.events.Event;
import com.lormetia.escan.ui.base.BaseFragment;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWalletFragment extends BaseFragment {
    /**
     * Key for the scroll state kept between onPause and onResume.
     */
    private static final String LIST_STATE_KEY = "list_state_key";
    private FragmentWalletBinding mBinding;
    private FragmentActivity mContext;
    private Bundle mBundleRecyclerViewState;
    private MyWalletFragment mFragment;
    private WalletTransactionsListAdapter adapter;
    /**
     * True from showFabMenu until closeFabMenu; the back handler and the FAB click both branch on
     * it.
     */
    private boolean isFabOpen;
    private List<WalletModel.Data> transactions;
    /**
     * Overwritten by every successful page response; null or empty means no further page can be
     * requested.
     */
    private String nextPageUrl;
    /**
     * Layout manager snapshot taken before a request and restored once the new adapter is
     * attached, so reloading does not jump back to the top.
     */
    private Parcelable state;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContext = getActivity();
        // Kept so the anonymous callbacks below can reach this fragment, because inside them this
        // refers to the callback object.
        mFragment = this;
        mBinding = FragmentWalletBinding.inflate(inflater, container, false);

        // Bound to the view's lifecycle, so the callback is removed when the view is destroyed.
        // Back first closes an open FAB menu. Otherwise it pops the stack, or navigates to the
        // more screen when there is no previous entry.
        mContext.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!isFabOpen) {
                    if (NavHostFragment.findNavController(mFragment).getPreviousBackStackEntry() == null) {
                        NavDirections action = MyWalletFragmentDirections.actionMyWalletFragmentToNavigationMore();
                        NavHostFragment.findNavController(mFragment).navigate(action);
                    } else {
                        NavHostFragment.findNavController(mFragment).popBackStack();
                    }
                } else {
                    closeFabMenu();
                }
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // save RecyclerView state
        mBundleRecyclerViewState = new Bundle();
        // The layout manager is set in init, which runs from onViewCreated, so it exists by the
        // time onPause runs.
        Parcelable listState = mBinding.recyclerView.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(LIST_STATE_KEY, listState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // restore RecyclerView state
        if (mBundleRecyclerViewState != null) {
            Parcelable listState = mBundleRecyclerViewState.getParcelable(LIST_STATE_KEY);
            mBinding.recyclerView.getLayoutManager().onRestoreInstanceState(listState);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusBarStyle();
        hideBottomNav();
        // init runs before setClickListeners and starts the first load straight away.
        init();
        setClickListeners();
    }

    private void init() {
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(mContext);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        // The progress bar is shown and the list hidden until the first page arrives;
        // setRecyclerView reverses both.
        mBinding.progressLinear.setVisibility(View.VISIBLE);
        mBinding.recyclerView.setVisibility(View.GONE);

        // getWalletTransactions, called next, observes getUser(true) again for the balance, but
        // only this observer stores the user in AppSession. A response with a false status is
        // ignored here.
        mMainViewModel.getUser(true).observe(getViewLifecycleOwner(), user -> {
            if (user.getStatus()) {
                AppSession.setUser(new Gson().toJson(user));
                mBinding.txtWalletAmount.setText(user.getUser().getBalance().getFormatted());
            }
        });

        getWalletTransactions();
    }

    private void setClickListeners() {
        mBinding.fab.setOnClickListener(v -> {
            if (!isFabOpen)
                showFabMenu();
            else
                closeFabMenu();
        });
        mBinding.fabTopup.setOnClickListener(v -> {
            NavDirections action =
                    MyWalletFragmentDirections.actionMyWalletFragmentToChooseTopupAmountDialog();
            NavHostFragment.findNavController(mFragment).navigate(action);
        });
        mBinding.fabTransfer.setOnClickListener(v -> {
            NavDirections action =
                    MyWalletFragmentDirections.actionMyWalletFragmentToTransferMoneyBottomDialog();
            NavHostFragment.findNavController(mFragment).navigate(action);
        });

        // A refresh reruns the full load from the first page; setRecyclerView stops the spinner
        // when that load succeeds.
        mBinding.swipeRefreshLayout.setOnRefreshListener(this::getWalletTransactions);
    }

    private void getWalletTransactions() {
        // Clears the current rows before reloading so a refresh does not leave stale items. The
        // adapter is null on the first load.
        if (adapter != null) adapter.clear();
        mMainViewModel.getUser(true).observe(getViewLifecycleOwner(), user -> {
            if (user.getStatus()) {
                mBinding.txtWalletAmount.setText(user.getUser().getBalance().getFormatted());
                mBinding.txtWalletAmount.invalidate();
            }
        });
        // An empty string requests the first page; the load-more path passes nextPageUrl instead.
        mMainViewModel.getWalletTransactionsList("").observe(getViewLifecycleOwner(), walletModel -> {
            if (walletModel.getStatus()) {
                nextPageUrl = walletModel.getTransactions().getNextPageUrl();
                // The position is saved before setRecyclerView swaps in a new adapter, so the user
                // keeps their place after a refresh.
                state = Objects.requireNonNull(mBinding.recyclerView.getLayoutManager()).onSaveInstanceState();
                setRecyclerView(walletModel);
            } else {
                Alerts.with(mContext)
                        .showToast(walletModel.getError());
            }
        });
    }

    private void showFabMenu() {
        isFabOpen = true;
        // The rotation is relative here, while closeFabMenu resets it with an absolute
        // rotation(0), so repeated toggling does not accumulate turns.
        mBinding.fab.animate().rotationBy(180);
        mBinding.fab.setImageResource(R.drawable.ic_baseline_close);
        mBinding.layoutTopup.animate().translationY(
                -getResources().getDimension(R.dimen.standard_60));
        // For the "en" language setting the transfer shortcut slides left by standard_60; for any
        // other value it slides right by the same distance.
        if (AppSession.getAccept_Language().equals("en"))
            mBinding.layoutTransfer.animate().translationX(
                    -getResources().getDimension(R.dimen.standard_60)).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Both shortcuts are made visible when the animation starts, so they appear as
                    // they move. The listener sits on the transfer animation but shows both views.
                    mBinding.layoutTopup.setVisibility(View.VISIBLE);
                    mBinding.layoutTransfer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        else
            mBinding.layoutTransfer.animate().translationX(
                    getResources().getDimension(R.dimen.standard_60)).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mBinding.layoutTopup.setVisibility(View.VISIBLE);
                    mBinding.layoutTransfer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
    }

    private void closeFabMenu() {
        isFabOpen = false;
        mBinding.fab.animate().rotation(0);
        mBinding.fab.setImageResource(R.drawable.ic_wallet);
        mBinding.layoutTopup.animate().translationY(0);
        // View.animate returns the same animator for a view, so the listener set on the next line
        // replaces the one showFabMenu attached.
        mBinding.layoutTransfer.animate().translationX(0);
        mBinding.layoutTransfer.animate().translationX(0).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // The menu may have been reopened before this animation ends, and the check keeps
                // it visible in that case.
                if (!isFabOpen) {
                    mBinding.layoutTopup.setVisibility(View.GONE);
                    mBinding.layoutTransfer.setVisibility(View.GONE);
                }
            }
            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void setRecyclerView(WalletModel walletModel) {
        transactions = walletModel.getTransactions().getData();
        // A new adapter replaces the old one on every full load, and the saved state is restored
        // only after setAdapter so it applies to the new rows.
        adapter = new WalletTransactionsListAdapter(mBinding.recyclerView,
                mContext,
                mFragment,
                walletModel.getTransactions().getData());
        mBinding.recyclerView.setAdapter(adapter);
        Objects.requireNonNull(mBinding.recyclerView.getLayoutManager()).onRestoreInstanceState(state);
        mBinding.progressLinear.setVisibility(View.GONE);
        mBinding.swipeRefreshLayout.setRefreshing(false);
        // An empty first page shows the no-data text in place of the list.
        if (walletModel.getTransactions().getData().size() != 0) {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.txtNoData.setVisibility(View.GONE);
        } else {
            mBinding.txtNoData.setVisibility(View.VISIBLE);
            mBinding.recyclerView.setVisibility(View.GONE);
        }

        // Opens the details dialog with this page model and the clicked position.
        adapter.setOnItemClickListener(position -> {
            NavDirections action = MyWalletFragmentDirections.actionMyWalletFragmentToTransactionDetailsDialog(walletModel, position);
            NavHostFragment.findNavController(mFragment).navigate(action);
        });

        // Fired by the adapter when more rows are wanted. With no next URL it only shows the
        // all-loaded message.
        adapter.setLoadMore(() -> {
            if (!Validator.isEmptyOrNull(nextPageUrl)) {
                mBinding.progressLinear.setVisibility(View.VISIBLE);
                state = Objects.requireNonNull(mBinding.recyclerView.getLayoutManager()).onSaveInstanceState();
                mMainViewModel.getWalletTransactionsList(nextPageUrl).observe(getViewLifecycleOwner(), walletModel1 -> {
                    if (!walletModel1.getStatus()) {
                        mBinding.progressLinear.setVisibility(View.GONE);
                        // Clearing the loading flag after a failure lets a later scroll try the
                        // same page again.
                        adapter.setLoaded();
                        Alerts.with(mContext)
                                .showToast(walletModel1.getError());
                        return;
                    }
                    // The URL is updated before appending, so the next scroll asks for the
                    // following page, and a last page with no URL stops further requests.
                    nextPageUrl = walletModel1.getTransactions().getNextPageUrl();
                    addItemsToList(walletModel1.getTransactions().getData());
                });
            } else {
                Alerts.with(mContext)
                        .showToast(getString(R.string.all_data_loaded));
            }
        });
    }

    private void addItemsToList(List<WalletModel.Data> items) {
        mBinding.progressLinear.setVisibility(View.GONE);
        // setLoaded comes after the append, so the adapter can fire load-more again only once the
        // new rows are in place.
        adapter.addItemsToList(items);
        adapter.setLoaded();
    }

    /**
     * Runs on the main thread and acts only on the "update" title. The getView check skips the
     * reload when no view exists, because the reload uses the binding and the view lifecycle
     * owner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoneyTransferredChanged(Event event) {
        switch (event.title) {
            case "update":
                if (getView() != null)
                    getWalletTransactions();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens in onStart and is removed only in onDestroy, so events also arrive
        // while the fragment is stopped. The isRegistered guard stops a repeated onStart from
        // registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(mFragment)) {
            EventBus.getDefault().register(mFragment);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(mFragment)) {
            EventBus.getDefault().unregister(mFragment);
        }
        super.onDestroy();
    }
}
