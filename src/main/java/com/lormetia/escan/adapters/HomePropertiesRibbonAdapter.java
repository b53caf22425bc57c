/*
 * Shows property items on the home fragment in a RecyclerView, binding each item plus a
 * voucher-count line, and opens the property details destination when a row is tapped. Tapping the
 * favorite icon sends an add-to-favorites request through DataRepository only when the user is
 * logged in and the item is not already marked favourite. On success the icon is filled; each
 * other case shows a toast. The add, remove and clear helpers change the shared list and post the
 * matching change notification so only the affected rows are redrawn.
 */
package com.lormetia.escan.adapters;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.base.http.DataRepository;
import com.lormetia.base.http.interfaces.ApiCallback;
import com.lormetia.base.interfases.OnFavoriteClickListener;
import com.lormetia.base.interfases.OnItemClickListener;
import com.lormetia.base.models.BaseModel;
import com.lormetia.base.models.PropertyListItemModel;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.AppSession;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.ItemHomeRibbonBinding;
import com.lormetia.escan.ui.home.HomeFragment;
import com.lormetia.escan.ui.home.HomeFragmentDirections;

import java.util.List;

public class HomePropertiesRibbonAdapter extends RecyclerView.Adapter<HomePropertiesRibbonAdapter.ViewHolder> {

    private final List<PropertyListItemModel> list;
    private final DataRepository repository;
    private final Activity mContext;
    private Fragment mFragment;
    private OnItemClickListener mListener;

    public HomePropertiesRibbonAdapter(Activity context, HomeFragment fragment, List<PropertyListItemModel> list) {
        this.mContext = context;
        this.mFragment = fragment;
        this.list = list;
        // One repository is built per adapter from the activity and serves every favorite request
        // from its rows.
        this.repository = new DataRepository(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setOnFavoriteListener(OnFavoriteClickListener onFavoriteClickListener) {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomeRibbonBinding binding = ItemHomeRibbonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        PropertyListItemModel item = list.get(position);

        holder.binding.setItem(item);
        // The text is the item's voucher count, a space, then the localized voucher label.
        String vouchers = item.getVouchers() + " " + mContext.getString(R.string.voucher);
        holder.binding.txtVouchers.setText(vouchers);

        // Both listeners are set again on every bind, replacing the ones left on a recycled
        // holder. They capture position and item as they were at this bind.
        holder.binding.imgFavorite.setOnClickListener(view -> setFavoriteIcon(holder, position));

        holder.binding.getRoot().setOnClickListener(view -> {
            if (position != RecyclerView.NO_POSITION) {
                // Navigation goes through the fragment passed to the constructor and carries the
                // item's id as the destination argument.
                NavHostFragment.findNavController(mFragment).navigate(HomeFragmentDirections.actionNavigationSearchToPropertyDetailsSheetFragment(item.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setFavoriteIcon(ViewHolder holder, int position) {
        // Three outcomes: not logged in gives a toast; already favourite gives a toast; otherwise
        // an async request updates the icon only on success.
        if (AppSession.getLoggedIn()) {
            if (!list.get(position).isFavourite()) {
                repository.addPropertyToFavorites(list.get(position).getId(), new ApiCallback<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel baseModel, String message) {
                        Alerts.with(mContext).showToast(mContext.getString(R.string.added_to_wishlist));
                        // The holder captured at click time is updated, so the icon change lands
                        // on whatever row that holder shows when the response arrives.
                        holder.binding.imgFavorite.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_favorite_fill));
                    }

                    @Override
                    public void onError(String s, String message) {
                        Alerts.with(mContext).showToast(mContext.getString(R.string.err_error));
                    }
                });
            } else {
                // No request is sent for an item already marked favourite.
                Alerts.with(mContext).showToast(mContext.getString(R.string.msg_aleready_in_wishlist));
            }
        } else {
            Alerts.with(mContext).showToast(mContext.getString(R.string.msg_not_logged_in));
        }
    }

    public void addItem(PropertyListItemModel item) {
        list.add(item);
        // After appending, the new item's index is size minus one; for example, a list grown from
        // 4 to 5 notifies index 4.
        notifyItemInserted(list.size() - 1);
    }

    public void addItem(PropertyListItemModel item, int index) {
        list.add(index, item);
        notifyItemInserted(index);
    }

    public void addItemsToList(final List<PropertyListItemModel> propertyListItemModels) {
        // Handler() with no looper uses the calling thread's looper, so the caller must be on a
        // thread that has one. The append and notify run later on that loop, so getItemCount right
        // after this call still returns the old size.
        new Handler().post(() -> {
            int start = getItemCount();
            list.addAll(propertyListItemModels);

            // Example: 4 existing items plus 3 new gives start 4 and size 7, so rows 4 to 6 are
            // announced. The else branch runs only if the list is still empty after addAll, which
            // means the batch was empty too.
            if (getItemCount() >= 1) {
                notifyItemRangeInserted(start, propertyListItemModels.size());
            } else {
                notifyItemRangeInserted(0, propertyListItemModels.size());
            }
        });
    }

    public void removeItem(int index) {
        // An index at or past the end is ignored. A negative index still reaches List.remove,
        // which throws.
        if (index >= list.size()) {
            return;
        }

        list.remove(index);
        notifyItemRemoved(index);
    }

    public void clear() {
        // The size is read before clearing, because after clear() it is zero and the removed range
        // could not be reported.
        int size = list.size();
        list.clear();
        notifyItemRangeRemoved(0, size);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so onBindViewHolder and the favorite callbacks can reach the row's views.
         */
        private final ItemHomeRibbonBinding binding;

        ViewHolder(ItemHomeRibbonBinding binding, OnItemClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
