/*
 * Binds one wallet transaction row: a ConstraintLayout root with three text views and an image,
 * all found once at construction. setTransaction stores the model, sets dirty bit 0x1 and asks for
 * a rebind, while invalidateAll sets bit 0x2 instead. executeBindings later takes and clears the
 * bits under the instance lock. If either bit is set, it reads type, createdAt and amount from the
 * model, formats the date and writes the three texts. The image is only held and is never written
 * here.
 */
package com.lormetia.escan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lormetia.escan.R;

public class ItemWalletTransactionsBindingImpl extends ItemWalletTransactionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image view is found by this id and stored at slot 4 of the bindings array; the other
        // views are found through their binding tags, which is why only those have their tags
        // cleared in the constructor.
        sViewsWithIds.put(R.id.image, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemWalletTransactionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root, 1 to 3 hold the title, date and value texts, and 4
        // holds the image, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemWalletTransactionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.date.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.txtValue.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass writes every text even if setTransaction is
        // never called; with no transaction the type and amount texts receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because bit 0x2 alone is enough: executeBindings
                // treats 0x1 and 0x2 the same through its 0x3 mask.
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
        // Only variable id 16 is accepted, and it is cast to the wallet data type, so a value of
        // another type throws ClassCastException; any other id returns false and changes nothing.
        if (16 == variableId) {
            setTransaction((com.lormetia.base.models.WalletModel.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTransaction(@Nullable com.lormetia.base.models.WalletModel.Data Transaction) {
        this.mTransaction = Transaction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setTransaction arriving after this
            // point sets its bit again and schedules another pass, so that change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String transactionType = null;
        com.lormetia.base.models.WalletModel.Data transaction = mTransaction;
        java.lang.String createdDate = null;
        java.lang.String transactionAmount = null;

        // Example: a setTransaction after a finished pass leaves flags at 0x1, and 0x1 & 0x3 is 1,
        // so the block runs; with flags at 0 it is skipped and the views keep their text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (transaction != null) {
                    // read transaction.type
                    transactionType = transaction.getType();
                    // read transaction.createdAt
                    createdDate = transaction.getCreatedAt();
                    // read transaction.amount
                    transactionAmount = transaction.getAmount();
                }


                // read DateTimeFormatter.getFormattedDateTime(transaction.createdAt)
                createdDate = com.lormetia.base.utils.DateTimeFormatter.getFormattedDateTime(createdDate);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, createdDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, transactionType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtValue, transactionAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transaction
        flag 1 (0x2L): null
    flag mapping end*/
}
