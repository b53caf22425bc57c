/*
 * Base RecyclerView adapter that holds a caller-supplied list and leaves subclasses to create and
 * bind holders. The add and remove methods change the list, send the matching insert or remove
 * notification, then call the subclass hook onAdded or onRemoved.
 */
package com.lormetia.base.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class AbstractRecycleViewAdapter<S,U,T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    /**
     * The list reference is stored as given, not copied, and it must be non-null and mutable for
     * the count, add and remove methods to work.
     */
    private List<S> mList;

    public  AbstractRecycleViewAdapter(List<S> list) {
        mList = list;
    }

    /**
     * No notification is sent here, so views showing the old list are not refreshed by this call.
     */
    public void setList(List<S> list) {
        mList = list;
    }

    public List<S> getList() {
        return mList;
    }

    public void addItem(S item) {
        mList.add(item);
        notifyItemInserted(mList.size() - 1);
        onAdded();
    }

    public void addItem(S item, int index) {
        mList.add(index, item);
        notifyItemInserted(index);
        onAdded();
    }

    public void removeItem(int index) {
        // An index at or past the end is ignored silently; a negative index is not checked and
        // goes straight to List.remove.
        if (index >= mList.size()) return;
        mList.remove(index);
        notifyItemRemoved(index);
        onRemoved();
    }

    @NonNull
    @Override
    public abstract T onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    public abstract void onBindViewHolder(@NonNull T holder, int position);

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public abstract void onAdded();
    public abstract void onRemoved();
}
