/*
 * Holds the views of one plan row from R.layout.item_plan and the two values bound into them, a
 * Plan and the id of the selected plan, and leaves both setters to a concrete subclass that
 * schedules the refresh. The static inflate overloads build the row through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that is already inflated. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, so both paths end in the same call.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormetia.base.models.Plan;
import com.lormetia.escan.R;

public abstract class ItemPlanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgPin;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtLearnMore;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTitle;

  /**
   * Current plan for the row; getItem returns it as stored, and it is null until a value is
   * assigned.
   */
  @Bindable
  protected Plan mItem;

  /**
   * A nullable Integer, so "no selection" can be held; how null compares with the plan's id is up
   * to the subclass.
   */
  @Bindable
  protected Integer mSelectedPropertyPlanId;

  protected ItemPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgInfo, ImageView imgPin, LinearLayout layoutMain, TextView txtDescription,
      TextView txtLearnMore, TextView txtPrice, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgInfo = imgInfo;
    this.imgPin = imgPin;
    this.layoutMain = layoutMain;
    this.txtDescription = txtDescription;
    this.txtLearnMore = txtLearnMore;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
  }

  public abstract void setItem(@Nullable Plan item);

  @Nullable
  public Plan getItem() {
    return mItem;
  }

  public abstract void setSelectedPropertyPlanId(@Nullable Integer selectedPropertyPlanId);

  @Nullable
  public Integer getSelectedPropertyPlanId() {
    return mSelectedPropertyPlanId;
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlanBinding>inflateInternal(inflater, R.layout.item_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row is inflated detached (null root, attach false), so the caller adds it
    // to a container itself.
    return ViewDataBinding.<ItemPlanBinding>inflateInternal(inflater, R.layout.item_plan, null, false, component);
  }

  @NonNull
  public static ItemPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from R.layout.item_plan and casts it to
    // this type.
    return (ItemPlanBinding)bind(component, view, R.layout.item_plan);
  }
}
