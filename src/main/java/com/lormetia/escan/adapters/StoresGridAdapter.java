/*
 * Shows stores in a grid, binding each Store to its item layout and forwarding row taps to an
 * optional OnItemClickListener.
 */
package com.lormetia.escan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.base.interfases.OnItemClickListener;
import com.lormetia.base.models.Store;
import com.lormetia.escan.databinding.ItemStoreBinding;

import java.util.List;

public class StoresGridAdapter extends RecyclerView.Adapter<StoresGridAdapter.ViewHolder> {

    private ItemStoreBinding binding;
    private OnItemClickListener mListener;

    private final Context mContext;
    private List<Store> list;
    private Fragment fragment;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public StoresGridAdapter(Context context, Fragment fragment, List<Store> list) {
        this.mContext = context;
        this.fragment = fragment;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, because RecyclerView attaches
        // rows itself.
        binding = ItemStoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Store store = list.get(position);
        holder.binding.setStore(store);

        // The click listener is replaced on every bind and reports the position captured at that
        // bind. It reads mListener at tap time, so a listener set after binding still takes
        // effect.
        holder.binding.getRoot().setOnClickListener(v -> {
            if(mListener != null) {
                mListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final private ItemStoreBinding binding;

        ViewHolder(ItemStoreBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
