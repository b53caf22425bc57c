/*
 * Maps the row's views once, records setItem calls as a dirty bit, and when the binding runs
 * follows the claimed voucher to its voucher, store and store name to fill the title. The
 * constructor collects five views, finding the root and the title through binding tags and the
 * other three by id, then invalidates so the first pass runs. executeBindings takes and clears the
 * flags under the lock, and every link in the chain is null-checked, so a missing voucher or store
 * blanks the title.
 */
package com.lormetia.escan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lormetia.escan.R;

/**
 * Binds the store name of the claimed voucher to the row title.
 */
public class ItemVouchersBindingImpl extends ItemVouchersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot that mapBindings fills in the bindings array; slots 0 and 1, the
        // root and the title, come from their binding tags.
        sViewsWithIds.put(R.id.txt_expiry, 2);
        sViewsWithIds.put(R.id.txt_description, 3);
        sViewsWithIds.put(R.id.img_unclaim, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemVouchersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemVouchersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order matches the superclass parameters: slot 4 is the unclaim image, 3 the
        // description, 2 the expiry and 1 the title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.txtTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 9 is the only variable this layout takes; any other id returns false and leaves the
        // item untouched.
        boolean variableSet = true;
        if (9 == variableId) {
            setItem((com.lormetia.base.models.MyVoucher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lormetia.base.models.MyVoucher Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified of the property before the rebind is requested; the views
        // themselves change later, in executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.lormetia.base.models.MyVoucher item = mItem;
        com.lormetia.base.models.Voucher itemVoucher = null;
        com.lormetia.base.models.Store itemVoucherStore = null;
        java.lang.String itemVoucherStoreName = null;

        // Example: after setItem alone the flags are 0x1, and 0x1 & 0x3 is 1, so the chain is read
        // and the title is set; with flags of 0, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.voucher
                    itemVoucher = item.getVoucher();
                }


                if (itemVoucher != null) {
                    // read item.voucher.store
                    itemVoucherStore = itemVoucher.getStore();
                }


                if (itemVoucherStore != null) {
                    // read item.voucher.store.name
                    itemVoucherStoreName = itemVoucherStore.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemVoucherStoreName);

        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
