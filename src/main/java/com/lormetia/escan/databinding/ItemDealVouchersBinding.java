/*
 * Holds direct references to the six views of the deal-voucher list row and to the DealVoucher
 * shown in it. Every static inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind for R.layout.item_deal_vouchers, and passes the default binding component when none is
 * given. A subclass must implement setItem, which stores the voucher and schedules the rebind that
 * copies its values into the views. The view fields are filled once by the constructor and never
 * reassigned.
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

import com.lormetia.base.models.DealVoucher;
import com.lormetia.escan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemDealVouchersBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtStore;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtValidity;

  /**
   * Current voucher, read by getItem and by the subclass when it rebinds; null until setItem is
   * called.
   */
  @Bindable
  protected DealVoucher mItem;

  protected ItemDealVouchersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView image, TextView txtCategory, TextView txtDescription, TextView txtStore,
      TextView txtTitle, TextView txtValidity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.txtCategory = txtCategory;
    this.txtDescription = txtDescription;
    this.txtStore = txtStore;
    this.txtTitle = txtTitle;
    this.txtValidity = txtValidity;
  }

  /**
   * The implementation in this package stores the argument in mItem, marks it dirty and requests a
   * rebind; null is accepted and blanks the bound views.
   */
  public abstract void setItem(@Nullable DealVoucher item);

  @Nullable
  public DealVoucher getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDealVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDealVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the row is not added to
    // it.
    return ViewDataBinding.<ItemDealVouchersBinding>inflateInternal(inflater, R.layout.item_deal_vouchers, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDealVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDealVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters declared on the row's root element are not applied until
    // the view is added somewhere.
    return ViewDataBinding.<ItemDealVouchersBinding>inflateInternal(inflater, R.layout.item_deal_vouchers, null, false, component);
  }

  public static ItemDealVouchersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDealVouchersBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDealVouchersBinding)bind(component, view, R.layout.item_deal_vouchers);
  }
}
