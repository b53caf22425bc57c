/*
 * Declares the text view of a unit type cell and the UnitTypesModel it shows, plus factories for
 * the item_unit_type layout. Each inflate and bind overload passes the layout id to the data
 * binding library, which returns the generated subclass. Callers then give a model to setType, and
 * the subclass copies its name into btnType on the next rebind.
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

import com.lormetia.base.models.UnitTypesModel;
import com.lormetia.escan.R;

/**
 * Data-binding base for one unit type cell; the type's name is bound to the button text.
 */
public abstract class ItemUnitTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnType;

  /**
   * Written only by setType in the subclass; getType returns it and is null until a model is set.
   */
  @Bindable
  protected UnitTypesModel mType;

  protected ItemUnitTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnType = btnType;
  }

  /**
   * The subclass stores the model, flags it dirty and schedules a rebind, so the text changes when
   * the binding next executes, not during this call.
   */
  public abstract void setType(@Nullable UnitTypesModel type);

  @Nullable
  public UnitTypesModel getType() {
    return mType;
  }

  @NonNull
  public static ItemUnitTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUnitTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUnitTypeBinding>inflateInternal(inflater, R.layout.item_unit_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUnitTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUnitTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUnitTypeBinding>inflateInternal(inflater, R.layout.item_unit_type, null, false, component);
  }

  @NonNull
  public static ItemUnitTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUnitTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUnitTypeBinding)bind(component, view, R.layout.item_unit_type);
  }
}
