/*
 * Declares the store details sheet's views and two bindable variables: the Store being shown and
 * the StoreDetailsDialog the layout refers to. The concrete subclass that ViewDataBinding creates
 * for this layout implements the setters and fills the views. The inflate and bind overloads
 * without a component use DataBindingUtil's default and forward to the deprecated forms that take
 * one.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormetia.base.models.Store;
import com.lormetia.escan.R;
import com.lormetia.escan.ui.properties.StoreDetailsDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Layout-bound base for dialog_store_details: a bindable Store shown as image, name, description
 * and address, and the StoreDetailsDialog whose call and launchSite the two buttons invoke.
 */
public abstract class DialogStoreDetailsBinding extends ViewDataBinding {
  /**
   * Call and message buttons; this class holds them but sets no click handling of its own.
   */
  @NonNull
  public final FloatingActionButton fabCall;

  @NonNull
  public final FloatingActionButton fabMessage;

  /**
   * A CircleImageView from the hdodenhof library, so the image is drawn clipped to a circle.
   */
  @NonNull
  public final CircleImageView imgCategory;

  /**
   * Address and description rows are kept as whole LinearLayouts, so each row, not only its text,
   * can be shown or hidden.
   */
  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  /**
   * Current store, null until setStore runs; getStore reads it directly.
   */
  @Bindable
  protected Store mStore;

  /**
   * Dialog object handed to the layout, null until setFragment runs.
   */
  @Bindable
  protected StoreDetailsDialog mFragment;

  protected DialogStoreDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabCall, FloatingActionButton fabMessage, CircleImageView imgCategory,
      LinearLayout layoutAddress, LinearLayout layoutDescription, TextView txtAddress,
      TextView txtDescription, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabCall = fabCall;
    this.fabMessage = fabMessage;
    this.imgCategory = imgCategory;
    this.layoutAddress = layoutAddress;
    this.layoutDescription = layoutDescription;
    this.txtAddress = txtAddress;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  public abstract void setStore(@Nullable Store store);

  @Nullable
  public Store getStore() {
    return mStore;
  }

  public abstract void setFragment(@Nullable StoreDetailsDialog fragment);

  @Nullable
  public StoreDetailsDialog getFragment() {
    return mFragment;
  }

  @NonNull
  public static DialogStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then inflates through the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater; the returned binding belongs to
    // dialog_store_details.
    return ViewDataBinding.<DialogStoreDetailsBinding>inflateInternal(inflater, R.layout.dialog_store_details, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form but with no parent, so the view is inflated detached.
    return ViewDataBinding.<DialogStoreDetailsBinding>inflateInternal(inflater, R.layout.dialog_store_details, null, false, component);
  }

  @NonNull
  public static DialogStoreDetailsBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStoreDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from dialog_store_details.
    return (DialogStoreDetailsBinding)bind(component, view, R.layout.dialog_store_details);
  }
}
