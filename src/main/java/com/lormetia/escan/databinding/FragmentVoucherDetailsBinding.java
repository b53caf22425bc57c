/*
 * Declares the typed view fields and the single bindable voucher item for the voucher details
 * layout, and leaves setItem to a concrete subclass. Every inflate and bind overload resolves to
 * the same layout through ViewDataBinding. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormetia.base.models.MyVoucher;
import com.lormetia.escan.R;

/**
 * The concrete subclass fills in the redeem button state, title and property text from mItem.
 */
public abstract class FragmentVoucherDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRedeem;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final LinearLayout layoutPropertyId;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtExpiry;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtPropertyHashId;

  @NonNull
  public final TextView txtTitle;

  /**
   * The voucher shown by this layout; null until setItem is called, and then read on each binding
   * pass.
   */
  @Bindable
  protected MyVoucher mItem;

  protected FragmentVoucherDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRedeem, ImageView imgHeader, LinearLayout layoutPropertyId,
      TextView txtDescription, TextView txtExpiry, TextView txtNote, TextView txtPropertyHashId,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRedeem = btnRedeem;
    this.imgHeader = imgHeader;
    this.layoutPropertyId = layoutPropertyId;
    this.txtDescription = txtDescription;
    this.txtExpiry = txtExpiry;
    this.txtNote = txtNote;
    this.txtPropertyHashId = txtPropertyHashId;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations store the item and schedule a rebind of the views that depend on it.
   */
  public abstract void setItem(@Nullable MyVoucher item);

  @Nullable
  public MyVoucher getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the voucher details layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentVoucherDetailsBinding>inflateInternal(inflater, R.layout.fragment_voucher_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVoucherDetailsBinding>inflateInternal(inflater, R.layout.fragment_voucher_details, null, false, component);
  }

  @NonNull
  public static FragmentVoucherDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoucherDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the voucher details layout.
    return (FragmentVoucherDetailsBinding)bind(component, view, R.layout.fragment_voucher_details);
  }
}
