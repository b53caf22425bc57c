/*
 * Implements the voucher details binding by deriving three view states from one MyVoucher: whether
 * redeem is enabled, the title text and a "#"-prefixed property id. setItem stores the item, marks
 * it dirty and requests a rebind. executeBindings then reads the item's voucher and store chain,
 * treating any null link as empty. The views are updated when either the item bit or the
 * full-invalidation bit is set.
 */
package com.lormetia.escan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormetia.base.models.MyVoucher;
import com.lormetia.escan.R;

public class FragmentVoucherDetailsBindingImpl extends FragmentVoucherDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 8 are found by id; slot 0 is the root and slots 1 to 3 hold title, property
        // id and redeem button, read in the private constructor.
        sViewsWithIds.put(R.id.img_header, 4);
        sViewsWithIds.put(R.id.txt_description, 5);
        sViewsWithIds.put(R.id.txt_expiry, 6);
        sViewsWithIds.put(R.id.layout_property_id, 7);
        sViewsWithIds.put(R.id.txt_note, 8);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView rootView;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public FragmentVoucherDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Nine slots covers indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentVoucherDetailsBindingImpl(DataBindingComponent bindingComponent, View view, 
             Object[] bindings
        ) {
        // Order must match the superclass constructor: bindings[3] becomes btnRedeem, bindings[2]
        // txtPropertyHashId and bindings[1] txtTitle.
        super(bindingComponent, view, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        // Clears the tags used to locate these views.
        this.btnRedeem.setTag(null);
        this.rootView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootView.setTag(null);
        this.txtPropertyHashId.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is full invalidation; it falls inside the 0x3 mask in executeBindings,
                // so the first pass fills all three views.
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
        // Any other id returns false, leaving the variable unhandled.
        if (9 == variableId) {
            setItem((MyVoucher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable MyVoucher Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks a new item, also within the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lormetia.base.models.MyVoucher item = mItem;
        int itemStatus = 0;
        com.lormetia.base.models.Voucher itemVoucher = null;
        java.lang.String itemVoucherPropertyHashId = null;
        boolean itemStatusEqualsMyVoucherSTATUSREDEEMABLE = false;
        com.lormetia.base.models.Store itemVoucherStore = null;
        java.lang.String itemVoucherStoreName = null;
        java.lang.String stringValueOfItemVoucherPropertyHashId = null;

        // Runs when the item changed (0x1) or all was invalidated (0x2); with a null item status
        // stays 0 and the references stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.voucher
                    itemVoucher = item.getVoucher();
                    // read item.status
                    itemStatus = item.getStatus();
                }


                // A voucher without a store leaves the store name null, which clears the title.
                if (itemVoucher != null) {
                    // read item.voucher.store
                    itemVoucherStore = itemVoucher.getStore();
                    // read item.voucher.propertyHashId
                    itemVoucherPropertyHashId = itemVoucher.getPropertyHashId();
                }


                // read item.status == 1
                itemStatusEqualsMyVoucherSTATUSREDEEMABLE = (itemStatus) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemStatusEqualsMyVoucherSTATUSREDEEMABLE) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Store name is read only when a store exists; otherwise the title text stays
                // null.
                if (itemVoucherStore != null) {
                    // read item.voucher.store.name
                    itemVoucherStoreName = itemVoucherStore.getName();
                }
                // read ("#") + (item.voucher.propertyHashId)
                stringValueOfItemVoucherPropertyHashId = ("#") + (itemVoucherPropertyHashId);
        }
        // Example: item with status 1 and propertyHashId "A7" enables redeem and shows "#A7"; with
        // no item the button is disabled and Java string concatenation shows "#null".
        if ((dirtyFlags & 0x3L) != 0) {

            // Redeem is enabled only when status equals 1.
            this.btnRedeem.setEnabled(itemStatusEqualsMyVoucherSTATUSREDEEMABLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPropertyHashId, stringValueOfItemVoucherPropertyHashId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemVoucherStoreName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
