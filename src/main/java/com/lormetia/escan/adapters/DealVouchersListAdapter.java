/*
 * Lists deal vouchers with endless scrolling: a scroll listener attached in the constructor asks
 * the ILoadMore callback for more when the last row is reached, and blocks further requests until
 * setLoaded is called. New pages are appended through addItemsToList, which posts the insert to a
 * Handler so it runs after the current call returns. Row clicks report the adapter position to the
 * listener held when the holder was built.
 */
package com.lormetia.escan.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.base.interfases.ILoadMore;
import com.lormetia.base.interfases.OnItemClickListener;
import com.lormetia.base.models.DealVoucher;
import com.lormetia.escan.databinding.ItemDealVouchersBinding;

import java.util.List;

public class DealVouchersListAdapter extends RecyclerView.Adapter<DealVouchersListAdapter.ViewHolder> {

    private final Context mContext;
    private List<DealVoucher> list;
    private Fragment fragment;
    private OnItemClickListener mListener;
    private ILoadMore loadMore;
    /**
     * Scroll snapshot used only by the listener; totalItemCount here is separate from the local of
     * the same name in clear.
     */
    private int firstVisibleItem, totalItemCount, visibleItemCount = 5;
    /**
     * Set true when a load is requested and set false only by setLoaded, so a caller that never
     * calls setLoaded stops all further requests.
     */
    private boolean isLoading;
    private ItemDealVouchersBinding binding;

    public DealVouchersListAdapter(RecyclerView recyclerView, Context context, Fragment fragment, List<DealVoucher> list) {
        this.mContext = context;
        this.fragment = fragment;
        this.list = list;

        // The layout manager must be a LinearLayoutManager or a subclass, or the cast throws; it
        // is read once, so a layout manager set later is not used by the listener.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (linearLayoutManager != null) {
                    totalItemCount = linearLayoutManager.getItemCount();
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    // The count is overwritten with the visible child count, so the initial 5
                    // is used only until the first scroll.
                    visibleItemCount = linearLayoutManager.getChildCount();

                    // Triggers when the last visible row reaches the end: with 20 items, first
                    // visible 15 and 5 children, 5 + 15 = 20, which is at least 20, so a load
                    // starts. Nothing happens while isLoading is set or when no callback is set.
                    if (!isLoading && (visibleItemCount + firstVisibleItem) >= totalItemCount) {
                        if (loadMore != null) {
                            isLoading = true;
                            loadMore.onLoadMore();
                        }
                    }
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setLoadMore(ILoadMore loadMore) {
        this.loadMore = loadMore;
    }

    public void setLoaded() {
        isLoading = false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = ItemDealVouchersBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DealVoucher item = list.get(position);
        holder.binding.setItem(item);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addItem(DealVoucher item) {
        list.add(item);
        notifyItemInserted(list.size() - 1);
    }

    public void addItem(DealVoucher item, int position) {
        list.add(position, item);
        notifyItemInserted(position);
    }

    public void addItemsToList(final List<DealVoucher> listItems) {
        // new Handler() uses the calling thread's looper, so this must be called on a thread that
        // has one; positionStart is read when the post runs, after any changes made before it.
        new Handler().post(() -> {
            int positionStart = list.size();
            list.addAll(listItems);
            notifyItemRangeInserted(positionStart, listItems.size());
        });
    }

    public void removeItem(int position) {
        if (position >= list.size())
            return;
        list.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        int totalItemCount = list.size();
        list.clear();
        notifyItemRangeRemoved(0, totalItemCount);
    }

    public List<DealVoucher> getList() {
        return list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemDealVouchersBinding binding;

        ViewHolder(ItemDealVouchersBinding binding, OnItemClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(view -> {
                int position = getAbsoluteAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(position);
                }
            });

        }

    }
}
