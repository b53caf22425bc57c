/*
 * Base binding for a sent chat message row, exposing the date, message and sender-name views and
 * holding the bound MessagesModel.Chat.Data in mMessage. setMessage is abstract and implemented by
 * the subclass; getMessage returns the last value set, which is null before that. The static
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with the
 * item_message_sent layout, filling in DataBindingUtil.getDefaultComponent() when no component is
 * passed.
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

public abstract class ItemMessageSentBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtSender;

  @Bindable
  protected MessagesModel.Chat.Data mMessage;

  /**
   * Receives the three text views already found and cast by the subclass constructor.
   */
  protected ItemMessageSentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtDate, TextView txtMessage, TextView txtSender) {
    super(_bindingComponent, _root, _localFieldCount);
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
  public static ItemMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding class registered for item_message_sent, cast to this
    // type.
    return ViewDataBinding.<ItemMessageSentBinding>inflateInternal(inflater, R.layout.item_message_sent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller places the returned root view.
    return ViewDataBinding.<ItemMessageSentBinding>inflateInternal(inflater, R.layout.item_message_sent, null, false, component);
  }

  public static ItemMessageSentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageSentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMessageSentBinding)bind(component, view, R.layout.item_message_sent);
  }
}
