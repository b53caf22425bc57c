/*
 * Declares the two views of the item_bank layout and the bindable Bank they display, and leaves
 * setBank to a subclass. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the item_bank layout id. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

import com.lormetia.base.models.Bank;
import com.lormetia.escan.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Layout-bound base for a partner bank cell: one bindable Bank shown as its logo and name.
 */
public abstract class ItemBankBinding extends ViewDataBinding {
  /**
   * Circular logo view; the subclass passes the bank's image value to a loader for it.
   */
  @NonNull
  public final CircleImageView imgBank;

  @NonNull
  public final TextView txtTitle;

  /**
   * The last Bank given to setBank, null until then; the subclass reads it when binding.
   */
  @Bindable
  protected Bank mBank;

  protected ItemBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imgBank, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBank = imgBank;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations record the bank and schedule a rebind instead of updating the views at once.
   */
  public abstract void setBank(@Nullable Bank bank);

  @Nullable
  public Bank getBank() {
    return mBank;
  }

  @NonNull
  public static ItemBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout params, and the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBankBinding>inflateInternal(inflater, R.layout.item_bank, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a standalone item with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBankBinding>inflateInternal(inflater, R.layout.item_bank, null, false, component);
  }

  @NonNull
  public static ItemBankBinding bind(@NonNull View view) {
    // Wraps an item_bank view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from item_bank.
    return (ItemBankBinding)bind(component, view, R.layout.item_bank);
  }
}
