/*
 * Displays saved wishlist properties and pages in more of them as the user scrolls to the end. A
 * scroll listener installed by the constructor calls ILoadMore, then blocks further calls through
 * isLoading until the caller invokes setLoaded, after appending the next page with addItemsToList.
 * Each row shows the owner, availability, vouchers, a map shortcut and an add-or-edit note icon.
 * The row root, delete icon and note text report taps by position to three listeners, which each
 * ViewHolder takes at creation, so their setters must be called before the list first lays out.
 */
package com.lormetia.escan.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.base.interfases.ILoadMore;
import com.lormetia.base.interfases.OnDeleteClickListener;
import com.lormetia.base.interfases.OnItemClickListener;
import com.lormetia.base.models.PropertyListItemModel;
import com.lormetia.base.utils.AppSession;
import com.lormetia.base.utils.Utils;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.ItemWishlistBinding;

import java.util.List;

public class SavedPropertiesListAdapter extends RecyclerView.Adapter<SavedPropertiesListAdapter.ViewHolder> {

    private ItemWishlistBinding binding;
    private OnItemClickListener mListener;
    private OnDeleteClickListener mDeleteListener;
    private OnNoteClickedListener noteListener;

    private final Context mContext;
    private List<PropertyListItemModel> list;
    private Fragment fragment;

    /**
     * Callback asked for the next page; while none is set, the scroll listener never sets
     * isLoading.
     */
    private ILoadMore loadMore;
    /**
     * True from the moment a load is requested until setLoaded is called, so scrolling near the
     * end does not fire repeated requests.
     */
    private boolean isLoading;
    private int visibleItemCount = 5;
    private int firstVisibleItem, totalItemCount;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        mDeleteListener = listener;
    }

    public SavedPropertiesListAdapter(RecyclerView recyclerView, Context context, Fragment fragment, List<PropertyListItemModel> list) {
        this.mContext = context;
        this.fragment = fragment;
        this.list = list;

        // The layout manager is read once here, so the RecyclerView must already have a
        // LinearLayoutManager set; if it has none, the listener below skips every check.
        final LinearLayoutManager finalLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (finalLinearLayoutManager != null) {
                    totalItemCount = finalLinearLayoutManager.getItemCount();
                    firstVisibleItem = finalLinearLayoutManager.findFirstVisibleItemPosition();
                    // The count is replaced by the visible child count on every scroll, so the
                    // initial 5 is never used. Example: 10 items, first visible 3, 7 children
                    // gives 10 >= 10 and triggers a load.
                    visibleItemCount = finalLinearLayoutManager.getChildCount();
                    if (!isLoading && (visibleItemCount + firstVisibleItem) >= totalItemCount) {
                        if (loadMore != null) {
                            // isLoading is set before calling out, so scroll events during the
                            // load do nothing until setLoaded.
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
        binding = ItemWishlistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding, mListener, mDeleteListener, noteListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final PropertyListItemModel property = list.get(position);
        holder.binding.setItem(property);

        // The owner line is the localized "by" text plus the user's name, so every item must carry
        // a user or binding throws.
        holder.binding.txtOwner.setText(mContext.getString(R.string.by)+" "+property.getUser().getName());

        if (property.getStatus() == 1) {
            holder.binding.txtStatus.setText(R.string.available);
            holder.binding.txtStatus.setTextColor(Color.GREEN);
        } else {
            holder.binding.txtStatus.setText(R.string.not_available);
            holder.binding.txtStatus.setTextColor(Color.RED);
        }

        holder.binding.txtVouchers.setText(property.getVouchers() + " "+mContext.getString(R.string.voucher));

        // Tapping the pin opens maps from the current location to the property's coordinates,
        // passed as strings; the item must have a location.
        holder.binding.imgLocation.setOnClickListener(v -> Utils.with(mContext)
                .openMapsCurrentToDestination(
                    String.valueOf(property.getLocation().getLat()),
                    String.valueOf(property.getLocation().getLng())
        ));

        // Arabic is right-to-left, so the note icon goes on the left side
        if (property.getNote() == null) {
            // An item with no note yet gets the add icon and one with a note gets the edit icon;
            // only the exact language code "ar" takes the left-side placement.
            if (AppSession.getAccept_Language().equals("ar")) {
                holder.binding.txtNotes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
            } else
                holder.binding.txtNotes.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_add, 0);
        } else {
            if (AppSession.getAccept_Language().equals("ar")) {
                holder.binding.txtNotes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit, 0, 0, 0);
            } else
                holder.binding.txtNotes.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_edit, 0);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final private ItemWishlistBinding binding;

        ViewHolder(ItemWishlistBinding itemView, final OnItemClickListener listener, final OnDeleteClickListener deleteListener, OnNoteClickedListener noteListener) {

            super(itemView.getRoot());
            binding = itemView;

            // Each handler reads the position at tap time and drops NO_POSITION, so taps during a
            // removal animation are ignored.
            binding.getRoot().setOnClickListener(v -> {
                int position = getAbsoluteAdapterPosition();

                if (listener != null) {
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(position);
                    }
                }
            });

            binding.imgDelete.setOnClickListener(v -> {
                int position = getAbsoluteAdapterPosition();

                if (deleteListener != null) {
                    if (position != RecyclerView.NO_POSITION) {
                        deleteListener.onDeleteClicked(position);
                    }
                }
            });

            binding.txtNotes.setOnClickListener(v -> {
                int position = getAbsoluteAdapterPosition();

                if (noteListener != null) {
                    if (position != RecyclerView.NO_POSITION) {
                        noteListener.onNoteClicked(position);
                    }
                }
            });
        }
    }

    public void setLoadMore(ILoadMore iLoadMore) {
        this.loadMore = iLoadMore;
    }

    /**
     * Must be called after each page finishes loading, or no further load will be requested.
     */
    public void setLoaded() {
        isLoading = false;
    }

    public void addItem(PropertyListItemModel model) {
        list.add(model);
        notifyItemInserted(list.size() - 1);
    }

    public void addItem(PropertyListItemModel model, int index) {
        list.add(index, model);
        notifyItemInserted(index);
    }

    /**
     * The work is posted to a Handler on the calling thread's looper, so the append and its
     * notification run after this call returns. positionStart is read at that moment; for example,
     * 10 rows plus 5 new ones gives notifyItemRangeInserted(10, 5).
     */
    public void addItemsToList(List<PropertyListItemModel> items) {
        new Handler().post(
            () -> {
                int positionStart = list.size();
                list.addAll(items);

                notifyItemRangeInserted(positionStart, items.size());
            }
        );
    }

    /**
     * Positions at or past the end are ignored instead of throwing.
     */
    public void removeItem(int position) {
        if (position >= list.size())
            return;

        list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The size is taken before clearing so the removal notice covers every former row; an empty
     * list notifies a range of zero.
     */
    public void clear() {
        int size = list.size();
        list.clear();

        notifyItemRangeRemoved(0, size);
    }

    /**
     * Returns the live backing list itself, so changes made through it skip the adapter's
     * notifications.
     */
    public List<PropertyListItemModel> getList() {
        return list;
    }

    public void setOnNoteClickedListener(OnNoteClickedListener listener) {
        noteListener = listener;
    }

    /**
     * Reports taps on a row's note text by adapter position.
     */
    public interface OnNoteClickedListener {
        void onNoteClicked(int position);
    }
}
