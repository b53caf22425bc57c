/*
 * Shows amenities as toggle buttons whose selected state is kept in the shared add-property
 * request payload. Each bind reads the payload's amenity IDs and colors the button from them. A
 * click flips the item, recolors it at once, adds or removes its ID in the payload, saves, and
 * then calls the item listener. Selected items use the accent background with white text; others
 * use white with primary-color text.
 */
package com.lormetia.escan.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.base.interfases.OnItemClickListener;
import com.lormetia.base.models.AddPropertyRequestBuilder;
import com.lormetia.base.models.Amenity;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.ItemAmenitiesBinding;
import com.lormetia.escan.ui.add.sub.AddPropertyDetailsFragment;

import java.util.List;

public class AmenitiesGridAdapter extends RecyclerView.Adapter<AmenitiesGridAdapter.ViewHolder> {

    private final Context mContext;
    private List<Amenity> list;
    private Fragment fragment;
    private OnItemClickListener mListener;
    private ItemAmenitiesBinding binding;

    public AmenitiesGridAdapter(Context context, Fragment fragment, List<Amenity> list) {
        this.mContext = context;
        this.fragment = fragment;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = ItemAmenitiesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Amenity item = list.get(position);

        holder.binding.setAmenity(item);

        // The click handler is set again on each bind and closes over this bind's item and
        // position; mListener is called directly, so setOnItemClickListener must run before any
        // click.
        holder.binding.btnAmenity.setOnClickListener(v -> {

            item.setSelected(!item.isSelected());

            holder.binding.btnAmenity.setBackgroundColor(item.isSelected() ?
                    ContextCompat.getColor(mContext, R.color.colorAccent) : Color.WHITE);
            holder.binding.btnAmenity.setTextColor(!item.isSelected() ?
                    ContextCompat.getColor(mContext, R.color.colorPrimary) : Color.WHITE);


            // The payload is saved after each change, so the next bind of any row reads the
            // updated ID list.
            if (item.isSelected()) {
                AddPropertyRequestBuilder.with(mContext)
                        .addOrUpdateAmenityItem(item.getId())
                        .save();
            } else {
                AddPropertyRequestBuilder.with(mContext)
                        .removeAmenityItem(item.getId())
                        .save();
            }
            mListener.onItemClick(position);
        });

        // The payload, not the item's own flag, decides what is shown, so a recycled or rebound
        // row matches the saved IDs.
        List<Integer> amenityIdsList = AddPropertyRequestBuilder.with(mContext)
                .payload().getAmenityIDs();

        // Resets the selected state and colors first; only an item that is in the payload is
        // shown as selected.
        item.setSelected(false);
        holder.binding.btnAmenity.setBackgroundColor(Color.WHITE);
        holder.binding.btnAmenity.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        // Linear scan over the saved IDs; with saved IDs [3, 7], an item with ID 7 matches on the
        // second pass.
        for (int i = 0; i < amenityIdsList.size(); i++) {
            if (item.getId() == amenityIdsList.get(i)) {
                item.setSelected(true);

                // Sets the fragment's static flag only to true, and only when this adapter was
                // built with that fragment type; nothing here clears it.
                if (fragment instanceof AddPropertyDetailsFragment) {
                    AddPropertyDetailsFragment.amenitiesSelected = true;
                }

                // isSelected is true at this point, so these pick the accent background and white
                // text.
                holder.binding.btnAmenity.setBackgroundColor(item.isSelected() ?
                        ContextCompat.getColor(mContext, R.color.colorAccent) : Color.WHITE);
                holder.binding.btnAmenity.setTextColor(!item.isSelected() ?
                        ContextCompat.getColor(mContext, R.color.colorPrimary) : Color.WHITE);
            }
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemAmenitiesBinding binding;

        ViewHolder(ItemAmenitiesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

    }
}
