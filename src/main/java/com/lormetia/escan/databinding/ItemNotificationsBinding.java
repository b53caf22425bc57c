/*
 * Declares the view holder for a notification row bound to a
 * NotificationsModel.Notifications.Data. Its final fields expose the body, date, title, card and
 * circular image views, and mItem keeps the bound item. The static inflate and bind methods build
 * instances for the item_notifications layout. Setting an item goes through the implementation's
 * setItem, which schedules a rebind.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormetia.base.models.NotificationsModel;
import com.lormetia.escan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyNotification;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView dateNotification;

  @NonNull
  public final CircleImageView imageNotification;

  @NonNull
  public final TextView titleNotification;

  /**
   * Null until setItem is called. getItem returns whatever was last stored, including null.
   */
  @Bindable
  protected NotificationsModel.Notifications.Data mItem;

  /**
   * Receives the views already located and cast. card and imageNotification are only exposed here;
   * the binding fills no data into them.
   */
  protected ItemNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyNotification, CardView card, TextView dateNotification,
      CircleImageView imageNotification, TextView titleNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyNotification = bodyNotification;
    this.card = card;
    this.dateNotification = dateNotification;
    this.imageNotification = imageNotification;
    this.titleNotification = titleNotification;
  }

  public abstract void setItem(@Nullable NotificationsModel.Notifications.Data item);

  @Nullable
  public NotificationsModel.Notifications.Data getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemNotificationsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_notifications, null, false, bindingComponent);
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot set to true adds the row to root immediately. With false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemNotificationsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_notifications, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view already inflated from item_notifications; the cast assumes that layout.
    return (ItemNotificationsBinding)bind(bindingComponent, view, R.layout.item_notifications);
  }
}
