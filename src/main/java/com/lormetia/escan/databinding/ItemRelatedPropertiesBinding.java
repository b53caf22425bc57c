/*
 * Holds the twelve views of a related-property card from R.layout.item_related_properties and the
 * PropertyListItemModel bound into them, leaving setItem to a concrete subclass that schedules the
 * refresh. Callers create it through the static inflate overloads or attach it to an existing view
 * with bind. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which do the work through ViewDataBinding.inflateInternal or bind.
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

public abstract class ItemRelatedPropertiesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout headerTop;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgVerified;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtCoverDecs;

  /**
   * Declared as FontAwesomeTextView, so the subclass's cast of its view slot to that class must
   * hold.
   */
  @NonNull
  public final FontAwesomeTextView txtDescription;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVouchers;

  /**
   * Item shown by the card; getItem returns the stored reference, which is null until a value is
   * assigned.
   */
  @Bindable
  protected PropertyListItemModel mItem;

  protected ItemRelatedPropertiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout headerTop, ImageView imgFavorite, ImageView imgHeader,
      ImageView imgLocation, ImageView imgVerified, TextView txtAddress, TextView txtCoverDecs,
      FontAwesomeTextView txtDescription, TextView txtPrice, TextView txtStatus, TextView txtTitle,
      TextView txtVouchers) {
    // Only stores the views; nothing is bound until a subclass sets an item and a rebind runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTop = headerTop;
    this.imgFavorite = imgFavorite;
    this.imgHeader = imgHeader;
    this.imgLocation = imgLocation;
    this.imgVerified = imgVerified;
    this.txtAddress = txtAddress;
    this.txtCoverDecs = txtCoverDecs;
    this.txtDescription = txtDescription;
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
  public static ItemRelatedPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRelatedPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent still supplies layout parameters, but the card is not
    // added to it.
    return ViewDataBinding.<ItemRelatedPropertiesBinding>inflateInternal(inflater, R.layout.item_related_properties, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRelatedPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRelatedPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the card gets no layout parameters from a container until the
    // caller adds it somewhere.
    return ViewDataBinding.<ItemRelatedPropertiesBinding>inflateInternal(inflater, R.layout.item_related_properties, null, false, component);
  }

  @NonNull
  public static ItemRelatedPropertiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRelatedPropertiesBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from R.layout.item_related_properties, cast
    // to this type.
    return (ItemRelatedPropertiesBinding)bind(component, view, R.layout.item_related_properties);
  }
}
