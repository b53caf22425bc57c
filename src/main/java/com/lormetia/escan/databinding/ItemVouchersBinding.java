/*
 * Declares the views of one claimed voucher row, an unclaim image and three text views, together
 * with the MyVoucher it shows, and factories for the item_vouchers layout. Every overload hands
 * the layout id to the data binding library, which creates the generated subclass. Callers then
 * pass a MyVoucher to setItem, and that subclass writes the title on the next rebind.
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

import com.lormetia.base.models.MyVoucher;
import com.lormetia.escan.R;

/**
 * Data-binding base for one claimed voucher row; the store name is bound, expiry and description are set by the adapter.
 */
public abstract class ItemVouchersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgUnclaim;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtExpiry;

  @NonNull
  public final TextView txtTitle;

  /**
   * Set only through setItem in the subclass; getItem returns it and is null before the first set.
   */
  @Bindable
  protected MyVoucher mItem;

  protected ItemVouchersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgUnclaim, TextView txtDescription, TextView txtExpiry, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgUnclaim = imgUnclaim;
    this.txtDescription = txtDescription;
    this.txtExpiry = txtExpiry;
    this.txtTitle = txtTitle;
  }

  /**
   * Stores the item, raises its dirty bit and schedules a rebind; the row does not change until
   * the binding executes.
   */
  public abstract void setItem(@Nullable MyVoucher item);

  @Nullable
  public MyVoucher getItem() {
    return mItem;
  }

  @NonNull
  public static ItemVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVouchersBinding>inflateInternal(inflater, R.layout.item_vouchers, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVouchersBinding>inflateInternal(inflater, R.layout.item_vouchers, null, false, component);
  }

  @NonNull
  public static ItemVouchersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVouchersBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_vouchers layout; the cast relies on the library
    // building this class's subclass for that id.
    return (ItemVouchersBinding)bind(component, view, R.layout.item_vouchers);
  }
}
