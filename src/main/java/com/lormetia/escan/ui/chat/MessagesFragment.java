/*
 * Lists the user's conversations with pull-to-refresh, and shows an info panel with an icon and
 * text when loading fails or nothing is found. The list is fetched through MainViewModel once the
 * view exists and again on each refresh. Tapping a row opens ChatFragment with that conversation's
 * id, and the delete action asks for confirmation before calling the repository and removing the
 * row. Back pops the navigation stack.
 */
package com.lormetia.escan.ui.chat;

import android.app.Dialog;
import android.os.Bundle;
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

import com.lormetia.base.http.DataRepository;
import com.lormetia.base.http.interfaces.ApiCallback;
import com.lormetia.base.models.BaseModel;
import com.lormetia.base.models.MessagesModel;
import com.lormetia.base.utils.Alerts;
import com.lormetia.escan.R;
import com.lormetia.escan.adapters.MessagesListAdapter;
import com.lormetia.escan.databinding.FragmentMyMessagesBinding;
import com.lormetia.escan.ui.base.BaseFragment;

import java.util.List;

public class MessagesFragment extends BaseFragment {

    /**
     * Declared here as well, so within this class repository means this field, which init fills,
     * not the one BaseFragment sets.
     */
    private DataRepository repository;

    private MessagesListAdapter adapter;

    private MessagesFragment mFragment;

    private FragmentActivity mContext;

    private FragmentMyMessagesBinding mBinding;

    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        mContext = requireActivity();
        mFragment = this;

        mBinding = FragmentMyMessagesBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tied to the view's lifecycle, so the callback is removed when the fragment's view is
        // destroyed.
        mContext.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                NavHostFragment.findNavController(mFragment).popBackStack();
            }
        });
        // Requests the plain status bar style and hides the bottom navigation each time the view
        // is created.
        setStatusBarStyle();
        hideBottomNav();
        init();
    }

    private void init() {
        repository = new DataRepository(mContext);

        // Loading state: progress and refresh spinner on, list hidden until setRecyclerView
        // decides.
        mBinding.progressLinear.setVisibility(View.VISIBLE);
        mBinding.swipeRefreshLayout.setRefreshing(true);
        mBinding.recyclerView.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mBinding.recyclerView.setLayoutManager(layoutManager);

        mBinding.swipeRefreshLayout.setOnRefreshListener(this::getMessages);
        getMessages();
    }

    private void getMessages() {
        // Clearing the old adapter empties the visible list at once while the new request runs.
        if (adapter != null) {
            adapter.clear();
        }
        // Each call, including each swipe refresh, adds an observer to the LiveData returned for
        // that call, scoped to the view lifecycle. A false status shows the server-down panel and
        // toasts the error text.
        mMainViewModel.getMessagesList().observe(getViewLifecycleOwner(), model -> {
            if (model.getStatus()) {
                setRecyclerView(model.getConversations());
            } else {
                showInfoLayout(getString(R.string.err_error), 1);
                Alerts.with(mContext).showToast(model.getError());
            }
        });
    }

    /**
     * type 1 uses the server-down icon, type 2 the no-data icon, and any other value keeps the
     * current image; in every case the spinners stop and the panel becomes visible.
     */
    private void showInfoLayout(String msg, int type) {
        mBinding.swipeRefreshLayout.setRefreshing(false);
        mBinding.progressLinear.setVisibility(View.GONE);
        mBinding.txtMessage.setText(msg);
        if (type == 1) {
            mBinding.imgInfo.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_server_down));
        } else if (type == 2) {
            mBinding.imgInfo.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_no_data_found));
        }
        mBinding.layoutInfo.setVisibility(View.VISIBLE);
    }

    private void hideInfoLayout() {
        mBinding.layoutInfo.setVisibility(View.GONE);
    }

    /**
     * Builds a fresh adapter for each result, so both listeners are set again on it; an empty list
     * keeps the recycler hidden and shows the no-messages panel.
     */
    private void setRecyclerView(final List<MessagesModel.Messages> list) {
        adapter = new MessagesListAdapter(mContext, mFragment, list);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.progressLinear.setVisibility(View.GONE);
        mBinding.swipeRefreshLayout.setRefreshing(false);

        if (!list.isEmpty()) {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            hideInfoLayout();
        } else {
            showInfoLayout(getString(R.string.no_messages_found), 2);
        }

        adapter.setOnItemClickListener(position ->
                NavHostFragment.findNavController(mFragment).navigate(MessagesFragmentDirections.actionMessagesFragmentToChatFragment(list.get(position).getId())));

        adapter.setOnDeleteClickListener(position ->
                Alerts.with(mContext).show("", getString(R.string.msg_delete_confirm), true, getString(R.string.yes), true, getString(R.string.No), new Alerts.DialogInterface() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        // Position and list are those captured when delete was tapped. The dialog
                        // closes and the row is removed only after the server confirms; on error
                        // just a toast appears and the dialog stays open.
                        repository.deleteConversation(list.get(position).getId(), new ApiCallback<BaseModel>() {
                            @Override
                            public void onSuccess(BaseModel model, String msg) {
                                Alerts.with(mContext).showToast(getString(R.string.msg_conversation_deleted_successfully));
                                dialog.dismiss();
                                adapter.removeItem(position);
                            }

                            @Override
                            public void onError(String error, String msg) {
                                Alerts.with(mContext).showToast(error);
                            }
                        });
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                }));
    }
}
