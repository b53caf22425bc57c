/*
 * Shows the available payment methods as tappable cards, each with an icon. Binding hands the
 * method to the layout and picks the icon: an image from the item when one is given, otherwise a
 * built-in drawable matched by words in the method code. Taps on a card reach the listener set
 * when the holder was created, together with the row's current position. The list passed in is
 * held and edited in place.
 */
package com.lormetia.escan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.base.interfases.OnItemClickListener;
import com.lormetia.base.models.PaymentMethodsModel;
import com.lormetia.base.utils.ImageLoader;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.ItemPaymentMethodBinding;

import java.util.List;

public class PaymentMethodsGridAdapter extends RecyclerView.Adapter<PaymentMethodsGridAdapter.ViewHolder> {
    private final Context mContext;
    private List<PaymentMethodsModel.PaymentMethods> list;
    private OnItemClickListener mListener;

    public PaymentMethodsGridAdapter(Context mContext, Fragment fragment, List<PaymentMethodsModel.PaymentMethods> list) {
        this.mContext = mContext;

        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPaymentMethodBinding binding = ItemPaymentMethodBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The listener is copied into the holder here, so setOnItemClickListener must run before
        // rows are created.
        return new ViewHolder(binding, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        PaymentMethodsModel.PaymentMethods item = list.get(position);
        holder.binding.setType(item);
        // The checks run in order and the first match wins, so a code containing both "wallet" and
        // "card" gets the wallet icon; when an image is present the code is not looked at, and
        // with no image and no matching word no branch sets the image.
        if (item.getImage() != null) {
            ImageLoader.with(mContext).load(item.getImage(), holder.binding.imgMethod);
        } else if (item.getCode().contains("wallet")) {
            holder.binding.imgMethod.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_wallet));
        } else if (item.getCode().contains("card")) {
            holder.binding.imgMethod.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_credit_card));
        } else if (item.getCode().contains("transfer")) {
            holder.binding.imgMethod.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_transfer));
        } else if (item.getCode().contains("jomo")) {
            holder.binding.imgMethod.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_e_wallet));
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void addItem(PaymentMethodsModel.PaymentMethods item) {
        list.add(item);
        // The new row sits at the last index, which is the size after adding minus one.
        notifyItemInserted(list.size() - 1);

    }

    public void addItem(PaymentMethodsModel.PaymentMethods item, int index) {
        list.add(index, item);
        notifyItemInserted(index);

    }


    public void removeItem(int index) {
        // An index at or past the end is ignored; a negative index is not checked.
        if (index >= list.size()) return;
        list.remove(index);
        notifyItemRemoved(index);

    }

    public void clear() {
        // The size is saved first because the list is empty after clear(); for example, 6 methods
        // give a removed range of 0 to 6.
        final int size = list.size();
        list.clear();
        notifyItemRangeRemoved(0, size);
    }

    public List<PaymentMethodsModel.PaymentMethods> getList() {
        return list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemPaymentMethodBinding binding;

        ViewHolder(ItemPaymentMethodBinding binding, OnItemClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;

            // Only the card view takes taps; each tap reports the holder's current position and is
            // dropped on NO_POSITION.
            binding.cardPayment.setOnClickListener(v -> {
                int position = getAbsoluteAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(position);
                }
            });

        }
    }
}
