/*
 * Shows a price line for each plan and passes the selected plan id to every row's layout. The
 * constructor fixes that id and the listing type, which decides whether the sale price or the rent
 * price is shown. Row and info taps go through listeners copied into each holder when it is
 * created, so their setters must run before the first rows are built. The learn-more tap reads its
 * listener field at click time. The list passed in is held and changed in place.
 */
package com.lormetia.escan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.base.interfases.OnItemClickListener;
import com.lormetia.base.models.Plan;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.ItemPlanBinding;

import java.util.List;

public class PlansListAdapter extends RecyclerView.Adapter<PlansListAdapter.ViewHolder> {
    private final Context mContext;
    private ItemPlanBinding binding;
    private List<Plan> list;
    private OnItemClickListener mListener;
    private OnInfoClickListener infoClickListener;
    private OnLearnMoreClickListener learnMoreClickListener;
    private Fragment fragment;
    private int selectedPropertyPlanId;
    /**
     * A value of 1 selects sale prices, and any other value selects rent prices.
     */
    private int listingType;

    public PlansListAdapter(Context mContext, List<Plan> list, int selectedPropertyPlanId, int listingType) {
        this.mContext = mContext;
        this.list = list;
        this.selectedPropertyPlanId = selectedPropertyPlanId;
        this.listingType = listingType;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setOnInfoClickListener(OnInfoClickListener listener) {
        infoClickListener = listener;
    }

    public void setOnLearnMoreClickListener(OnLearnMoreClickListener listener) {
        learnMoreClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The field keeps only the most recently inflated binding; each holder uses its own
        // binding.
        binding = ItemPlanBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The item and info listeners are copied here, so later setter calls do not reach holders
        // that already exist.
        return new ViewHolder(binding, mListener, infoClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
       holder.binding.setItem(list.get(position));
        holder.binding.setSelectedPropertyPlanId(selectedPropertyPlanId);
        String price;
        float totalPrice = 0f;
        // With listing type 1 the sale amount decides the free check and the sale's formatted
        // text, followed by "/ " and the plan's period, becomes the price line; any other type
        // takes the same fields from the rent price.
        if (listingType == 1) {
            totalPrice = (float) list.get(position).getPriceSale().getAmount();
            price = list.get(position).getPriceSale().getFormatted() + "/ " + list.get(position).getPeriod();
        } else {
            totalPrice = (float) list.get(position).getPriceRent().getAmount();
            price = list.get(position).getPriceRent().getFormatted() + "/ " + list.get(position).getPeriod();
        }
        // A plan flagged free, or one whose chosen amount is exactly 0, shows the free text
        // instead of the price; for example, a rent amount of 0 on a plan not flagged free still
        // reads as free.
        if (list.get(position).isFree() || totalPrice == 0) {
            holder.binding.txtPrice.setText(mContext.getString(R.string.free));
        } else {
            holder.binding.txtPrice.setText(price);
        }

        // This uses the position from bind time, while the row and info taps read the holder's
        // position again when clicked.
        holder.binding.txtLearnMore.setOnClickListener(v -> learnMoreClickListener.onLearnMoreClicked(position));
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addItem(Plan item) {
        list.add(item);
        notifyItemInserted(list.size() - 1);

    }

    public void addItem(Plan item, int index) {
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
        // The size is saved first because the list is empty after clear(); for example, 4 plans
        // give a removed range of 0 to 4.
        final int size = list.size();
        list.clear();
        notifyItemRangeRemoved(0, size);
    }

    public List<Plan> getList() {
        return list;
    }

    public interface OnLearnMoreClickListener {
        void onLearnMoreClicked(int position);
    }

    public interface OnInfoClickListener {
        void onInfoClicked(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemPlanBinding binding;

        ViewHolder(ItemPlanBinding binding, OnItemClickListener listener, OnInfoClickListener infoListener) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(v -> {
                int position = getAbsoluteAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(position);
                }
            });
            // Info taps report the holder's current position and are dropped on NO_POSITION.
            binding.imgInfo.setOnClickListener(v -> {
                int position = getAbsoluteAdapterPosition();
                if (infoListener != null && position != RecyclerView.NO_POSITION) {
                    infoListener.onInfoClicked(position);
                }
            });

        }
    }
}
