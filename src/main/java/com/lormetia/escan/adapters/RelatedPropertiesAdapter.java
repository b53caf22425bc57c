/*
 * Shows related properties as rows with a voucher count and an availability label, and lets a
 * logged-in user add a row's property to favourites from its heart icon. onBindViewHolder fills
 * each row and wires the icon to setFavoriteIcon. setFavoriteIcon checks the session and the
 * item's favourite flag before calling the shared DataRepository, and the API callback then
 * updates that same holder's icon. Row taps go to the OnItemClickListener, which each ViewHolder
 * takes when it is created, so setOnItemClickListener must run before the list first lays out.
 */
package com.lormetia.escan.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.base.http.DataRepository;
import com.lormetia.base.http.interfaces.ApiCallback;
import com.lormetia.base.interfases.OnItemClickListener;
import com.lormetia.base.models.BaseModel;
import com.lormetia.base.models.PropertyListItemModel;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.AppSession;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.ItemRelatedPropertiesBinding;

import java.util.List;

public class RelatedPropertiesAdapter extends RecyclerView.Adapter<RelatedPropertiesAdapter.ViewHolder> {

    private ItemRelatedPropertiesBinding binding;
    private OnItemClickListener mListener;

    public static final String FONT_NAME = "font_awesome.ttf";

    private final Activity mContext;
    private List<PropertyListItemModel> list;
    private Fragment fragment;

    /**
     * One repository is built from the activity in the constructor and reused by every favourite
     * request.
     */
    private DataRepository repository;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public RelatedPropertiesAdapter(Activity context, Fragment fragment, List<PropertyListItemModel> list) {
        this.mContext = context;
        this.fragment = fragment;
        this.list = list;

        repository = new DataRepository(mContext);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = ItemRelatedPropertiesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        PropertyListItemModel property = list.get(position);
        holder.binding.setItem(property);

        // Voucher text is the count, a space, then the localized word, so a count of 3 becomes "3
        // " followed by the voucher string.
        holder.binding.txtVouchers.setText(property.getVouchers() + " "+mContext.getString(R.string.voucher));

        // Status 1 shows the green available label; any other value, including 0 or an unknown
        // code, shows the red not-available label.
        if (property.getStatus() == 1) {
            holder.binding.txtStatus.setText(R.string.available);
            holder.binding.txtStatus.setTextColor(Color.GREEN);
        } else {
            holder.binding.txtStatus.setText(R.string.not_available);
            holder.binding.txtStatus.setTextColor(Color.RED);
        }

        // The lambda keeps the position from this bind, and setFavoriteIcon uses it to look up the
        // item in list.
        holder.binding.imgFavorite.setOnClickListener(v -> setFavoriteIcon(holder, position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Runs the add-to-favourites flow for one row. A guest gets a login toast and no request is
     * made, and an item already flagged favourite gets an already-in-wishlist toast.
     */
    public void setFavoriteIcon(ViewHolder holder, int position) {
        if(!AppSession.getLoggedIn()) {
            Alerts.with(mContext).showToast(mContext.getString(R.string.msg_not_logged_in));
            return;
        }

        if(list.get(position).isFavourite()) {
            Alerts.with(mContext).showToast(mContext.getString(R.string.msg_aleready_in_wishlist));
            return;
        } else {
            // The request is asynchronous. On success a toast is shown and the icon is swapped to
            // the filled heart; on error a generic error toast is shown and the icon stays as it
            // was.
            repository.addPropertyToFavorites(
                    list.get(position).getId(),
                    new ApiCallback<BaseModel>() {
                        @Override
                        public void onSuccess(BaseModel response, String message) {
                            Alerts.with(mContext).showToast(mContext.getString(R.string.added_to_wishlist));
                            holder.binding.imgFavorite.setImageDrawable(
                                    ContextCompat.getDrawable(mContext, R.drawable.ic_favorite_fill)
                            );
                        }

                        @Override
                        public void onError(String error, String errorDescription) {
                            Alerts.with(mContext).showToast(mContext.getString(R.string.err_error));
                        }
                    });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final private ItemRelatedPropertiesBinding binding;

        ViewHolder(ItemRelatedPropertiesBinding itemView, final OnItemClickListener listener) {

            super(itemView.getRoot());
            binding = itemView;

            // The position is read at tap time rather than bind time, and NO_POSITION, as while
            // the row is being removed, is ignored.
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
}
