/*
 * Shows each User.Data in the given list as one row of "name | phone" text and reports row taps by
 * adapter position. The adapter keeps the caller's list itself rather than a copy, so the caller
 * changes that list and notifies the adapter. Each ViewHolder is handed the click listener when it
 * is created, so setOnItemClickListener must be called before the RecyclerView starts making rows.
 */
package com.lormetia.escan.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.base.interfases.OnItemClickListener;
import com.lormetia.base.models.User;
import com.lormetia.escan.databinding.ItemUserBinding;

import java.util.List;

public class UsersListAdapter extends RecyclerView.Adapter<UsersListAdapter.ViewHolder> {

    private List<User.Data> list;

    private final Context mContext;

    private OnItemClickListener mListener;

    private ItemUserBinding binding;

    public UsersListAdapter(Context mContext, List<User.Data> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Only holders created after this call get the listener; rows built earlier keep the one they
     * captured, which may be null.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = ItemUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new UsersListAdapter.ViewHolder(binding, mListener);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The name and phone are joined with " | ", so name N and phone P become "N | P".
        String nameAndPhone = list.get(position).getName() + " | " + list.get(position).getPhone();
        holder.binding.txtUser.setText(nameAndPhone);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemUserBinding binding;

        ViewHolder(ItemUserBinding binding, OnItemClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(v -> {
                // The position is read at tap time, not stored at bind, so taps stay correct after
                // inserts or removals; a NO_POSITION result while a change is pending is ignored.
                int position = getAbsoluteAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(position);
                }
            });
        }
    }
}
