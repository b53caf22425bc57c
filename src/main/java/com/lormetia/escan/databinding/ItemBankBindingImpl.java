/*
 * Implements the bank cell binding by deferring view work. setBank and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads the bank's image and name once and
 * pushes both to the views. The flags are guarded by the object's lock, and a pass clears them
 * before touching any view, so changes made during a pass trigger another one. The constructor
 * ends with invalidateAll, so the first pass always runs.
 */
package com.lormetia.escan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a partner bank's logo and name; a null bank clears the text and passes a null url to the image loader.
 */
public class ItemBankBindingImpl extends ItemBankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views with ids carry expressions, so none is looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, image 1, title 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the logo and slot 2 is the title, in the order the superclass constructor
        // expects.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tag was only a marker that let mapBindings find the view, so it is cleared.
        this.imgBank.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Called last, so the scheduled pass finds imgBank and txtTitle already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, the full-refresh bit. A pending 0x1 is dropped, but 0x2 alone
                // passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction until a pass clears the flags, since they
            // start as all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is bank; any other id returns false.
        if (3 == variableId) {
            // Returns false for any id other than 3. For id 3, a value of the wrong type throws
            // ClassCastException.
            setBank((com.lormetia.base.models.Bank) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBank(@Nullable com.lormetia.base.models.Bank Bank) {
        this.mBank = Bank;
        synchronized(this) {
            // Bit 0x1 records a bank change; it is ORed in, so other pending bits are kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 3; the views change only in the scheduled pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock means a setBank during this pass
        // leaves a new bit, and another pass follows.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The single read means the image and the name below come from the same Bank object.
        com.lormetia.base.models.Bank bank = mBank;
        java.lang.String bankImage = null;
        java.lang.String bankName = null;

        // Example: after setBank the flags are 0x1, and 0x1 & 0x3 = 1; after invalidateAll they
        // are 0x2, and 0x2 & 0x3 = 2. Both results are non-zero, so both values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bank != null) {
                    // read bank.image
                    bankImage = bank.getImage();
                    // read bank.name
                    bankName = bank.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.lormetia.base.models.User.Data.loadImage(this.imgBank, bankImage);
            // The logo and the title are updated in the same pass under the same mask, so they
            // never show two different banks.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, bankName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bank
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
