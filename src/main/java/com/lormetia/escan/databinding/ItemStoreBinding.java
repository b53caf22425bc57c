/*
 * Holds the two views of a store item from R.layout.item_store, a circular category image and a
 * title, plus the Store bound into them, and leaves setStore to a concrete subclass. The static
 * inflate overloads create the item through ViewDataBinding.inflateInternal, and bind returns the
 * binding for an existing view. The overloads without a component pass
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

import com.lormetia.base.models.Store;
import com.lormetia.escan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemStoreBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imgCategory;

  @NonNull
  public final TextView txtTitle;

  /**
   * Read back by getStore; it is null until a value is assigned.
   */
  @Bindable
  protected Store mStore;

  protected ItemStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imgCategory, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCategory = imgCategory;
    this.txtTitle = txtTitle;
  }

  public abstract void setStore(@Nullable Store store);

  @Nullable
  public Store getStore() {
    return mStore;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStoreBinding>inflateInternal(inflater, R.layout.item_store, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned item is detached and the caller
    // adds it to a container.
    return ViewDataBinding.<ItemStoreBinding>inflateInternal(inflater, R.layout.item_store, null, false, component);
  }

  @NonNull
  public static ItemStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding lookup uses R.layout.item_store for this view, and the cast to ItemStoreBinding
    // relies on the view having been inflated from that layout.
    return (ItemStoreBinding)bind(component, view, R.layout.item_store);
  }
}
