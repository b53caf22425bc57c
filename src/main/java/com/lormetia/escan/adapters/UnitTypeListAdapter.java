/*
 * Binds unit type names into a plain text row and offers in-place helpers that add, remove and
 * clear items with matching notifications. Row taps go to an OnItemClickListener that each
 * ViewHolder takes at creation, so setOnItemClickListener must be called before rows are first
 * created.
 */
package com.lormetia.escan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.base.interfases.OnItemClickListener;
import com.lormetia.base.models.UnitTypesModel;
import com.lormetia.escan.databinding.SpinnerLayoutBinding;

import java.util.List;

public class UnitTypeListAdapter extends RecyclerView.Adapter<UnitTypeListAdapter.ViewHolder> {

    private SpinnerLayoutBinding binding;
    private OnItemClickListener mListener;

    private final Context mContext;
    private List<UnitTypesModel> list;
    private Fragment fragment;

    public UnitTypeListAdapter(Context context, Fragment fragment, List<UnitTypesModel> list) {
        this.mContext = context;
        this.fragment = fragment;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = SpinnerLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Only the name is shown; no other field of the model is bound.
        holder.binding.text.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final private SpinnerLayoutBinding binding;

        ViewHolder(SpinnerLayoutBinding itemView, final OnItemClickListener listener) {

            super(itemView.getRoot());
            binding = itemView;

            // The position is looked up when tapped, and NO_POSITION is skipped.
            binding.getRoot().setOnClickListener(v -> {
                int position = getAbsoluteAdapterPosition();

                if (listener != null) {
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }

    public void addItem(UnitTypesModel model) {
        list.add(model);
        notifyItemInserted(list.size() - 1);
    }

    /**
     * index must lie within 0 to size, or List.add throws.
     */
    public void addItem(UnitTypesModel model, int index) {
        list.add(index, model);
        notifyItemInserted(index);
    }

    /**
     * Positions at or beyond the size are ignored.
     */
    public void removeItem(int position) {
        if (position >= list.size())
            return;

        list.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        int size = list.size();
        list.clear();

        notifyItemRangeRemoved(0, size);
    }

    /**
     * Returns the backing list itself, so edits made through it bypass the notify calls.
     */
    public List<UnitTypesModel> getList() {
        return list;
    }
}
