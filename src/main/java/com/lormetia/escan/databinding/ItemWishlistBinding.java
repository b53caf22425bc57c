/*
 * Declares the wishlist item layout's views as public final fields plus the bindable item, and
 * leaves setItem to a concrete subclass that writes the item into those views. Each static inflate
 * and bind factory ends in inflateInternal or bind with the item_wishlist layout id. When no
 * component is given they use the default binding component, and they cast the result to this
 * type.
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

public abstract class ItemWishlistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgDelete;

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
  public final TextView txtNotes;

  @NonNull
  public final TextView txtOwner;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVouchers;

  /**
   * Holds whatever was last passed to setItem; getItem reads it back and may return null.
   */
  @Bindable
  protected PropertyListItemModel mItem;

  protected ItemWishlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView imgDelete, ImageView imgLocation, ImageView imgVerified,
      TextView txtAddress, TextView txtCoverDecs, FontAwesomeTextView txtDescription,
      TextView txtNotes, TextView txtOwner, TextView txtPrice, TextView txtStatus,
      TextView txtTitle, TextView txtVouchers) {
    // _localFieldCount is the number of observable fields the subclass tracks; the wishlist
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imgDelete = imgDelete;
    this.imgLocation = imgLocation;
    this.imgVerified = imgVerified;
    this.txtAddress = txtAddress;
    this.txtCoverDecs = txtCoverDecs;
    this.txtDescription = txtDescription;
    this.txtNotes = txtNotes;
    this.txtOwner = txtOwner;
    this.txtPrice = txtPrice;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
    this.txtVouchers = txtVouchers;
  }

  public abstract void setItem(@Nullable PropertyListItemModel item);

  @Nullable
  public PropertyListItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created detached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemWishlistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_wishlist, null, false, component);
  }

  @NonNull
  public static ItemWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params and, when attachToRoot is true, receives the inflated
    // root.
    return (ItemWishlistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_wishlist, root, attachToRoot, component);
  }

  public static ItemWishlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWishlistBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast succeeds only if the binding created for
    // that view is of this type.
    return (ItemWishlistBinding)bind(component, view, R.layout.item_wishlist);
  }
}
