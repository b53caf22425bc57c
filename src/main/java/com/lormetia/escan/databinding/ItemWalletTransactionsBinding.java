/*
 * Declares the date, image, title and value views of one wallet transaction row and the
 * WalletModel.Data it shows, with factories for the item_wallet_transactions layout. Each inflate
 * and bind overload passes that layout id to the data binding library, which returns the generated
 * subclass. Callers supply a transaction through setTransaction, whose body that subclass
 * provides.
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

import com.lormetia.base.models.WalletModel;
import com.lormetia.escan.R;

/**
 * Data-binding base for one wallet transaction row, bound to one WalletModel.Data.
 */
public abstract class ItemWalletTransactionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtValue;

  /**
   * Exposed through getTransaction, which reads it back and returns null until a transaction has
   * been stored.
   */
  @Bindable
  protected WalletModel.Data mTransaction;

  protected ItemWalletTransactionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView date, ImageView image, TextView title, TextView txtValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.image = image;
    this.title = title;
    this.txtValue = txtValue;
  }

  /**
   * Abstract: the layout's generated subclass supplies the body, and getTransaction returns
   * whatever ends up in mTransaction.
   */
  public abstract void setTransaction(@Nullable WalletModel.Data transaction);

  @Nullable
  public WalletModel.Data getTransaction() {
    return mTransaction;
  }

  @NonNull
  public static ItemWalletTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWalletTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal lets the library pick the binding class registered for this layout id, while
    // root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemWalletTransactionsBinding>inflateInternal(inflater, R.layout.item_wallet_transactions, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, the same as the deprecated overload below with
   * a null root.
   */
  @NonNull
  public static ItemWalletTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWalletTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWalletTransactionsBinding>inflateInternal(inflater, R.layout.item_wallet_transactions, null, false, component);
  }

  @NonNull
  public static ItemWalletTransactionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWalletTransactionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWalletTransactionsBinding)bind(component, view, R.layout.item_wallet_transactions);
  }
}
