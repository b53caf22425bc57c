/*
 * Shows notification rows with an image, greys out those already read and pages in more rows as
 * the user scrolls. A scroll listener set up in the constructor calls the ILoadMore callback when
 * the last row is visible, then blocks repeat calls until setLoaded(). addItems replaces the
 * content and addItemsToList appends to it, and both apply the new rows in a posted message. Each
 * holder keeps the body text colours it was inflated with, so a recycled row shown as unread can
 * be restored after being greyed.
 */
package com.lormetia.escan.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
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
import com.lormetia.base.models.NotificationsModel;
import com.lormetia.base.utils.ImageLoader;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.ItemNotificationsBinding;

import java.util.List;

public class NotificationsListAdapter extends RecyclerView.Adapter<NotificationsListAdapter.ViewHolder> {
    private int visibleItemCount = 5;
    private int firstVisibleItem, totalItemCount;
    /**
     * True from the moment a page is requested until setLoaded(); while true, reaching the end
     * does not request again.
     */
    private boolean isLoading;
    private OnItemClickListener mListener;
    private ILoadMore loadMore;
    private final Context mContext;
    private Fragment fragment;
    private List<NotificationsModel.Notifications.Data> list;
    private ItemNotificationsBinding binding;

    public NotificationsListAdapter(RecyclerView recyclerView, Context mContext, Fragment fragment, List<NotificationsModel.Notifications.Data> list) {
        this.mContext = mContext;
        this.fragment = fragment;
        this.list = list;
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (linearLayoutManager != null) {
                    totalItemCount = linearLayoutManager.getItemCount();
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    // The visible row count replaces the field's value, so the initial 5 is
                    // never used.
                    visibleItemCount = linearLayoutManager.getChildCount();

                    // Example: with 20 rows, the first visible at 16 and 4 on screen, 16 + 4 = 20
                    // meets the total and fires the callback once.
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

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The field keeps only the most recently inflated binding; each holder works through its
        // own binding.
        binding = ItemNotificationsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.binding.setItem(list.get(position));
        // Read rows are greyed, and unread rows get back the colour the view was inflated with.
        if (list.get(position).isRead()) {
            holder.binding.bodyNotification.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        } else {
            holder.binding.bodyNotification.setTextColor(holder.bodyColors);
        }
        ImageLoader.with(mContext).load(list.get(position).getImage(), holder.binding.imageNotification);
        // The click greys the text at once without waiting for a rebind and reports the position
        // this row had when it was bound; the item's read state is not changed here.
        holder.binding.getRoot().setOnClickListener(v -> {
            holder.binding.bodyNotification.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            if (mListener != null) {
                mListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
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

    public void addItems(List<NotificationsModel.Notifications.Data> items) {
        // clear() runs and notifies at once, while the new rows arrive in a later message, so the
        // list is empty in between; for example, 10 old rows and 10 new rows give a removal of 0
        // to 10 now and an insert of 0 to 10 later.
        clear();
        new Handler().post(() -> {
            list.addAll(items);
            // getItemCount() already counts the added items here, so the start index is taken
            // back by the number of added items.
            if (getItemCount() >= 1)
                notifyItemRangeInserted(getItemCount() - items.size(), items.size());
            else
                notifyItemRangeInserted(0, items.size());
        });
    }

    public void addItemsToList(List<NotificationsModel.Notifications.Data> items) {
        // Appends in a posted message as addItems does, but without clearing; for example, 10 rows
        // plus 5 give an insert starting at 10 for 5 rows.
        new Handler().post(() -> {
            list.addAll(items);
            if (getItemCount() >= 1)
                notifyItemRangeInserted(getItemCount() - items.size(), items.size());
            else
                notifyItemRangeInserted(0, items.size());
        });
    }

    public List<NotificationsModel.Notifications.Data> getList() {
        return list;
    }

    public void clear() {
        // Saved before clearing, because the list is empty afterwards and the removed range needs
        // the old count.
        final int size = list.size();
        list.clear();
        notifyItemRangeRemoved(0, size);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemNotificationsBinding binding;
        private final ColorStateList bodyColors;

        ViewHolder(ItemNotificationsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Captured at construction, before any bind recolours the text, so it holds the
            // layout's own colours.
            this.bodyColors = binding.bodyNotification.getTextColors();
        }

    }
}
