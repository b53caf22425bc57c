/*
 * Declares the views of dialog_plan_details and a bindable Plan. The inflate and bind methods
 * delegate to ViewDataBinding, which builds the concrete subclass tied to this layout, and setItem
 * is left to that subclass to store the plan and schedule a rebind. The overloads without a
 * component use DataBindingUtil's default and forward to the deprecated forms that take one.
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

import com.lormetia.base.models.Plan;
import com.lormetia.escan.R;

/**
 * Data-binding base for the plan details sheet; the plan's name and description are bound, the price is set by the dialog.
 */
public abstract class DialogPlanDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTitle;

  /**
   * Latest plan given to setItem, read by getItem and by the subclass when bindings run; it stays
   * null until setItem is called.
   */
  @Bindable
  protected Plan mItem;

  protected DialogPlanDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtDescription, TextView txtPrice, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDescription = txtDescription;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
  }

  public abstract void setItem(@Nullable Plan item);

  @Nullable
  public Plan getItem() {
    return mItem;
  }

  @NonNull
  public static DialogPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so the deprecated four-argument overload does the
    // actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding matched to it; the type
    // argument's cast holds because the layout id is fixed here.
    return ViewDataBinding.<DialogPlanDetailsBinding>inflateInternal(inflater, R.layout.dialog_plan_details, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPlanDetailsBinding>inflateInternal(inflater, R.layout.dialog_plan_details, null, false, component);
  }

  @NonNull
  public static DialogPlanDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPlanDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must have been inflated from dialog_plan_details.
    return (DialogPlanDetailsBinding)bind(component, view, R.layout.dialog_plan_details);
  }
}
