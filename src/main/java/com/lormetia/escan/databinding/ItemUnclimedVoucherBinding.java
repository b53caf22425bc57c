/*
 * Declares the four text views of one voucher row and the Voucher it shows, and offers inflate and
 * bind factories for that row layout. Every factory ends in the data binding library's
 * inflateInternal or bind with the item__unclimed_voucher layout id, and the library returns the
 * generated subclass. Callers then pass a Voucher to setItem, and the subclass writes its values
 * on the next rebind.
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

import com.lormetia.base.models.Voucher;
import com.lormetia.escan.R;

/**
 * Data-binding base for one voucher that can still be claimed; the store name is bound, expiry and description are set by the adapter.
 */
public abstract class ItemUnclimedVoucherBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtExpiry;

  @NonNull
  public final TextView txtFullDescription;

  @NonNull
  public final TextView txtTitle;

  /**
   * Set only through setItem in the subclass, which also marks it dirty; getItem just reads it
   * back and returns null before the first setItem.
   */
  @Bindable
  protected Voucher mItem;

  protected ItemUnclimedVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtDescription, TextView txtExpiry, TextView txtFullDescription, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDescription = txtDescription;
    this.txtExpiry = txtExpiry;
    this.txtFullDescription = txtFullDescription;
    this.txtTitle = txtTitle;
  }

  /**
   * The generated subclass stores the voucher, raises its dirty bit and schedules a rebind, so the
   * views are not updated during this call.
   */
  public abstract void setItem(@Nullable Voucher item);

  @Nullable
  public Voucher getItem() {
    return mItem;
  }

  @NonNull
  public static ItemUnclimedVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUnclimedVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUnclimedVoucherBinding>inflateInternal(inflater, R.layout.item__unclimed_voucher, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUnclimedVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUnclimedVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUnclimedVoucherBinding>inflateInternal(inflater, R.layout.item__unclimed_voucher, null, false, component);
  }

  @NonNull
  public static ItemUnclimedVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUnclimedVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item__unclimed_voucher layout; the cast relies on the
    // library building this class's subclass for that layout id.
    return (ItemUnclimedVoucherBinding)bind(component, view, R.layout.item__unclimed_voucher);
  }
}
