/*
 * Binds a list of banks into a RecyclerView through data binding and reports row clicks as
 * positions to one optional listener.
 */
package com.lormetia.escan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.base.interfases.OnItemClickListener;
import com.lormetia.base.models.Bank;
import com.lormetia.escan.databinding.ItemBankBinding;

import java.util.List;

public class BanksGridAdapter extends RecyclerView.Adapter<BanksGridAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Held by reference; the adapter never changes it, so callers that edit it must send the
     * notify calls themselves.
     */
    private List<Bank> list;
    private Fragment fragment;
    private OnItemClickListener mListener;
    private ItemBankBinding binding;

    public BanksGridAdapter(Context context, Fragment fragment, List<Bank> list) {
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
        // Each inflated row gets its own binding, which the holder keeps for later binds.
        binding = ItemBankBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Bank item = list.get(position);

        holder.binding.setBank(item);
        // mListener is read at click time, so a listener set after binding still works; the
        // position passed is the one captured at this bind.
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

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemBankBinding binding;

        ViewHolder(ItemBankBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

    }
}
