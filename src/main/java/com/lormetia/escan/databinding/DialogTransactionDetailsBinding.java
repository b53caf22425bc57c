/*
 * Declares the abstract binding for the transaction details dialog layout, holding seven views and
 * a bindable WalletModel.Data transaction. The concrete subclass implements setTransaction and
 * fills the views. The static inflate and bind overloads all go through the library with
 * R.layout.dialog_transaction_details, and the overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormetia.base.models.WalletModel;
import com.lormetia.escan.R;

public abstract class DialogTransactionDetailsBinding extends ViewDataBinding {

    @NonNull
    public final TextView date;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final LinearLayout layoutTop;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final TextView txtTransactor;
    @NonNull
    public final TextView txtValue;
    /**
     * Set by the subclass's setTransaction; getTransaction returns it, or null before any
     * transaction is set.
     */
    @Bindable
    protected WalletModel.Data mTransaction;

    /**
     * The subclass passes its mapped views in exactly this parameter order, so reordering
     * parameters here means reordering the casts there.
     */
    protected DialogTransactionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView date, ImageView imgClose, LinearLayout layoutContent, LinearLayout layoutTop,
        TextView txtTitle, TextView txtTransactor, TextView txtValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.imgClose = imgClose;
        this.layoutContent = layoutContent;
        this.layoutTop = layoutTop;
        this.txtTitle = txtTitle;
        this.txtTransactor = txtTransactor;
        this.txtValue = txtValue;
    }

    public abstract void setTransaction(@Nullable WalletModel.Data transaction);

    @Nullable
    public WalletModel.Data getTransaction() {
        return mTransaction;
    }

    @NonNull
    public static DialogTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library inflates the layout under root, attaches it only if attachToRoot is true,
        // and returns the binding created for it.
        return ViewDataBinding.<DialogTransactionDetailsBinding>inflateInternal(inflater, R.layout.dialog_transaction_details, root, attachToRoot, component);
    }

    @NonNull
    public static DialogTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent through the component overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with false leaves the inflated layout detached from any view group.
        return ViewDataBinding.<DialogTransactionDetailsBinding>inflateInternal(inflater, R.layout.dialog_transaction_details, null, false, component);
    }

    public static DialogTransactionDetailsBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogTransactionDetailsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only for a view inflated from R.layout.dialog_transaction_details.
        return (DialogTransactionDetailsBinding)bind(component, view, R.layout.dialog_transaction_details);
    }
}
