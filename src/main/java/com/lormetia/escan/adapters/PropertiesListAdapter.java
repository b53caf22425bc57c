/*
 * Shows property rows for browsing, each with a header image, an owner line and a voucher count
 * shown only when it is non-zero. Only the constructor that receives the RecyclerView installs the
 * load-more scroll listener. That listener calls the ILoadMore callback when the last row is on
 * screen, then waits for setLoaded() before calling again. Pages are appended with addItemsToList
 * in a posted message. Row taps reach the listener set when the holder was created, and the list
 * passed in is held and changed in place.
 */
package com.lormetia.escan.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.base.interfases.ILoadMore;
import com.lormetia.base.interfases.OnItemClickListener;
import com.lormetia.base.models.PropertyListItemModel;
import com.lormetia.base.utils.ImageLoader;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.ItemHomeListBinding;

import java.util.List;

public class PropertiesListAdapter extends RecyclerView.Adapter<PropertiesListAdapter.ViewHolder> {
    private int visibleItemCount = 5;
    private int firstVisibleItem, totalItemCount;
    private boolean isLoading;
    private final Context mContext;
    private Fragment fragment;
    private List<PropertyListItemModel> list;
    private OnItemClickListener mListener;
    private ItemHomeListBinding binding;
    private ILoadMore loadMore;

    /**
     * Builds an adapter without paging: no scroll listener is added, so with this constructor
     * setLoadMore never leads to a callback.
     */
    public PropertiesListAdapter(Context mContext, Fragment fragment, List<PropertyListItemModel> list) {
        this.mContext = mContext;
        this.fragment = fragment;
        this.list = list;
    }

    public PropertiesListAdapter(RecyclerView recyclerView, Context mContext, Fragment fragment, List<PropertyListItemModel> list) {
        this.mContext = mContext;
        this.fragment = fragment;
        this.list = list;
        // Read once at construction; if no manager is set yet, the null check below makes the
        // listener do nothing.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (linearLayoutManager != null) {
                    totalItemCount = linearLayoutManager.getItemCount();
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    // The visible row count overrides the field before every check, so the
                    // starting value of 5 has no effect.
                    visibleItemCount = linearLayoutManager.getChildCount();

                    // Example: with 40 rows, the first visible at 33 and 7 on screen, 33 + 7 = 40
                    // meets the total and one page is requested.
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

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The field keeps only the most recently inflated binding; each holder works through its
        // own binding.
        binding = ItemHomeListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The item listener is copied into the holder here, so setOnItemClickListener must run
        // before rows are created.
        return new ViewHolder(binding, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        PropertyListItemModel item = list.get(position);
        holder.binding.setItem(item);
        ImageLoader.with(mContext).load(item.getHeader(), holder.binding.image);
        // The owner line is the localized "by" text, a space and the owner's name.
        String owner = mContext.getString(R.string.by) + " " + item.getUser().getName();
        holder.binding.txtOwner.setText(owner);
        // A row with zero vouchers hides the label with GONE so it takes no space; any other count
        // sets the text and makes the label visible again, which a recycled row hidden earlier
        // needs.
        if (item.getVouchers() != 0) {
            String vouchers = item.getVouchers() + " " + mContext.getString(R.string.vouchers);
            holder.binding.txtVouchers.setText(vouchers);
            holder.binding.txtVouchers.setVisibility(View.VISIBLE);
        } else {
            holder.binding.txtVouchers.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addItem(PropertyListItemModel item) {
        list.add(item);
        notifyItemInserted(list.size() - 1);

    }

    public void addItem(PropertyListItemModel item, int index) {
        list.add(index, item);
        notifyItemInserted(index);

    }

    public void addItemsToList(List<PropertyListItemModel> items) {
        // Runs in a later message on the current thread's Looper; for example, 20 rows plus 10
        // give an insert starting at 20 for 10 rows.
        new Handler().post(() -> {
            list.addAll(items);
            // getItemCount() here already includes the appended items, so their count is subtracted
            // to get the start index.
            if (getItemCount() >= 1)
                notifyItemRangeInserted(getItemCount() - items.size(), items.size());
            else
                notifyItemRangeInserted(0, items.size());
        });
    }

    public void removeItem(int index) {
        // An index at or past the end is ignored; a negative index is not checked.
        if (index >= list.size()) return;
        list.remove(index);
        notifyItemRemoved(index);

    }

    public void clear() {
        // The size is saved first because the list is empty after clear(); for example, 12 rows
        // give a removed range of 0 to 12.
        final int size = list.size();
        list.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Returns the held list itself, so edits made through it bypass the notify calls.
     */
    public List<PropertyListItemModel> getList() {
        return list;
    }

    public void setLoadMore(ILoadMore loadMore) {
        this.loadMore = loadMore;
    }

    /**
     * Must be called after each page is handled, or the scroll listener never requests another
     * page.
     */
    public void setLoaded() {
        isLoading = false;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemHomeListBinding binding;

        ViewHolder(ItemHomeListBinding binding, OnItemClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;

            // The position is read at click time, and NO_POSITION drops the tap.
            binding.getRoot().setOnClickListener(v -> {
                int position = getAbsoluteAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(position);
                }
            });
        }
    }
}
