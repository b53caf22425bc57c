/*
 * Binds one payment-method row, a card whose text view shows the label of the PaymentMethods value
 * set as the row's only variable; the image view is exposed but never written here. setType stores
 * the value, marks a dirty bit and asks for a rebind. executeBindings later reads and clears the
 * bits under the object lock and pushes the label into txtMethod. The constructor maps the
 * inflated views into a three-slot array and then forces one full pass through invalidateAll.
 */
package com.lormetia.escan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lormetia.escan.R;

public class ItemPaymentMethodBindingImpl extends ItemPaymentMethodBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only img_method is located by its resource ID, into slot 2; slot 0 is the card and slot
        // 1 the label, and the constructor clears their tags below.
        sViewsWithIds.put(R.id.img_method, 2);
    }

    public ItemPaymentMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.cardPayment.setTag(null);
        this.txtMethod.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh and replaces any pending bits; since 0x3 is the
                // only mask executeBindings checks, the label is still redrawn.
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
        // 18 is the same id setType reports through notifyPropertyChanged; any other id returns
        // false and changes nothing.
        if (18 == variableId) {
            setType((com.lormetia.base.models.PaymentMethodsModel.PaymentMethods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable com.lormetia.base.models.PaymentMethodsModel.PaymentMethods Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
            // Taking and zeroing the flags inside one lock means a setter that runs during this
            // pass marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String typeLabel = null;
        com.lormetia.base.models.PaymentMethodsModel.PaymentMethods type = mType;

        // Mask 0x3 covers both a new type (0x1) and a full refresh (0x2); a null type leaves the
        // label null, and that null is still passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {
                if (type != null) {
                    // read type.label
                    typeLabel = type.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMethod, typeLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): null
    flag mapping end*/
}
