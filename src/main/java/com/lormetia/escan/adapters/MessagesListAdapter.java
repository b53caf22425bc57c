/*
 * Lists messages in a RecyclerView with data binding, reporting row taps and delete-button taps by
 * position to two separate optional listeners. The constructor that takes a RecyclerView requests
 * the next page through ILoadMore when the end of the list comes into view. The caller must call
 * setLoaded once each page arrives, or no further request is made. The add, remove and clear
 * helpers change the shared list and send the matching notifications. getList hands back the same
 * list object, so changes made through it do not notify the view.
 */
package com.lormetia.escan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.base.interfases.ILoadMore;
import com.lormetia.base.interfases.OnDeleteClickListener;
import com.lormetia.base.interfases.OnItemClickListener;
import com.lormetia.base.models.MessagesModel;
import com.lormetia.escan.databinding.ItemMessagesBinding;

import java.util.List;

public class MessagesListAdapter extends RecyclerView.Adapter<MessagesListAdapter.ViewHolder> {

    private final Context mContext;
    private Fragment fragment;
    private ItemMessagesBinding binding;
    private List<MessagesModel.Messages> list;
    private ILoadMore loadMore;
    private boolean isLoading;
    /**
     * The starting value of 5 is replaced by the real on-screen child count on the first scroll
     * callback.
     */
    private int visibleItemCount = 5;
    private int firstVisibleItem, totalItemCount;
    private OnItemClickListener mListener;
    private OnDeleteClickListener deleteClickListener;

    public MessagesListAdapter(Context context, Fragment fragment, List<MessagesModel.Messages> list) {
        this.mContext = context;
        this.fragment = fragment;
        this.list = list;
    }

    public MessagesListAdapter(Context context, List<MessagesModel.Messages> list) {
        this.mContext = context;
        this.list = list;
    }

    public MessagesListAdapter(RecyclerView recyclerView, Context context, Fragment fragment, List<MessagesModel.Messages> list) {
        this.mContext = context;
        this.fragment = fragment;
        this.list = list;

        // The view needs a LinearLayoutManager or a subclass, or this cast throws
        // ClassCastException. A missing manager gives null, and the listener then does nothing.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (linearLayoutManager != null) {
                    totalItemCount = linearLayoutManager.getItemCount();
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    visibleItemCount = linearLayoutManager.getChildCount();

                    // Triggers when the first visible position plus the on-screen child count
                    // reaches the total; further loads wait for setLoaded.
                    if (!isLoading && (visibleItemCount + firstVisibleItem) >= totalItemCount) {
                        if (loadMore != null) {
                            // Set before the callback so scroll events that arrive while the page
                            // is loading do not start a second request.
                            isLoading = true;
                            loadMore.onLoadMore();
                        }
                    }
                }
            }
        });
    }

    /**
     * Both listeners are captured when holders are created, so set them before the first rows are
     * inflated.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        deleteClickListener = listener;
    }

    /**
     * With no callback set, reaching the end does nothing and isLoading stays false.
     */
    public void setLoadMore(ILoadMore loadMore) {
        this.loadMore = loadMore;
    }

    /**
     * Reopens the gate so the next time the end is reached, another load is requested.
     */
    public void setLoaded() {
        isLoading = false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Overwritten on every inflate, so it refers only to the latest row. Each holder keeps its
        // own binding.
        binding = ItemMessagesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding, mListener, deleteClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.binding.setItem(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addItem(MessagesModel.Messages result) {
        list.add(result);
        // After appending, the new index is size minus one; for example, growing from 9 to 10
        // items notifies index 9.
        notifyItemInserted(list.size() - 1);
    }

    public void addItem(MessagesModel.Messages result, int index) {
        // Later rows shift down by one. The index must be between 0 and size, or List.add throws
        // IndexOutOfBoundsException.
        list.add(index, result);
        notifyItemInserted(index);
    }

    public void removeItem(int index) {
        // An index at or past the end is ignored. A negative index still reaches List.remove,
        // which throws.
        if (index >= list.size()) {
            return;
        }

        list.remove(index);
        notifyItemRemoved(index);
    }

    public void clear() {
        // The size is read before clearing, because after clear() it is zero and the removed range
        // could not be reported.
        int size = list.size();
        list.clear();
        notifyItemRangeRemoved(0, size);
    }

    public List<MessagesModel.Messages> getList() {
        // The live list is returned, not a copy.
        return list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemMessagesBinding binding;

        ViewHolder(ItemMessagesBinding binding, OnItemClickListener listener, OnDeleteClickListener deleteListener) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(view -> {
                // NO_POSITION, which is returned while the item is being removed or a layout is
                // pending, is filtered out below.
                int position = getAbsoluteAdapterPosition();
                if (listener != null) {
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(position);
                    }
                }
            });

            // The delete button has its own listener, so a tap on it goes to deleteListener and
            // not to the row listener.
            binding.btnDelete.setOnClickListener(view -> {
                int position = getAbsoluteAdapterPosition();
                if (deleteListener != null) {
                    if (position != RecyclerView.NO_POSITION) {
                        deleteListener.onDeleteClicked(position);
                    }
                }
            });
        }
    }
}
