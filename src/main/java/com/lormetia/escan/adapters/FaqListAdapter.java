/*
 * Shows FAQ entries in a RecyclerView, handing each entry to the row layout through data binding
 * and reporting row taps by position to an optional click listener. The adapter keeps the caller's
 * list object itself, so the caller and the adapter share one list. The constructor that takes a
 * RecyclerView also watches scrolling and calls the load-more callback, if one is held, once the
 * last item is on screen. A loading flag stops repeat calls.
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
import com.lormetia.base.interfases.OnItemClickListener;
import com.lormetia.base.models.SettingsModel;
import com.lormetia.escan.databinding.ItemFaqBinding;

import java.util.List;

public class FaqListAdapter extends RecyclerView.Adapter<FaqListAdapter.ViewHolder> {

    private final Context mContext;
    private Fragment fragment;
    private ItemFaqBinding binding;
    private List<SettingsModel.Settings.Faq> list;
    private ILoadMore loadMore;
    private boolean isLoading;
    /**
     * The starting value of 5 is replaced by the real on-screen child count on the first scroll
     * callback.
     */
    private int visibleItemCount = 5;
    private int firstVisibleItem, totalItemCount;
    private OnItemClickListener mListener;

    public FaqListAdapter(Context context, Fragment fragment, List<SettingsModel.Settings.Faq> list) {
        this.mContext = context;
        this.fragment = fragment;
        this.list = list;
    }

    public FaqListAdapter(Context context, List<SettingsModel.Settings.Faq> list) {
        this.mContext = context;
        this.list = list;
    }

    public FaqListAdapter(RecyclerView recyclerView, Context context, Fragment fragment, List<SettingsModel.Settings.Faq> list) {
        this.mContext = context;
        this.fragment = fragment;
        this.list = list;

        // The view needs a LinearLayoutManager or a subclass, or this cast throws
        // ClassCastException. If no manager is set yet, the value is null and the scroll listener
        // below does nothing.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (linearLayoutManager != null) {
                    totalItemCount = linearLayoutManager.getItemCount();
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    visibleItemCount = linearLayoutManager.getChildCount();

                    // Example: with 20 items, the first visible at position 14 and 6 children on
                    // screen, 14 + 6 = 20 >= 20, so a load is requested. Setting isLoading before
                    // the callback stops later scroll events from firing again while it stays
                    // true.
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

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each call overwrites this field, so it points only at the most recently inflated row.
        // Each holder keeps its own binding.
        binding = ItemFaqBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The model goes to the layout's data-binding variable, and the row text comes from the
        // layout's binding expressions.
        holder.binding.setFaq(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The click listener is captured when the holder is created, so setOnItemClickListener has to
     * be called before rows are created to reach them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemFaqBinding binding;

        ViewHolder(ItemFaqBinding binding, OnItemClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(view -> {
                // getAbsoluteAdapterPosition returns NO_POSITION while the item is being removed
                // or a layout is pending. Such clicks are dropped below.
                int position = getAbsoluteAdapterPosition();
                if (listener != null) {
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }
}
