/*
 * Declares the view holder for a payment method row. It exposes the card, method icon and method
 * label views and keeps the bound PaymentMethodsModel.PaymentMethods in mType. The bound variable
 * is named type, so setType and getType stand where other rows use setItem and getItem. The static
 * inflate and bind methods build instances for the item_payment_method layout.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormetia.base.models.PaymentMethodsModel;
import com.lormetia.escan.R;

public abstract class ItemPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardPayment;

  @NonNull
  public final ImageView imgMethod;

  @NonNull
  public final TextView txtMethod;

  @Bindable
  protected PaymentMethodsModel.PaymentMethods mType;

  /**
   * The views come in already located and cast and are stored once as final fields.
   */
  protected ItemPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardPayment, ImageView imgMethod, TextView txtMethod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPayment = cardPayment;
    this.imgMethod = imgMethod;
    this.txtMethod = txtMethod;
  }

  /**
   * Abstract, so the concrete binding decides how the new value reaches the views.
   */
  public abstract void setType(@Nullable PaymentMethodsModel.PaymentMethods type);

  @Nullable
  public PaymentMethodsModel.PaymentMethods getType() {
    return mType;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemPaymentMethodBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_payment_method, null, false, bindingComponent);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters. With true, the row is
    // added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemPaymentMethodBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_payment_method, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentMethodBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Expects a view inflated from item_payment_method, and casts the result of bind to this type.
    return (ItemPaymentMethodBinding)bind(bindingComponent, view, R.layout.item_payment_method);
  }
}
