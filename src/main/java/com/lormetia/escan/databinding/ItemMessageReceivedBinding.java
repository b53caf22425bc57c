/*
 * Base binding for a received chat message row: it exposes the sender avatar, date, message and
 * sender-name views and keeps the bound MessagesModel.Chat.Data in mMessage. setMessage is left
 * abstract for the subclass, and getMessage returns whatever was last set, which is null until
 * then. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with the item_message_received layout. The overloads without a component argument pass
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

import com.lormetia.base.models.MessagesModel;
import com.lormetia.escan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemMessageReceivedBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imgSender;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtSender;

  @Bindable
  protected MessagesModel.Chat.Data mMessage;

  /**
   * The views arrive already found and cast by the subclass; the local field count goes straight
   * to ViewDataBinding.
   */
  protected ItemMessageReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imgSender, TextView txtDate, TextView txtMessage, TextView txtSender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSender = imgSender;
    this.txtDate = txtDate;
    this.txtMessage = txtMessage;
    this.txtSender = txtSender;
  }

  public abstract void setMessage(@Nullable MessagesModel.Chat.Data Message);

  @Nullable
  public MessagesModel.Chat.Data getMessage() {
    return mMessage;
  }

  @NonNull
  public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding class registered for it, cast to
    // this type.
    return ViewDataBinding.<ItemMessageReceivedBinding>inflateInternal(inflater, R.layout.item_message_received, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the returned view.
    return ViewDataBinding.<ItemMessageReceivedBinding>inflateInternal(inflater, R.layout.item_message_received, null, false, component);
  }

  public static ItemMessageReceivedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageReceivedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMessageReceivedBinding)bind(component, view, R.layout.item_message_received);
  }
}
