/*
 * Holds references to the views of the item_home_ribbon row, which are a top header frame, the
 * favorite, header and verified images and seven text views, together with the
 * PropertyListItemModel the row shows. The static inflate and bind overloads forward to
 * ViewDataBinding helpers for R.layout.item_home_ribbon and use the default component unless one
 * is passed. Fields are set once in the constructor, and a subclass must implement setItem.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public abstract class ItemHomeRibbonBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout headerTop;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgVerified;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtCoverDecs;

  /**
   * Typed as FontAwesomeTextView, as the description field of the list row binding is, so callers
   * get that class directly.
   */
  @NonNull
  public final FontAwesomeTextView txtDescription;

  @NonNull
  public final TextView txtOwnership;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVouchers;

  /**
   * Model for this row, read back through getItem; it is null until setItem is called.
   */
  @Bindable
  protected PropertyListItemModel mItem;

  /**
   * Views arrive in the order listed here and are stored once; the fields are final and never
   * reassigned.
   */
  protected ItemHomeRibbonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout headerTop, ImageView imgFavorite, ImageView imgHeader, ImageView imgVerified,
      TextView txtAddress, TextView txtCoverDecs, FontAwesomeTextView txtDescription,
      TextView txtOwnership, TextView txtPrice, TextView txtTitle, TextView txtVouchers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTop = headerTop;
    this.imgFavorite = imgFavorite;
    this.imgHeader = imgHeader;
    this.imgVerified = imgVerified;
    this.txtAddress = txtAddress;
    this.txtCoverDecs = txtCoverDecs;
    this.txtDescription = txtDescription;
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
  public static ItemHomeRibbonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeRibbonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the row to root now and only taking root's layout
    // parameters.
    return ViewDataBinding.<ItemHomeRibbonBinding>inflateInternal(inflater, R.layout.item_home_ribbon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeRibbonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeRibbonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row comes back detached.
    return ViewDataBinding.<ItemHomeRibbonBinding>inflateInternal(inflater, R.layout.item_home_ribbon, null, false, component);
  }

  public static ItemHomeRibbonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeRibbonBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from item_home_ribbon.
    return (ItemHomeRibbonBinding)bind(component, view, R.layout.item_home_ribbon);
  }
}
