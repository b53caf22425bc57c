/*
 * Lists MyVoucher entries with an expiry line, an HTML description and an unclaim icon that shows
 * only for available vouchers, and asks for more pages as the user scrolls. The four-argument
 * constructor adds a scroll listener that calls ILoadMore.onLoadMore once the last row is visible.
 * isLoading then blocks further requests until the caller appends the page with addItemsToList and
 * calls setLoaded. Row taps and unclaim taps are reported by adapter position through listeners
 * captured when each ViewHolder is built. The add, remove and clear methods change the caller's
 * list and send the matching fine-grained notifications.
 */
package com.lormetia.escan.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.base.interfases.ILoadMore;
import com.lormetia.base.interfases.OnDeleteClickListener;
import com.lormetia.base.interfases.OnItemClickListener;
import com.lormetia.base.models.MyVoucher;
import com.lormetia.base.utils.DateTimeFormatter;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.ItemVouchersBinding;

import java.util.List;

public class VouchersListAdapter extends RecyclerView.Adapter<VouchersListAdapter.ViewHolder> {

    private List<MyVoucher> list;

    private final Context mContext;

    private OnItemClickListener mListener;

    private OnDeleteClickListener onDeleteClickListener;

    private ItemVouchersBinding binding;

    private Fragment fragment;

    private ILoadMore loadMore;
    /**
     * True from the moment a page is requested until setLoaded; while true, scrolling asks for
     * nothing.
     */
    private boolean isLoading;
    private int visibleItemCount = 5;
    private int firstVisibleItem, totalItemCount;

    public VouchersListAdapter(Context mContext, Fragment fragment, List<MyVoucher> list) {
        this.mContext = mContext;
        this.fragment = fragment;
        this.list = list;
    }

    /**
     * The RecyclerView must already have its layout manager; if it is not a LinearLayoutManager
     * the cast throws, and if none is set the null check below skips paging entirely.
     */
    public VouchersListAdapter(RecyclerView recyclerView, Context mContext, Fragment fragment, List<MyVoucher> list) {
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
                    // This is the first visible row; with the child count added, the sum
                    // reaches the item count once the final row is on screen.
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    // This replaces the default of 5 with the number of rows currently attached,
                    // so the count changes with screen size and scroll state.
                    visibleItemCount = linearLayoutManager.getChildCount();
                    // Worked: 20 items, first visible row 14 and six rows attached give 20 >= 20,
                    // so the next page is requested.
                    if (!isLoading && (visibleItemCount + firstVisibleItem >= totalItemCount)) {
                        // With no loader set, isLoading stays false and this check repeats on
                        // every scroll event.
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
        this.mListener = listener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.onDeleteClickListener = listener;
    }


    public void setLoadMore(ILoadMore loadMore) {
        this.loadMore = loadMore;
    }

    /**
     * Must be called after each requested page is handled, even one that brought no items or
     * failed, or no later page is ever requested.
     */
    public void setLoaded() {
        isLoading = false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = ItemVouchersBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Both listeners are read now and captured by the holder, so their setters must run before
        // rows are created.
        return new VouchersListAdapter.ViewHolder(binding, mListener, onDeleteClickListener);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setItem(list.get(position));
        // The expiry line is the expires_on string, a space, then the voucher date formatted by
        // DateTimeFormatter.
        holder.binding.txtExpiry.setText(mContext.getString(R.string.expires_on) + " " + DateTimeFormatter.getFormattedDateTime(list.get(position).getDate()));
        // The description is parsed as HTML so its markup shows as styled text; joining it to ""
        // makes the argument a String.
        holder.binding.txtDescription.setText(Html.fromHtml("" + list.get(position).getVoucher().getDescription()));

        // Both branches set visibility because holders are recycled; without the else, a reused
        // row would keep the icon of the voucher it showed before.
        if (list.get(position).getStatusText().equalsIgnoreCase("available"))
            holder.binding.imgUnclaim.setVisibility(View.VISIBLE);
        else
            holder.binding.imgUnclaim.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addItem(MyVoucher item) {
        list.add(item);
        // The item goes at the end, so its position is the old size, which is the new size minus
        // one.
        notifyItemInserted(list.size() - 1);
    }

    public void addItem(MyVoucher item, int position) {
        list.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * The append and its notification run later as a message on the looper of the thread that
     * calls this, so getList shows the new items only after that message runs.
     */
    public void addItemsToList(List<MyVoucher> newList) {
        new Handler().post(() -> {
            list.addAll(newList);
            // Worked: 10 rows plus 5 new gives 15, so rows 10 to 14 are announced; the else branch
            // is reached only when the list is still empty, which means newList was empty, and it
            // announces zero rows.
            if (getItemCount() >= 1)
                notifyItemRangeInserted(getItemCount() - newList.size(), newList.size());
            else
                notifyItemRangeInserted(0, newList.size());
        });
    }

    public void removeItem(int position) {
        // Positions at or past the end leave the list unchanged and send no notification.
        if (position >= list.size())
            return;
        list.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        // The size is read before clearing because the removal notice needs the old count.
        int size = list.size();
        list.clear();
        notifyItemRangeRemoved(0, size);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemVouchersBinding binding;

        ViewHolder(ItemVouchersBinding binding, OnItemClickListener listener, OnDeleteClickListener deleteListener) {
            super(binding.getRoot());
            this.binding = binding;

            this.binding.getRoot().setOnClickListener(v -> {
                int position = getAbsoluteAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(position);
                }
            });

            // The adapter removes nothing here; it passes the tapped position to the delete
            // listener.
            binding.imgUnclaim.setOnClickListener(v -> {
                int position = getAbsoluteAdapterPosition();
                if (deleteListener != null && position != RecyclerView.NO_POSITION) {
                    deleteListener.onDeleteClicked(position);
                }
            });
        }
    }

    /**
     * Returns the backing list itself, so edits made through it send no change notifications.
     */
    public List<MyVoucher> getList() {
        return list;
    }
}
