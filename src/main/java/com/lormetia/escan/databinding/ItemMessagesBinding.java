/*
 * Base binding for a row in the message list, exposing the delete button, image, date, description
 * and title views and holding the bound MessagesModel.Messages in mItem. setItem is abstract, and
 * getItem returns the last value set, which is null before that. Each static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with the item_messages layout. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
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

import com.lormetia.base.models.MessagesModel;
import com.lormetia.escan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemMessagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected MessagesModel.Messages mItem;

  /**
   * The five views arrive already found and cast by the subclass; the parameter order fixes which
   * view lands in which field.
   */
  protected ItemMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDelete, CircleImageView image, TextView txtDate, TextView txtDescription,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.image = image;
    this.txtDate = txtDate;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  public abstract void setItem(@Nullable MessagesModel.Messages Item);

  @Nullable
  public MessagesModel.Messages getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding class registered for item_messages, cast to this type.
    return ViewDataBinding.<ItemMessagesBinding>inflateInternal(inflater, R.layout.item_messages, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach; the caller adds the view.
    return ViewDataBinding.<ItemMessagesBinding>inflateInternal(inflater, R.layout.item_messages, null, false, component);
  }

  public static ItemMessagesBinding bind(@NonNull View view) {
    // Uses the default component, like the parameterless inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessagesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMessagesBinding)bind(component, view, R.layout.item_messages);
  }
}
