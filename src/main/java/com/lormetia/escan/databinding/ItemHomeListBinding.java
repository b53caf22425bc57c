/*
 * Holds references to the eleven views of the property list row and to the PropertyListItemModel
 * it displays. Inflation and binding go through the static overloads, which forward to
 * ViewDataBinding helpers for R.layout.item_home_list with the default component unless one is
 * passed. The constructor stores each view once, and the subclass implements setItem to keep the
 * model in mItem and trigger the rebind that fills the views.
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

public abstract class ItemHomeListBinding extends ViewDataBinding {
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

  /**
   * Held as FontAwesomeTextView, so code using this field gets that type rather than a plain
   * TextView.
   */
  @NonNull
  public final FontAwesomeTextView txtDescription;

  @NonNull
  public final TextView txtOwner;

  @NonNull
  public final TextView txtOwnership;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVouchers;

  /**
   * Model for this row; getItem returns it unchanged, and it is null until setItem runs.
   */
  @Bindable
  protected PropertyListItemModel mItem;

  /**
   * Parameter order must match the casts in the subclass constructor, which picks each view from
   * its mapBindings slot.
   */
  protected ItemHomeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView imgLocation, ImageView imgVerified, TextView txtAddress,
      TextView txtCoverDecs, FontAwesomeTextView txtDescription, TextView txtOwner,
      TextView txtOwnership, TextView txtPrice, TextView txtTitle, TextView txtVouchers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imgLocation = imgLocation;
    this.imgVerified = imgVerified;
    this.txtAddress = txtAddress;
    this.txtCoverDecs = txtCoverDecs;
    this.txtDescription = txtDescription;
    this.txtOwner = txtOwner;
    this.txtOwnership = txtOwnership;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
    this.txtVouchers = txtVouchers;
  }

  public abstract void setItem(@Nullable PropertyListItemModel item);

  @Nullable
  public PropertyListItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<ItemHomeListBinding>inflateInternal(inflater, R.layout.item_home_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the returned row is not attached and gets no parent-derived layout
    // parameters.
    return ViewDataBinding.<ItemHomeListBinding>inflateInternal(inflater, R.layout.item_home_list, null, false, component);
  }

  public static ItemHomeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeListBinding)bind(component, view, R.layout.item_home_list);
  }
}
