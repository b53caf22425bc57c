/*
 * Shows a single conversation, identified by the inbox_id navigation argument, in a reversed list
 * that puts position 0 at the bottom. After the view is created the conversation is loaded through
 * MainViewModel, and a sent message is posted through the repository and followed by a full
 * reload. From onStart to onDestroy the fragment is registered on the default EventBus, and
 * incoming messages for the same conversation are inserted locally without a reload. Back
 * navigates to the more screen instead of popping the stack.
 */
package com.lormetia.escan.ui.chat;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lormetia.base.http.DataRepository;
import com.lormetia.base.http.interfaces.ApiCallback;
import com.lormetia.base.http.requests.SendMessageRequest;
import com.lormetia.base.models.MessagesModel;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.Validator;
import com.lormetia.escan.R;
import com.lormetia.escan.adapters.ChatListAdapter;
import com.lormetia.escan.databinding.FragmentChatBinding;
import com.lormetia.escan.events.Event;
import com.lormetia.escan.ui.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatFragment extends BaseFragment {

    private ChatFragment mFragment;

    private FragmentActivity mContext;

    private FragmentChatBinding mBinding;

    private ChatListAdapter adapter;

    private LinearLayoutManager layoutManager;

    private MessagesModel messagesModel;

    /**
     * Conversation id from the navigation arguments; stays 0 if the fragment was created without
     * arguments.
     */
    private int inboxId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // fromBundle throws IllegalArgumentException when the bundle lacks inbox_id, so any
            // non-null arguments bundle must carry it.
            ChatFragmentArgs messageArgs = ChatFragmentArgs.fromBundle(getArguments());
            inboxId = messageArgs.getInboxId();
        }
    }

    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        mContext = requireActivity();
        mFragment = this;

        mBinding = FragmentChatBinding.inflate(inflater, container, false);

        // Registered with the view's lifecycle owner, so the callback is removed when the view is
        // destroyed.
        mContext.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                NavHostFragment.findNavController(mFragment).navigate(ChatFragmentDirections.actionChatFragmentToNavigationMore());
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarStyle();
        hideBottomNav();

        // The listener is set again on each resume, replacing the previous one. A message is sent
        // only once a conversation load has created the adapter, and blank or whitespace-only text
        // just shows a toast.
        mBinding.btnSend.setOnClickListener(view -> {
            String message = mBinding.edtMessage.getText().toString().trim();
            if (!Validator.isEmptyOrNull(message)) {
                mBinding.progressLinear.setVisibility(View.VISIBLE);
                if (adapter != null) {
                    SendMessageRequest mRequest = new SendMessageRequest();
                    mRequest.setMessage(message);
                    mRequest.setConversationId(inboxId);
                    repository.sendMessage(mRequest, new ApiCallback<MessagesModel>() {
                        @Override
                        public void onSuccess(MessagesModel model, String msg) {
                            mBinding.progressLinear.setVisibility(View.GONE);
                            mBinding.edtMessage.setText("");

                            // Reloads the whole conversation so the sent message appears from
                            // server data instead of being inserted locally.
                            getMessages();
                        }

                        @Override
                        public void onError(String error, String msg) {
                            Alerts.with(mContext).showToast(error);
                        }
                    });
                }
            } else {
                Alerts.with(mContext).showToast(getString(R.string.msg_enter_message));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIncomingMessage(Event.MessageEvent event) {
        // Events for other conversations are ignored.
        if (inboxId == event.conversation_id) {
            Log.d(TAG, "onIncomingMessage: " + event.message);

            Date currentTime = new Date();
            // Formatted in UTC with a literal 'Z'; the six-digit fraction is milliseconds followed
            // by three zeros, e.g. 123 ms gives ".123000".
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000Z'", Locale.ENGLISH);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            String strDate = dateFormat.format(currentTime);

            if (adapter != null) {
                // Built from the event text and the current time, and only when a conversation has
                // already been loaded into an adapter.
                MessagesModel.Chat.Data mData = new MessagesModel.Chat.Data(event.message, false, strDate);
                addItemOnTop(mData);
            }
        }
    }

    /**
     * Attributes the message to the other party of the loaded conversation when one is known, then
     * inserts it at adapter position 0, which the reversed layout shows at the bottom, and scrolls
     * there.
     */
    private void addItemOnTop(MessagesModel.Chat.Data data) {
        if (messagesModel != null) {
            data.setSender(messagesModel.getMessages().getWith());
        }
        adapter.addItemAtTop(data);
        mBinding.recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        repository = new DataRepository(mContext);

        layoutManager = new LinearLayoutManager(mContext);
        // Reverse layout draws position 0 at the bottom, so items inserted there appear as the
        // latest line on screen.
        layoutManager.setReverseLayout(true);

        mBinding.recyclerView.setLayoutManager(layoutManager);

        getMessages();
    }

    public void getMessages() {
        // Each call observes a fresh conversation LiveData tied to the view lifecycle. Every
        // emission clears the current list and, when the status is true, sets the action bar title
        // to the other party's name, keeps the model for sender lookup and builds a new adapter.
        mMainViewModel.getConversation(inboxId).observe(getViewLifecycleOwner(), model -> {
            mBinding.progressLinear.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.clear();
            }
            if (model.getStatus()) {
                // requireNonNull throws if the hosting activity has no support action bar.
                Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setTitle(model.getMessages().getWith().getName());
                messagesModel = model;
                setRecyclerView(model.getMessages().getChat().getData());
            }
        });
    }

    private void setRecyclerView(ArrayList<MessagesModel.Chat.Data> list) {
        adapter = new ChatListAdapter(list);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.progressLinear.setVisibility(View.GONE);

        // Position 0 is the bottom of the reversed list.
        layoutManager.scrollToPosition(0);

        if (list.size() > 0) {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            mBinding.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus refuses to register the same subscriber twice and onStart can run many times,
        // so registration is checked first; it is undone only in onDestroy.
        if (!EventBus.getDefault().isRegistered(mFragment))
            EventBus.getDefault().register(mFragment);
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(mFragment))
            EventBus.getDefault().unregister(mFragment);
        super.onDestroy();
    }
}
