/*
 * Shows a list of image paths or URLs as thumbnails with a delete icon, adding a size label for
 * local files. The adapter edits the caller's list in place, so each add, remove or clear changes
 * that list and sends the matching change notice. Clicks on a row or on its delete icon report the
 * adapter position to the listeners held when the holder was built, so listeners must be set
 * before rows are first created.
 */
package com.lormetia.escan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.base.interfases.OnDeleteClickListener;
import com.lormetia.base.interfases.OnItemClickListener;
import com.lormetia.base.utils.ImageLoader;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.ItemAddImgaeGalleryBinding;

import java.io.File;
import java.util.List;

public class AddPropertyImagesAdapter extends RecyclerView.Adapter<AddPropertyImagesAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * The caller's own list, not a copy; getList returns this same object, and edits made outside
     * the adapter need their own notify calls.
     */
    private final List<String> list;
    private OnItemClickListener mListener;
    private OnDeleteClickListener deleteClickListener;
    private ItemAddImgaeGalleryBinding binding;

    public AddPropertyImagesAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = ItemAddImgaeGalleryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Listeners are passed in at creation, so a listener set after a holder exists never
        // reaches that holder.
        return new ViewHolder(binding, mListener, deleteClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageLoader.with(mContext)
                .load(list.get(position), holder.binding.imgPic);
        // Entries starting with http are treated as remote and get no size label.
        if (!list.get(position).startsWith("http")) {
            holder.binding.txtImageSize.setText(getFileSize(list.get(position)));
        }
    }

    /**
     * Integer division truncates each step: 3,500,000 bytes gives 3417 KB and 3 MB, shown as 3
     * plus the MB unit; 800,000 bytes gives 781 KB and 0 MB, so the KB branch runs. A missing file
     * has length 0 and shows 0 KB.
     */
    private String getFileSize(String filePath) {
        File file = new File(filePath);
        long fileSizeInKB = file.length() / 1024;
        long fileSizeInMB = fileSizeInKB / 1024;
        return fileSizeInMB != 0 ? fileSizeInMB + "" + mContext.getString(R.string.unit_mb) :
                fileSizeInKB + " " + mContext.getString(R.string.unit_kb);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        deleteClickListener = listener;
    }

    public void addItem(String item) {
        list.add(item);
        notifyItemInserted(list.size() - 1);
    }

    public void addItem(String item, int position) {
        list.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Positions at or past the end are ignored instead of throwing.
     */
    public void removeItem(int position) {
        if (position >= list.size())
            return;
        list.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        // The size is read before clearing, because the list is empty afterwards and the range
        // notice needs the old count.
        int totalItemCount = list.size();
        list.clear();
        notifyItemRangeRemoved(0, totalItemCount);
    }

    public List<String> getList() {
        return list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemAddImgaeGalleryBinding binding;

        ViewHolder(ItemAddImgaeGalleryBinding binding, OnItemClickListener listener, OnDeleteClickListener deleteClickListener) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(v -> {
                int position = getAbsoluteAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(position);
                }
            });
            binding.imgDelete.setOnClickListener(v -> {
                int position = getAbsoluteAdapterPosition();
                if (deleteClickListener != null && position != RecyclerView.NO_POSITION) {
                    deleteClickListener.onDeleteClicked(position);
                }
            });
        }
    }
}
