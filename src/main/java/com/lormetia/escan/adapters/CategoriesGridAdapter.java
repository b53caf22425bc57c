/*
 * Binds a list of categories into a RecyclerView through data binding, reports row clicks as
 * positions to one optional listener, and can empty the list.
 */
package com.lormetia.escan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.base.interfases.OnItemClickListener;
import com.lormetia.base.models.Category;
import com.lormetia.escan.databinding.ItemCategoryBinding;

import java.util.List;

public class CategoriesGridAdapter extends RecyclerView.Adapter<CategoriesGridAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * The caller's list; clear empties this same object.
     */
    private List<Category> list;
    private Fragment fragment;
    private OnItemClickListener mListener;
    private ItemCategoryBinding binding;


    public CategoriesGridAdapter(Context context, Fragment fragment, List<Category> list) {
        this.mContext = context;
        this.fragment = fragment;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Category item = list.get(position);

        holder.binding.setCategory(item);
        // mListener is read at click time, so it may be set after binding; the position passed is
        // the one captured when this row was bound.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void clear() {
        // The count is taken before clearing so the removal notice covers every old row; on an
        // empty list it notifies a range of zero.
        int totalItemCount = list.size();
        list.clear();
        notifyItemRangeRemoved(0, totalItemCount);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemCategoryBinding binding;

        ViewHolder(ItemCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

    }
}
