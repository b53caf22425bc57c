/*
 * Lists unclaimed vouchers with their expiry date, an HTML-rendered description and a tap target
 * that opens the full description in a dialog titled with the store name. Row taps go to an
 * OnItemClickListener that each ViewHolder takes at creation, so it must be set before the list
 * first lays out. The add, remove and clear helpers edit the shared list in place and send the
 * matching RecyclerView notifications.
 */
package com.lormetia.escan.adapters;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.base.interfases.OnItemClickListener;
import com.lormetia.base.models.Voucher;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.DateTimeFormatter;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.ItemUnclimedVoucherBinding;

import java.util.List;

public class UnclaimedVouchersListAdapter extends RecyclerView.Adapter<UnclaimedVouchersListAdapter.ViewHolder> {

    private OnItemClickListener mListener;

    private final Context mContext;
    /**
     * The caller's list is kept by reference, and the helpers below change it in place.
     */
    private final List<Voucher> list;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public UnclaimedVouchersListAdapter(Context context, List<Voucher> list) {
        this.mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemUnclimedVoucherBinding binding =
                ItemUnclimedVoucherBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.binding.setItem(list.get(position));

        // The expiry line is the localized prefix, a space, then the date as formatted by
        // DateTimeFormatter.
        String txt_expires_on = mContext.getString(R.string.expires_on) + " " +
                DateTimeFormatter.getFormattedDateTime(list.get(position).getExpiryDate());

        holder.binding.txtExpiry.setText(txt_expires_on);

        // The description is parsed as HTML so its markup shows as styled text in the short field.
        holder.binding.txtDescription.setText(Html.fromHtml(list.get(position).getDescription()+""));

        // The dialog reads the item at the holder's current position when tapped; the store must
        // be non-null or the tap throws.
        holder.binding.txtFullDescription.setOnClickListener(v -> {
            int pos = holder.getAbsoluteAdapterPosition();
            if (pos == RecyclerView.NO_POSITION)
                return;
            // In the dialog, the positive action only dismisses it and the negative action does
            // nothing.
            Alerts.with(mContext)
            .show(list.get(pos).getStore().getName(),
                    list.get(pos).getDescription(), true,
                    false, new Alerts.DialogInterface() {
                @Override
                public void onPositiveClick(Dialog dialog) {
                    dialog.dismiss();
                }
                @Override
                public void onNegativeClick(Dialog dialog) { }
            });
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final private ItemUnclimedVoucherBinding binding;

        ViewHolder(ItemUnclimedVoucherBinding binding, final OnItemClickListener listener) {

            super(binding.getRoot());
            this.binding = binding;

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

    public void addItem(Voucher model) {
        list.add(model);
        notifyItemInserted(list.size() - 1);
    }

    public void addItem(Voucher model, int index) {
        list.add(index, model);
        notifyItemInserted(index);
    }

    /**
     * Posted to the calling thread's looper, so the append and its notification happen after this
     * call returns; the start index is taken at that time.
     */
    public void addItemsToList(List<Voucher> items) {
        new Handler().post(
                () -> {
                    int positionStart = list.size();
                    list.addAll(items);

                    notifyItemRangeInserted(positionStart, items.size());
                }
        );
    }

    /**
     * Positions at or beyond the size are skipped instead of throwing.
     */
    public void removeItem(int position) {
        if (position >= list.size())
            return;

        list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The count is saved before clearing so the notification covers all the old rows.
     */
    public void clear() {
        int size = list.size();
        list.clear();

        notifyItemRangeRemoved(0, size);
    }

    public List<Voucher> getList() {
        return list;
    }
}
