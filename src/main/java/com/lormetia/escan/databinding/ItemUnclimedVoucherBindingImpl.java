/*
 * Maps the row's views once, turns setItem calls into a dirty flag, and writes the voucher's store
 * name into the title when the binding next runs. The constructor gathers five views, finding the
 * root and the title through their binding tags and the other three by id, then invalidates so the
 * first pass runs. executeBindings clears the flags under the lock and walks from item to store to
 * name with a null check at each step, so a null voucher or store blanks the title.
 */
package com.lormetia.escan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lormetia.escan.R;

/**
 * Binds the store name of the voucher to the row title.
 */
public class ItemUnclimedVoucherBindingImpl extends ItemUnclimedVoucherBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is a slot in the bindings array that mapBindings fills; slot 0 is the root
        // and slot 1 the title, and those two are found through their binding tags.
        sViewsWithIds.put(R.id.txt_expiry, 2);
        sViewsWithIds.put(R.id.txt_description, 3);
        sViewsWithIds.put(R.id.txt_full_description, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemUnclimedVoucherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemUnclimedVoucherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that data binding placed on the bound views, now that they are mapped.
        this.txtTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 means everything is stale, so it replaces any
                // pending 0x1 item bit and still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setItem((com.lormetia.base.models.Voucher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lormetia.base.models.Voucher Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.lormetia.base.models.Voucher item = mItem;
        com.lormetia.base.models.Store itemStore = null;
        java.lang.String itemStoreName = null;

        // Example: after setItem alone the flags are 0x1, and after invalidateAll they are 0x2;
        // both give a nonzero result with 0x3, so the title is written either way.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.store
                    itemStore = item.getStore();
                }


                if (itemStore != null) {
                    // read item.store.name
                    itemStoreName = itemStore.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemStoreName);

        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
