/*
 * Carries out the binding for the deal-voucher row: the public constructor scans the inflated view
 * tree into a seven-slot array, and the private one casts the slots to the typed fields and clears
 * their binding tags. Changes are tracked in the mDirtyFlags bit set, where bit 0x1 marks a new
 * voucher and 0x2 a full invalidation; setItem and invalidateAll set bits and ask for a rebind.
 * executeBindings later takes and clears the bits under the object lock, reads the voucher's
 * fields with null checks, and writes them to the image and text views.
 */
package com.lormetia.escan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemDealVouchersBindingImpl extends ItemDealVouchersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDealVouchersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root layout and slots 1 to 6 are the bound views; sViewsWithIds is null
        // because no view here is found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemDealVouchersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCategory.setTag(null);
        this.txtDescription.setTag(null);
        this.txtStore.setTag(null);
        this.txtTitle.setTag(null);
        this.txtValidity.setTag(null);
        setRootTag(root);
        // Makes the first rebind fill every view, even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value shrinks to the single
                // full-invalidate bit.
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
        // Variable id 9 is the item variable; any other id returns false, so the caller knows this
        // layout does not declare it.
        if (9 == variableId) {
            setItem((com.lormetia.base.models.DealVoucher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.lormetia.base.models.DealVoucher Item) {
        this.mItem = Item;
        synchronized(this) {
            // Updated under the same lock that executeBindings uses to take and clear the flags,
            // so a change made during a rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are zeroed inside the lock; a setItem arriving after this point sets bit 0x1
            // again and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemStoreName = null;
        com.lormetia.base.models.Store itemStore = null;
        java.lang.String itemImage = null;
        java.lang.String itemValidity = null;
        com.lormetia.base.models.Category itemCategory = null;
        java.lang.String itemCategoryName = null;
        com.lormetia.base.models.DealVoucher item = mItem;
        java.lang.String itemDescription = null;

        // Mask 0x3 covers both bits, so either a new voucher or invalidateAll leads to a full
        // reread; after setItem the flags are 0x1, and 0x1 & 0x3 = 1 passes the check.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.validity
                    itemValidity = item.getValidity();
                    // read item.store
                    itemStore = item.getStore();
                    // read item.image
                    itemImage = item.getImage();
                    // read item.category
                    itemCategory = item.getCategory();
                    // read item.description
                    itemDescription = item.getDescription();
                }
                // With a null voucher or a null store, the store name stays null, and both
                // txtStore and txtTitle are set to it.
                if (itemStore != null) {
                    // read item.store.name
                    itemStoreName = itemStore.getName();
                }
                if (itemCategory != null) {
                    // read item.category.name
                    itemCategoryName = itemCategory.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image URL passed here is null when the voucher or its image is missing.
            com.lormetia.base.models.User.Data.loadImage(this.image, itemImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCategory, itemCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStore, itemStoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemStoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtValidity, itemValidity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
