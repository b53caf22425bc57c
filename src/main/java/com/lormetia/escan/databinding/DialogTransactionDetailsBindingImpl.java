/*
 * Implements the transaction details binding by filling the date, title and value views from a
 * WalletModel.Data. setTransaction sets dirty bit 0x1 and invalidateAll replaces the flags with
 * 0x2. On either bit, executeBindings reads the transaction's fields, formats createdAt with
 * DateTimeFormatter.getFormattedDateTime and writes the three texts. The close icon, top and
 * content containers and the transactor view are mapped but never written here.
 */
package com.lormetia.escan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lormetia.base.models.WalletModel;
import com.lormetia.base.utils.DateTimeFormatter;
import com.lormetia.escan.R;

public class DialogTransactionDetailsBindingImpl extends DialogTransactionDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without expressions are found by id into slots 4 to 7; slots 1 to 3 hold the
        // title, value and date.
        sViewsWithIds.put(R.id.img_close, 4);
        sViewsWithIds.put(R.id.layout_top, 5);
        sViewsWithIds.put(R.id.txt_transactor, 6);
        sViewsWithIds.put(R.id.layout_content, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogTransactionDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogTransactionDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field mapping: date 3, close icon 4, content 7, top 5, title 1, transactor 6,
        // value 2.
        super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[4], (LinearLayout) bindings[7], (LinearLayout) bindings[5], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[2]);
        // Only the three views written by bindings, and the root, had binding tags to remove.
        this.date.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTitle.setTag(null);
        this.txtValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with 0x2, which by itself makes the next pass rewrite every text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16 is the transaction's variable id, matching notifyPropertyChanged in setTransaction.
        if (16 == variableId) {
            setTransaction((WalletModel.Data) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTransaction(@Nullable WalletModel.Data Transaction) {
        this.mTransaction = Transaction;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock leaves a transaction set during this pass
            // pending for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WalletModel.Data transaction = mTransaction;
        String txtTitleType = null;
        String transactionAmount = null;
        String transactionCreatedAt = null;
        String transactionCreatedAtJavaLangObjectNull = null;

        // With a null transaction all three fields stay null, and the formatter still receives a
        // null createdAt; its result is written as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            if (transaction != null) {
                // read transaction.createdAt
                transactionCreatedAt = transaction.getCreatedAt();
                // read transaction.type
                txtTitleType = transaction.getType();
                // read transaction.amount
                transactionAmount = transaction.getAmount();
            }
            // read DateTimeFormatter.getFormattedDateTime(transaction.createdAt)
            transactionCreatedAtJavaLangObjectNull = DateTimeFormatter.getFormattedDateTime(transactionCreatedAt);
        }
        // The transaction type goes into the title view and the amount into the value view, both
        // without formatting.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.date, transactionCreatedAtJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.txtTitle, txtTitleType);
            TextViewBindingAdapter.setText(this.txtValue, transactionAmount);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transaction
        flag 1 (0x2L): null
    flag mapping end*/
}
