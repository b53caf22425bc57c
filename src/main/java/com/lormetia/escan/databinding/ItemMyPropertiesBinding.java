/*
 * Declares the view holder for an owned-property list row. Its final fields expose the row's
 * twelve views to callers, and mItem holds the bound PropertyListItemModel. The static inflate and
 * bind methods create an instance for the item_my_properties layout. The implementation's setItem
 * stores the item and schedules a rebind, and getItem just returns what was last stored.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormetia.base.models.PropertyListItemModel;
import com.lormetia.base.view.FontAwesomeTextView;
import com.lormetia.escan.R;
import com.google.android.material.button.MaterialButton;

public abstract class ItemMyPropertiesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final MaterialButton btnEditProperty;

  @NonNull
  public final MaterialButton btnUpgrade;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgVerified;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtCoverDecs;

  @NonNull
  public final FontAwesomeTextView txtDescription;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVouchers;

  @Bindable
  protected PropertyListItemModel mItem;

  /**
   * The views arrive already found and cast by the subclass. They are stored as they are and never
   * reassigned.
   */
  protected ItemMyPropertiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDelete, MaterialButton btnEditProperty, MaterialButton btnUpgrade,
      ImageView image, ImageView imgLocation, ImageView imgVerified, TextView txtAddress,
      TextView txtCoverDecs, FontAwesomeTextView txtDescription, TextView txtPrice,
      TextView txtTitle, TextView txtVouchers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnEditProperty = btnEditProperty;
    this.btnUpgrade = btnUpgrade;
    this.image = image;
    this.imgLocation = imgLocation;
    this.imgVerified = imgVerified;
    this.txtAddress = txtAddress;
    this.txtCoverDecs = txtCoverDecs;
    this.txtDescription = txtDescription;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
    this.txtVouchers = txtVouchers;
  }

  /**
   * The implementation stores the item and queues a rebind. The views change only after the
   * pending bindings execute.
   */
  public abstract void setItem(@Nullable PropertyListItemModel item);

  @Nullable
  public PropertyListItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMyPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and passes no parent, so the root's layout params are not
    // resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemMyPropertiesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_my_properties, null, false, bindingComponent);
  }

  @NonNull
  public static ItemMyPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as true adds the row to root at once. With false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemMyPropertiesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_my_properties, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMyPropertiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyPropertiesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view that was already inflated from item_my_properties. The cast assumes the view
    // came from that layout.
    return (ItemMyPropertiesBinding)bind(bindingComponent, view, R.layout.item_my_properties);
  }
}
