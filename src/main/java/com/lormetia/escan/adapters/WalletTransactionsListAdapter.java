/*
 * Lists wallet transactions, marking incoming ones with a green down arrow and all others with a
 * red up arrow, and asks for more pages as the user scrolls. Only the constructor that takes a
 * RecyclerView installs the scroll check. That check calls ILoadMore.onLoadMore when the last row
 * is visible and sets isLoading, so no second request starts until the caller calls setLoaded. New
 * pages come in through addItemsToList, which appends in a posted Handler message and announces
 * only the added range. Row taps go to the OnItemClickListener captured when each ViewHolder is
 * made.
 */
package com.lormetia.escan.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.base.interfases.ILoadMore;
import com.lormetia.base.interfases.OnItemClickListener;
import com.lormetia.base.models.WalletModel;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.ItemWalletTransactionsBinding;

import java.util.List;

public class WalletTransactionsListAdapter extends RecyclerView.Adapter<WalletTransactionsListAdapter.ViewHolder> {

    private List<WalletModel.Data> list;

    private final Context mContext;

    private OnItemClickListener mListener;

    private ItemWalletTransactionsBinding binding;

    private Fragment fragment;

    private ILoadMore loadMore;
    /**
     * Stops repeat page requests; it is set when a request starts and cleared only by setLoaded.
     */
    private boolean isLoading;
    /**
     * The starting 5 is replaced by the real attached-row count on every scroll event before it is
     * used.
     */
    private int visibleItemCount = 5;
    private int firstVisibleItem, totalItemCount;

    public WalletTransactionsListAdapter(Context mContext, List<WalletModel.Data> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public WalletTransactionsListAdapter(Context mContext, Fragment fragment, List<WalletModel.Data> list) {
        this.mContext = mContext;
        this.fragment = fragment;
        this.list = list;
    }

    /**
     * The layout manager must be set before this call; a non-linear one makes the cast throw, and
     * a missing one turns paging off.
     */
    public WalletTransactionsListAdapter(RecyclerView recyclerView, Context mContext, Fragment fragment, List<WalletModel.Data> list) {
        this.mContext = mContext;
        this.fragment = fragment;
        this.list = list;

        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Ask for the next page once the end of the list comes into view
                if (linearLayoutManager != null) {
                    totalItemCount = linearLayoutManager.getItemCount();
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    visibleItemCount = linearLayoutManager.getChildCount();
                    // The first visible position plus the attached rows reaching the item count
                    // means the final row is on screen; e.g. 30 items, first visible 25 and five
                    // attached give 30, so a page is requested.
                    if (!isLoading && (visibleItemCount + firstVisibleItem >= totalItemCount)) {
                        if (loadMore != null) {
                            isLoading = true;
                            loadMore.onLoadMore();
                        }
                    }
                }
            }
        });
    }

    /**
     * Holders capture the listener when they are created, so set it before the list is first laid
     * out.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setLoadMore(ILoadMore loadMore) {
        this.loadMore = loadMore;
    }

    /**
     * Call this once each requested page is handled, even if it brought no items; otherwise
     * isLoading stays true and no further pages are requested.
     */
    public void setLoaded() {
        isLoading = false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = ItemWalletTransactionsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new WalletTransactionsListAdapter.ViewHolder(binding, mListener);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WalletModel.Data transaction = list.get(position);
        // Binds the whole transaction to the layout; the icon and colours set below depend only on
        // the in/out value.
        holder.binding.setTransaction(transaction);

        // Any value other than "in", in any letter case, counts as outgoing; each branch sets
        // icon, tint and text colour so a recycled row never keeps the previous transaction's
        // look.
        if (transaction.getInOut().equalsIgnoreCase("in")) {
            holder.binding.image.setImageResource(R.drawable.ic_arrow_down);
            holder.binding.image.setColorFilter(ContextCompat.getColor(mContext, R.color.green));
            holder.binding.txtValue.setTextColor(ContextCompat.getColor(mContext, R.color.green));

        } else {
            holder.binding.image.setImageResource(R.drawable.ic_arrow_up);
            holder.binding.image.setColorFilter(ContextCompat.getColor(mContext, R.color.red));
            holder.binding.txtValue.setTextColor(ContextCompat.getColor(mContext, R.color.red));
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addItem(WalletModel.Data item) {
        list.add(item);
        notifyItemInserted(list.size() - 1);
    }

    public void addItem(WalletModel.Data item, int position) {
        list.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * The Handler uses the calling thread's looper, so this must be called on a thread with a
     * looper, and the items appear only when the posted message runs.
     */
    public void addItemsToList(List<WalletModel.Data> newList) {
        new Handler().post(() -> {
            list.addAll(newList);
            // After addAll, the old size equals the new size minus the added count; e.g. 8 rows
            // plus 4 new gives start 8, count 4.
            if (getItemCount() >= 1)
                notifyItemRangeInserted(getItemCount() - newList.size(), newList.size());
            else
                notifyItemRangeInserted(0, newList.size());
        });
    }

    public void removeItem(int position) {
        // Positions at or beyond the size are ignored without any change.
        if (position >= list.size())
            return;
        list.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        // The old size is captured first so the removal notice covers every former row.
        int size = list.size();
        list.clear();
        notifyItemRangeRemoved(0, size);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemWalletTransactionsBinding binding;

        ViewHolder(ItemWalletTransactionsBinding binding, OnItemClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;

            this.binding.getRoot().setOnClickListener(v -> {
                int position = getAbsoluteAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(position);
                }
            });
        }
    }

    /**
     * Returns the backing list; changes made through it bypass the adapter's notifications.
     */
    public List<WalletModel.Data> getList() {
        return list;
    }
}
