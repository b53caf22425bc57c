/*
 * Declares the abstract binding for the stores dialog layout, exposing its progress bar, list and
 * title view plus a bindable title. Each static inflate and bind overload ends in the library's
 * inflateInternal or bind for R.layout.dialog_stores, which returns the concrete subclass that
 * implements setTitle. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.escan.R;

public abstract class DialogStoresBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView txtTitle;
    /**
     * Written by the subclass's setTitle; getTitle returns the last value set, or null before any.
     */
    @Bindable
    protected String mTitle;

    /**
     * The view arguments arrive already cast from the subclass's bindings array; the subclass
     * passes 0 as the local field count because it observes no fields.
     */
    protected DialogStoresBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressBar, RecyclerView recyclerView, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.txtTitle = txtTitle;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static DialogStoresBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogStoresBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library inflates R.layout.dialog_stores under root, attaching it only when
        // attachToRoot is true, and builds the binding for it.
        return ViewDataBinding.<DialogStoresBinding>inflateInternal(inflater, R.layout.dialog_stores, root, attachToRoot, component);
    }

    @NonNull
    public static DialogStoresBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogStoresBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false inflate the layout detached from any view group.
        return ViewDataBinding.<DialogStoresBinding>inflateInternal(inflater, R.layout.dialog_stores, null, false, component);
    }

    public static DialogStoresBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogStoresBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding, so the cast relies on the view having
        // been inflated from R.layout.dialog_stores.
        return (DialogStoresBinding)bind(component, view, R.layout.dialog_stores);
    }
}
