/*
 * Declares the button reference and the single bindable amenity for the item_amenities layout, and
 * leaves the binding logic to a subclass that implements setAmenity. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the item_amenities
 * layout id. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormetia.base.models.Amenity;
import com.lormetia.escan.R;

/**
 * Layout-bound base for an amenity cell in the filter grid: one bindable Amenity shown as the
 * text of btnAmenity; the adapter colours the cell for the selected state.
 */
public abstract class ItemAmenitiesBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAmenity;

  /**
   * The last value passed to setAmenity, null until one is set; the subclass writes it there and
   * reads it back when binding.
   */
  @Bindable
  protected Amenity mAmenity;

  protected ItemAmenitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAmenity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAmenity = btnAmenity;
  }

  /**
   * The implementation stores the amenity and schedules a rebind, so the button text changes in a
   * later binding pass, not during this call.
   */
  public abstract void setAmenity(@Nullable Amenity amenity);

  @Nullable
  public Amenity getAmenity() {
    return mAmenity;
  }

  @NonNull
  public static ItemAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the new view, which is added to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type; the layout id selects which binding class is
    // created.
    return ViewDataBinding.<ItemAmenitiesBinding>inflateInternal(inflater, R.layout.item_amenities, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAmenitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a standalone item with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAmenitiesBinding>inflateInternal(inflater, R.layout.item_amenities, null, false, component);
  }

  @NonNull
  public static ItemAmenitiesBinding bind(@NonNull View view) {
    // Wraps an item_amenities view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAmenitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from item_amenities.
    return (ItemAmenitiesBinding)bind(component, view, R.layout.item_amenities);
  }
}
