/*
 * Implements the category cell binding. setCategory stores the value and sets a dirty bit, and
 * executeBindings later copies the name into txtTitle. mDirtyFlags, guarded by the object's lock,
 * decides whether a pass has work to do. The constructor resolves the views and then calls
 * invalidateAll, so the first pass runs and sets the title even when no category has been set.
 */
package com.lormetia.escan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lormetia.escan.R;

/**
 * Binds one Category's name to txtTitle; the image keeps the layout's placeholder.
 */
public class ItemCategoryBindingImpl extends ItemCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // img_category has an id but no expression, so it takes slot 2 after the bound title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_category, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the bound title and 2 the image listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor order, image then title, so slot 2 comes
        // before slot 1 here.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the title carried binding tags to clear; imgCategory was found by id
        // and keeps its tag as it is.
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Runs last, so the pass it schedules finds txtTitle assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, the full-refresh bit, which alone passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, because the flags start as all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is category; any other id returns false.
        if (4 == variableId) {
            // For id 4, a value that is not a Category throws ClassCastException instead of
            // returning false.
            setCategory((com.lormetia.base.models.Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable com.lormetia.base.models.Category Category) {
        this.mCategory = Category;
        synchronized(this) {
            // Bit 0x1 marks the category as changed; it is ORed in, so a pending 0x2 survives.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 4; the title changes only in the scheduled pass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setCategory during this pass
        // leaves a new bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lormetia.base.models.Category category = mCategory;
        java.lang.String categoryName = null;

        // Example: after setCategory the flags are 0x1, and 0x1 & 0x3 = 1; after invalidateAll
        // they are 0x2, and 0x2 & 0x3 = 2. Either way the name is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null category leaves categoryName null, so the title is cleared instead of
                // keeping an earlier value.
                if (category != null) {
                    // read category.name
                    categoryName = category.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, categoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
