/*
 * Implements the FAQ row binding: the question text view receives the entry's question on each
 * rebind, while the arrow and the question container are only exposed as references. A four-slot
 * array from mapBindings feeds the constructor. mDirtyFlags uses bit 0x1 for a new entry and 0x2
 * for a full invalidation, and executeBindings takes and clears both under the object lock.
 */
package com.lormetia.escan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lormetia.escan.R;

public class ItemFaqBindingImpl extends ItemFaqBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id without a binding expression get the slots after the bound ones: 2 for
        // the question container and 3 for the arrow, with slot 0 the root and slot 1 the question
        // text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_question, 2);
        sViewsWithIds.put(R.id.img_arrow, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemFaqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arrow and the container come from their id slots; the question text in slot 1 stays
        // a private field of this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        boolean variableSet = true;
        // Id 5 stands for the faq variable; other ids are reported as not set.
        if (5 == variableId) {
            setFaq((com.lormetia.base.models.SettingsModel.Settings.Faq) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFaq(@Nullable com.lormetia.base.models.SettingsModel.Settings.Faq Faq) {
        this.mFaq = Faq;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
        java.lang.String mFaqQuestion = null;
        com.lormetia.base.models.SettingsModel.Settings.Faq faq = mFaq;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entry leaves the question null, so the text view is cleared.
                if (faq != null) {
                    // read faq.question
                    mFaqQuestion = faq.getQuestion();
                }
        }
        // Rewrites the text whenever the entry bit or the full-invalidate bit was set, for example
        // flags 0x2 from the constructor.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mFaqQuestion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): faq
        flag 1 (0x2L): null
    flag mapping end*/
}
