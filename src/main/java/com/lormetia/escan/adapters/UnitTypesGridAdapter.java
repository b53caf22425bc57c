/*
 * Shows unit types as buttons in a grid and highlights the one whose id matches the unit type
 * stored in the AddPropertyRequestBuilder payload. Each ViewHolder records its button's original
 * background and text colours when created. onBindViewHolder then either applies the accent
 * highlight or restores those saved defaults, so the highlight moves only when rows are rebound
 * after the payload changes. Button taps go to an OnItemClickListener taken at holder creation, so
 * it must be set before the grid first lays out.
 */
package com.lormetia.escan.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.base.interfases.OnItemClickListener;
import com.lormetia.base.models.AddPropertyRequestBuilder;
import com.lormetia.base.models.UnitTypesModel;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.ItemUnitTypeBinding;

import java.util.List;

public class UnitTypesGridAdapter extends RecyclerView.Adapter<UnitTypesGridAdapter.ViewHolder> {

    private ItemUnitTypeBinding binding;
    private OnItemClickListener mListener;

    private final Context mContext;
    private List<UnitTypesModel> list;
    private Fragment fragment;

    private int mCheckedPosition;

    public UnitTypesGridAdapter(Context context, Fragment fragment, List<UnitTypesModel> list) {
        this.mContext = context;
        this.fragment = fragment;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = ItemUnitTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        UnitTypesModel type = list.get(position);
        holder.binding.setType(type);

        // The builder is looked up on every bind, so the highlight reflects the payload as it is
        // at bind time.
        AddPropertyRequestBuilder builder = AddPropertyRequestBuilder.with(mContext);

        // Highlight the unit type already chosen in the pending request
        if (builder.payload().getUnitTypeID() == type.getId()) {
            // The else branch restores the original background and text colour, so a recycled row
            // drops the highlight after the selection moves.
            holder.binding.btnType.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            holder.binding.btnType.setTextColor(Color.WHITE);
        } else {
            // newDrawable gives each restore its own drawable built from the saved state; if the
            // layout had no background, null clears it.
            holder.binding.btnType.setBackground(holder.defaultBackground != null ? holder.defaultBackground.newDrawable() : null);
            holder.binding.btnType.setTextColor(holder.defaultTextColors);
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

        final private ItemUnitTypeBinding binding;
        final private Drawable.ConstantState defaultBackground;
        final private ColorStateList defaultTextColors;

        ViewHolder(ItemUnitTypeBinding itemView, final OnItemClickListener listener) {

            super(itemView.getRoot());
            binding = itemView;
            // These are captured before any bind can recolour the button, so they hold the
            // layout's own defaults.
            Drawable background = binding.btnType.getBackground();
            defaultBackground = background != null ? background.getConstantState() : null;
            defaultTextColors = binding.btnType.getTextColors();

            // Taps are taken on the button itself rather than the row root; the position is read
            // at tap time and NO_POSITION is ignored.
            binding.btnType.setOnClickListener(v -> {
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
     * Positions at or past the end are ignored.
     */
    public void removeItem(int position) {
        if (position >= list.size())
            return;

        list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The size is read first so the removal notice covers all the old rows.
     */
    public void clear() {
        int size = list.size();
        list.clear();

        notifyItemRangeRemoved(0, size);
    }

    public List<UnitTypesModel> getList() {
        return list;
    }
}
