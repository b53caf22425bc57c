/*
 * Backs a list of the user's property rows with paging and actions on each row. The constructor
 * hooks a scroll listener onto the given RecyclerView. That listener calls the ILoadMore callback
 * once the last row comes into view, then sets a busy flag that blocks further calls until
 * setLoaded() clears it. The caller therefore loads a page, appends it with addItemsToList and
 * then calls setLoaded. Row and delete taps go through listeners handed to each holder when it is
 * created, while edit and upgrade taps read the adapter's fields at click time. The list passed in
 * is held and changed in place.
 */
package com.lormetia.escan.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.base.interfases.ILoadMore;
import com.lormetia.base.interfases.OnDeleteClickListener;
import com.lormetia.base.interfases.OnItemClickListener;
import com.lormetia.base.models.PropertyListItemModel;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.ItemMyPropertiesBinding;

import java.util.List;

public class MyPropertiesListAdapter extends RecyclerView.Adapter<MyPropertiesListAdapter.ViewHolder> {
    /**
     * Window figures refreshed from the layout manager on each scroll event and read only by the
     * load-more check.
     */
    private int visibleItemCount = 5;
    private int firstVisibleItem, totalItemCount;
    /**
     * Set when a page is requested and cleared only by setLoaded(); while true, scrolling to the
     * end requests nothing.
     */
    private boolean isLoading;
    private final Context mContext;
    private final List<PropertyListItemModel> list;
    private OnItemClickListener mListener;
    private OnDeleteClickListener mDeleteListener;
    private OnUpgradeClickListener upgradeClickListener;
    private OnEditClickListener editClickListener;
    private ILoadMore loadMore;

    public MyPropertiesListAdapter(RecyclerView recyclerView, Context mContext, List<PropertyListItemModel> list) {
        this.mContext = mContext;
        this.list = list;
        // Taken once here, so the layout manager must be set on the view before this adapter is
        // built; if none is set, the null check below makes the scroll listener do nothing.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (linearLayoutManager != null) {
                    totalItemCount = linearLayoutManager.getItemCount();
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    // The count is replaced by the visible row count on every scroll, so the
                    // starting value of 5 is never used in the check.
                    visibleItemCount = linearLayoutManager.getChildCount();

                    // Example: with 30 rows, the first visible at 25 and 5 children on screen, 25
                    // + 5 = 30 meets the total, so one page is requested; with the flag then set,
                    // further scrolling asks for nothing until setLoaded().
                    if (!isLoading && visibleItemCount + firstVisibleItem >= totalItemCount) {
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

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        mDeleteListener = listener;
    }

    public void setOnUpgradeClickListener(OnUpgradeClickListener listener) {
        upgradeClickListener = listener;
    }

    public void setOnEditClickListener(OnEditClickListener listener) {
        editClickListener = listener;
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
        ItemMyPropertiesBinding binding = ItemMyPropertiesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The item and delete listeners are copied into the holder here, so their setters must run
        // before rows are created; a later setter call does not reach holders that already exist.
        return new ViewHolder(binding, mListener, mDeleteListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        PropertyListItemModel item = list.get(position);
        holder.binding.setItem(item);
        // The voucher count is shown even when it is zero, as the number, a space and the
        // localized voucher word.
        String vouchers = item.getVouchers() + " " + mContext.getString(R.string.voucher);
        holder.binding.txtVouchers.setText(vouchers);
        // These lambdas read the row's position at click time, as the delete button does, so a row
        // moved by a removal acts on its own item. A null edit or upgrade listener throws on click.
        holder.binding.btnEditProperty.setOnClickListener((v) -> {
            editClickListener.onEditClicked(holder.getAbsoluteAdapterPosition());
        });
        holder.binding.btnUpgrade.setOnClickListener((v) -> {
            upgradeClickListener.onUpgradeClicked(holder.getAbsoluteAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addItem(PropertyListItemModel item) {
        list.add(item);
        // The new row sits at the last index, which is the size after adding minus one.
        notifyItemInserted(list.size() - 1);

    }

    public void addItem(PropertyListItemModel item, int index) {
        list.add(index, item);
        // The index follows List.add rules, from 0 up to the current size.
        notifyItemInserted(index);

    }

    public void addItemsToList(List<PropertyListItemModel> items) {
        // The append runs in a later message on the current thread's Looper, so getList() called
        // right after this still returns the old size.
        new Handler().post(() -> {
            list.addAll(items);
            // getItemCount() already counts the added items here, so their count is subtracted to
            // get the start index. Both branches are reached with the list already grown.
            if (getItemCount() >= 1)
                notifyItemRangeInserted(getItemCount() - items.size(), items.size());
            else
                notifyItemRangeInserted(0, items.size());
        });
    }

    public void removeItem(int index) {
        // An index at or past the end is ignored; a negative index is not checked and goes
        // straight to the list.
        if (index >= list.size()) return;
        list.remove(index);
        notifyItemRemoved(index);

    }

    public void clear() {
        // The size is saved before clearing because the list is empty afterwards; for example, 8
        // rows give a removed range of 0 to 8.
        final int size = list.size();
        list.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Returns the held list itself, so changes made through it skip the adapter's notify calls.
     */
    public List<PropertyListItemModel> getList() {
        return list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemMyPropertiesBinding binding;

        ViewHolder(ItemMyPropertiesBinding binding, OnItemClickListener listener, OnDeleteClickListener deleteListener) {
            super(binding.getRoot());
            this.binding = binding;

            // The position is read at click time, and NO_POSITION, meaning the holder is not bound
            // to a row, drops the tap.
            binding.getRoot().setOnClickListener(v -> {
                int position = getAbsoluteAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(position);
                }
            });
            binding.btnDelete.setOnClickListener(v -> {
                int position = getAbsoluteAdapterPosition();
                if (deleteListener != null && position != RecyclerView.NO_POSITION) {
                    deleteListener.onDeleteClicked(position);
                }
            });

        }
    }

    public interface OnUpgradeClickListener {
        void onUpgradeClicked(int position);
    }

    public interface OnEditClickListener {
        void onEditClicked(int position);
    }
}
