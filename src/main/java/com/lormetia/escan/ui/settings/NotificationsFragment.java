/*
 * Paged list of the user's notifications. onViewCreated shows a loading state, sets up the layout
 * manager, the mark-all-read button and pull-to-refresh, then requests the first page with an
 * empty URL. The first page builds a fresh adapter. The adapter then calls onLoadMore, which
 * requests nextPageUrl and appends the results. Scroll position is saved to the state field before
 * each request, restored when a new adapter is attached, and also kept across pause and resume.
 * Tapping an item marks it read when needed and navigates to a screen chosen by its type.
 */
package com.lormetia.escan.ui.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lormetia.base.http.interfaces.ApiCallback;
import com.lormetia.base.interfases.ILoadMore;
import com.lormetia.base.interfases.OnItemClickListener;
import com.lormetia.base.models.BaseModel;
import com.lormetia.base.models.NotificationsModel;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.Validator;
import com.lormetia.escan.R;
import com.lormetia.escan.adapters.NotificationsListAdapter;
import com.lormetia.escan.databinding.FragmentNotificationsBinding;
import com.lormetia.escan.ui.base.BaseFragment;

import java.util.List;
import java.util.Objects;

public class NotificationsFragment extends BaseFragment implements OnItemClickListener, ILoadMore {

    /**
     * Key for the scroll state kept in an in-memory bundle between onPause and onResume; it is not
     * written to savedInstanceState.
     */
    private static final String LIST_STATE_KEY = "list_state_key";
    private FragmentNotificationsBinding mBinding;
    private FragmentActivity mContext;
    private NotificationsFragment mFragment;
    /**
     * The first page's list that was given to the adapter; onItemClick looks up tapped positions
     * in it.
     */
    private List<NotificationsModel.Notifications.Data> notificationsList;
    private NotificationsListAdapter adapter;
    /**
     * URL of the next page from the last successful response; null or empty makes onLoadMore stop
     * requesting.
     */
    private String nextPageUrl;
    /**
     * Layout manager state saved before a request and restored onto each new adapter, so reloading
     * does not jump the list back to the top.
     */
    private Parcelable state;
    /**
     * Null until the first onPause, so onResume skips restoring the first time the screen is
     * shown.
     */
    private Bundle mBundleRecyclerViewState;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mFragment = this;
        mBinding = FragmentNotificationsBinding.inflate(inflater, container, false);
        mContext.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // With no previous back-stack entry (for example when this screen is the start of
                // the stack), back opens the More screen instead of popping, so the user is not
                // left with nothing to return to.
                if (NavHostFragment.findNavController(mFragment).getPreviousBackStackEntry() == null) {
                    NavHostFragment.findNavController(mFragment)
                            .navigate(NotificationsFragmentDirections.actionNotificationsFragmentToNavigationMore());
                } else {
                    NavHostFragment.findNavController(mFragment).popBackStack();
                }
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBundleRecyclerViewState = new Bundle();
        // The layout manager is non-null here because init sets it during onViewCreated, which
        // runs before any pause.
        final Parcelable listState = mBinding.recyclerView.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(LIST_STATE_KEY, listState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBundleRecyclerViewState != null) {
            final Parcelable listState = mBundleRecyclerViewState.getParcelable(LIST_STATE_KEY);
            // Reapplies the scroll position from the last pause, so returning from a detail screen
            // lands on the same item.
            mBinding.recyclerView.getLayoutManager().onRestoreInstanceState(listState);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusBarStyle();
        hideBottomNav();
        init();
        getNotifications();
    }

    private void getNotifications() {
        // Clearing first means a pull-to-refresh does not leave old rows under the reloaded ones;
        // on the first load the adapter is still null.
        if (adapter != null) adapter.clear();
        // An empty URL asks for the first page, while onLoadMore passes nextPageUrl for later
        // pages.
        mMainViewModel.getNotifications("").observe(getViewLifecycleOwner(), info -> {
            if (info.getStatus()) {
                nextPageUrl = info.getNotifications().getNextPageUrl();
                // Captures the current scroll so setRecyclerView can restore it after swapping in
                // the new adapter.
                state = Objects.requireNonNull(mBinding.recyclerView.getLayoutManager()).onSaveInstanceState();
                setRecyclerView(info);
            } else {
                // Type 1 selects the server-down image in showInfoLayout.
                showInfoLayout(getString(R.string.err_error), 1);
            }
        });
    }

    private void init() {
        // The list stays hidden with the refresh spinner running until a result arrives;
        // showInfoLayout and hideInfoLayout both stop the spinner.
        mBinding.swipeRefreshLayout.setRefreshing(true);
        mBinding.recyclerView.setVisibility(View.GONE);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        mBinding.recyclerView.setLayoutManager(llm);
        mBinding.fab.setOnClickListener(view -> Alerts.with(mContext).show("", getString(R.string.msg_mark_as_read), true,
                getString(R.string.ok), true, getString(R.string.dismiss), new Alerts.DialogInterface() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        dialog.dismiss();
                        repository.markAllNotificationAsRead(new ApiCallback<BaseModel>() {
                            @Override
                            public void onSuccess(BaseModel response, String message) {
                                // The reply can arrive after the view is gone, and
                                // getViewLifecycleOwner throws when there is no view, so the
                                // reload is skipped in that case.
                                if (getView() == null) return;
                                adapter.clear();
                                // Reloads the first page the same way getNotifications does, so
                                // the read state after marking comes from the server.
                                mMainViewModel.getNotifications("").observe(getViewLifecycleOwner(), info -> {
                                    if (info.getStatus()) {
                                        nextPageUrl = info.getNotifications().getNextPageUrl();
                                        state = Objects.requireNonNull(mBinding.recyclerView.getLayoutManager()).onSaveInstanceState();
                                        setRecyclerView(info);
                                    } else {
                                        showInfoLayout(getString(R.string.err_error), 1);
                                    }
                                });
                                Alerts.with(mContext).showToast(getString(R.string.msg_notifications_marked_read));
                            }

                            @Override
                            public void onError(String response, String hint) {
                                Alerts.with(mContext).showToast(response);
                            }
                        });
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                }));
        mBinding.swipeRefreshLayout.setOnRefreshListener(this::getNotifications);
    }

    /**
     * Used only for first-page results; it replaces the adapter and list each time, while later
     * pages go through addItemsToList.
     */
    private void setRecyclerView(NotificationsModel info) {
        notificationsList = info.getNotifications().getData();
        adapter = new NotificationsListAdapter(mBinding.recyclerView, mContext, mFragment, notificationsList);
        mBinding.recyclerView.setAdapter(adapter);
        Objects.requireNonNull(mBinding.recyclerView.getLayoutManager()).onRestoreInstanceState(state);
        // An empty first page keeps the list hidden and shows the no-data message with type 2.
        if (!notificationsList.isEmpty()) {
            hideInfoLayout();
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            showInfoLayout(getString(R.string.no_notifications_found), 2);
        }
        adapter.setOnItemClickListener(this);
        adapter.setLoadMore(this);
    }

    private void addItemsToList(List<NotificationsModel.Notifications.Data> notifications) {
        mBinding.progressLinear.setVisibility(View.GONE);
        adapter.addItemsToList(notifications);
        adapter.setLoaded();
    }

    private void showInfoLayout(String message, int type) {
        mBinding.swipeRefreshLayout.setRefreshing(false);
        mBinding.progressLinear.setVisibility(View.GONE);
        // The mark-all button is hidden whenever the info layout is shown, so it is unavailable on
        // error or when the list is empty.
        mBinding.fab.setVisibility(View.GONE);
        mBinding.txtMessage.setText(message);
        if (type == 1) {
            mBinding.imgInfo.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_server_down));
        } else if (type == 2) {
            mBinding.imgInfo.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_no_data_found));
        }
        mBinding.layoutInfo.setVisibility(View.VISIBLE);
    }

    private void hideInfoLayout() {
        mBinding.swipeRefreshLayout.setRefreshing(false);
        mBinding.progressLinear.setVisibility(View.GONE);
        mBinding.layoutInfo.setVisibility(View.GONE);
        // The mark-all button is shown again only once there is a list to act on.
        mBinding.fab.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(int position) {
        // Sends a read request only for unread items; navigation below goes ahead whatever the
        // result.
        if (!notificationsList.get(position).isRead()) {
            repository.markNotificationAsRead(notificationsList.get(position).getId());
        }
        NotificationsModel.Notifications.Data data = notificationsList.get(position);
        NotificationsModel.Notifications.Data.Info info = notificationsList.get(position).getInfo();
        // Routes by notification type: for example, type 4 opens the deal request dialog with the
        // body, property id and deal id, and types 13 and 14 open the chat for the conversation
        // id. Types not listed cause no navigation.
        switch (info.getType()) {
            case 1:
            case 2:
                NavHostFragment.findNavController(mFragment)
                        .navigate(NotificationsFragmentDirections
                                .actionNotificationsFragmentToPropertyDetailsFragment(info.getPropertyId()));
                break;
            case 3:
            case 7:
            case 8:
            case 9:
                NavHostFragment.findNavController(mFragment).navigate(NotificationsFragmentDirections
                        .actionNotificationsFragmentToMyPropertiesFragment());
                break;
            case 4:
                NavHostFragment.findNavController(mFragment).navigate(NotificationsFragmentDirections
                        .actionNotificationsFragmentToDealRequestDialog(data.getBody(), info.getPropertyId(),
                                info.getDealID()));
                break;
            case 5:
            case 6:
            case 15:
            case 17:
            case 18:
                NavHostFragment.findNavController(mFragment).navigate(NotificationsFragmentDirections
                        .actionNotificationsFragmentToExplanationDialog(0, data.getTitle(),
                                data.getBody()));
                break;
            case 10:
            case 11:
            case 12:
                NavHostFragment.findNavController(mFragment)
                        .navigate(NotificationsFragmentDirections.actionNotificationsFragmentToMyWalletFragment());
                break;
            case 13:
            case 14:
                NavHostFragment.findNavController(mFragment)
                        .navigate(NotificationsFragmentDirections.actionNotificationsFragmentToChatFragment(info.getConversationId()));
                break;
            case 16:
                NavHostFragment.findNavController(mFragment).navigate(NotificationsFragmentDirections.actionNotificationsFragmentToDealsFragment());
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Once nextPageUrl is null or empty, scrolling to the end shows an "all loaded" toast
        // instead of making a request.
        if (!Validator.isEmptyOrNull(nextPageUrl)) {
            mBinding.progressLinear.setVisibility(View.VISIBLE);
            // Saved for the next setRecyclerView; appending through addItemsToList does not
            // restore it.
            state = Objects.requireNonNull(mBinding.recyclerView.getLayoutManager()).onSaveInstanceState();
            mMainViewModel.getNotifications(nextPageUrl).observe(getViewLifecycleOwner(), info -> {
                if (info.getStatus()) {
                    // A null URL ends paging.
                    nextPageUrl = info.getNotifications().getNextPageUrl();
                    addItemsToList(info.getNotifications().getData());

                } else {
                    // If a later page fails, the error layout is shown and the rows already loaded
                    // stay in the adapter.
                    showInfoLayout(getString(R.string.err_error), 1);
                }
            });
        } else {
            Alerts.with(mContext).showToast(getString(R.string.all_data_loaded));
        }
    }
}
