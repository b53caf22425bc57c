/*
 * Shows chat messages in two layouts, one for messages the current user sent and one for received
 * messages, chosen per item by isMe. getItemViewType picks the type, onCreateViewHolder inflates
 * the matching holder, and onBindViewHolder casts back to it and fills it, so the three must stay
 * in step or the casts fail. The adapter edits the caller's list in place and sends a matching
 * notice for each change. Row clicks report the adapter position to the listener held when the
 * holder was built.
 */
package com.lormetia.escan.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.base.interfases.OnItemClickListener;
import com.lormetia.base.models.MessagesModel;
import com.lormetia.base.utils.DateTimeFormatter;
import com.lormetia.escan.databinding.ItemMessageReceivedBinding;
import com.lormetia.escan.databinding.ItemMessageSentBinding;

import java.util.ArrayList;

/**
 * Uses the raw Adapter type so one adapter can return two holder classes; binds therefore cast.
 */
public class ChatListAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and switched on when creating and binding
     * holders.
     */
    private static final int LAYOUT_SENT = 1;
    private static final int LAYOUT_RECEIVED = 2;

    private final ArrayList<MessagesModel.Chat.Data> list;
    private OnItemClickListener mListener;

    public ChatListAdapter(ArrayList<MessagesModel.Chat.Data> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any type other than sent falls back to the received layout.
        switch (viewType) {
            case LAYOUT_SENT:
                holder = new ViewHolderSent(ItemMessageSentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), mListener);
                break;
            case LAYOUT_RECEIVED:
                holder = new ViewHolderReceived(ItemMessageReceivedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), mListener);
                break;
            default:
                holder = new ViewHolderReceived(ItemMessageReceivedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), mListener);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Sent rows get data only through the binding variable. Received rows also set the body
        // and a formatted creation time directly and invalidate both views. A holder of any other
        // type is left unbound.
        switch (holder.getItemViewType()) {
            case LAYOUT_SENT:
                ((ViewHolderSent) holder).binding.setMessage(list.get(position));
                break;
            case LAYOUT_RECEIVED:
                ((ViewHolderReceived) holder).binding.setMessage(list.get(position));
                ((ViewHolderReceived) holder).binding.txtMessage.setText(list.get(position).getBody());
                ((ViewHolderReceived) holder).binding.txtDate.setText(DateTimeFormatter.getFormattedDateTime(list.get(position).getCreatedAt()));
                ((ViewHolderReceived) holder).binding.txtMessage.invalidate();
                ((ViewHolderReceived) holder).binding.txtDate.invalidate();
                break;
        }


    }

    @Override
    public int getItemViewType(int position) {
        // A message with isMe true returns 1 and is drawn with the sent layout; any other returns
        // 2.
        if (list.get(position).isMe()) {
            return LAYOUT_SENT;
        } else {
            return LAYOUT_RECEIVED;
        }
    }

    public void addItem(MessagesModel.Chat.Data item) {
        list.add(item);
        notifyItemInserted(list.size() - 1);
    }

    /**
     * Inserts at index 0 and shifts every existing item down by one position.
     */
    public void addItemAtTop(MessagesModel.Chat.Data item) {
        list.add(0, item);
        notifyItemInserted(0);
    }

    public void addItem(MessagesModel.Chat.Data item, int position) {
        list.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Positions at or past the end are ignored.
     */
    public void removeItem(int position) {
        if (position >= list.size())
            return;
        list.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        // The count is read before clearing, since the notice needs the old size.
        int totalItemCount = list.size();
        list.clear();
        notifyItemRangeRemoved(0, totalItemCount);
    }

    public ArrayList<MessagesModel.Chat.Data> getList() {
        return list;
    }

    static class ViewHolderSent extends RecyclerView.ViewHolder {

        private final ItemMessageSentBinding binding;

        ViewHolderSent(ItemMessageSentBinding binding, OnItemClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(v -> {
                int position = getAbsoluteAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(position);
                }
            });
        }

    }

    static class ViewHolderReceived extends RecyclerView.ViewHolder {

        private final ItemMessageReceivedBinding binding;

        ViewHolderReceived(ItemMessageReceivedBinding binding, OnItemClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(v -> {
                int position = getAbsoluteAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(position);
                }
            });
        }

    }
}
