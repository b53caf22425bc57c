/*
 * Shows social media links as a row of icons, one per link string. Each icon is chosen by
 * substring matches in the string, and card taps are reported by position to an optional listener.
 * Rows are inflated with data binding, and the listener is captured when each holder is created.
 */
package com.lormetia.escan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.base.interfases.OnItemClickListener;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.ItemSocialMediaBinding;

import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.AccountsViewHolder> {

    /**
     * Overwritten on every inflate, so it refers only to the latest row. Binding in
     * onBindViewHolder uses the holder's own copy.
     */
    private ItemSocialMediaBinding binding;
    private final List<String> list;
    private final Context mContext;
    private OnItemClickListener mListener;

    public MediaAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public AccountsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = ItemSocialMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AccountsViewHolder(binding, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull AccountsViewHolder holder, int position) {

        // The checks are separate ifs, not else-if, so when a string matches more than one, the
        // last matching check wins. For example, a link containing both "fb" and "linkedin" shows
        // the LinkedIn icon. String.contains is case-sensitive, so "Twitter" does not match
        // "twitter".
        if (list.get(position).contains("twitter"))
            holder.binding.social.setImageResource(R.drawable.ic_twitter);

        // "fb" matches anywhere in the string, not only as a domain.
        if (list.get(position).contains("facebook") || list.get(position).contains("fb"))
            holder.binding.social.setImageResource(R.drawable.ic_facebook);

        if (list.get(position).contains("instagram"))
            holder.binding.social.setImageResource(R.drawable.ic_instagram);

        if (list.get(position).contains("youtube"))
            holder.binding.social.setImageResource(R.drawable.ic_youtube);

        if (list.get(position).contains("linkedin"))
            holder.binding.social.setImageResource(R.drawable.ic_linkedin);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class AccountsViewHolder extends RecyclerView.ViewHolder {

        private final ItemSocialMediaBinding binding;

        /**
         * The listener passed here is fixed for the holder's life, so setOnItemClickListener must
         * run before rows are created.
         */
        AccountsViewHolder(ItemSocialMediaBinding binding, OnItemClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;

            // Only the card view reacts to taps, not the whole row root. NO_POSITION, which is
            // returned while the item is being removed or a layout is pending, is skipped.
            binding.card.setOnClickListener(view -> {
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
