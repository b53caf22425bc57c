/*
 * Implements the amenity cell binding by deferring view work. setAmenity records the value and
 * sets a dirty bit, and a later executeBindings pass copies the name into btnAmenity. mDirtyFlags
 * is the only shared mutable state, and it is read and written under the object's lock. The
 * constructor maps the views, clears their tags and calls invalidateAll, so the first pass runs
 * even if no amenity is ever set.
 */
package com.lormetia.escan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one Amenity's name to btnAmenity. The selected colours are left to AmenitiesGridAdapter,
 * so a rebind changes only the text.
 */
public class ItemAmenitiesBindingImpl extends ItemAmenitiesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view with an id carries an expression, so none is looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemAmenitiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root frame and the amenity button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * localFieldCount is 0, meaning nothing observable is watched; that is why onFieldChange
     * always returns false.
     */
    private ItemAmenitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The tag was only a marker that let mapBindings find this view; clearing it leaves the
        // tag free for other use.
        this.btnAmenity.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Called last, after every field is assigned, because the pass it schedules reads
        // btnAmenity.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. The full-refresh bit 0x2 is enough on its own because
                // executeBindings tests both bits with one mask, and the assignment also replaces
                // the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the flags start as
            // all ones and invalidateAll then leaves 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is amenity; any other id returns false.
        if (2 == variableId) {
            // For this id, a value that is not an Amenity throws ClassCastException instead of
            // returning false.
            setAmenity((com.lormetia.base.models.Amenity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAmenity(@Nullable com.lormetia.base.models.Amenity Amenity) {
        this.mAmenity = Amenity;
        synchronized(this) {
            // Bit 0x1 marks the amenity as changed. It is ORed in, so a pending full refresh (0x2)
            // is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 2; the view itself changes only in the scheduled pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setAmenity arriving during
        // this pass sets a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses a single Amenity reference.
        com.lormetia.base.models.Amenity amenity = mAmenity;
        java.lang.String amenityName = null;

        // Example: after setAmenity the flags are 0x1, and 0x1 & 0x3 = 1; after invalidateAll they
        // are 0x2, and 0x2 & 0x3 = 2. Both results are non-zero, so the name is recomputed in
        // either case.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null amenity leaves amenityName null, so the button text is cleared instead of
                // keeping the previous item's name.
                if (amenity != null) {
                    // read amenity.name
                    amenityName = amenity.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAmenity, amenityName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): amenity
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
