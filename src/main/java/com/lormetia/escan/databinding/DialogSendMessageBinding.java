/*
 * Binds the message sheet's send button, text field and cancel icon by id so callers can read and
 * wire them directly; bind either returns all three or throws.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetia.escan.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding for dialog_send_message: the message to the lister, send and cancel.
 */
public final class DialogSendMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSendMessage;

  /**
   * Message text field; the binding stores no text of its own, so the caller reads the message
   * from this view.
   */
  @NonNull
  public final TextInputEditText edtMessage;

  @NonNull
  public final ImageView imgCancel;

  private DialogSendMessageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSendMessage, @NonNull TextInputEditText edtMessage,
      @NonNull ImageView imgCancel) {
    this.rootView = rootView;
    this.btnSendMessage = btnSendMessage;
    this.edtMessage = edtMessage;
    this.imgCancel = imgCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching with addView rather than through the inflater keeps the returned view as the
    // layout root that bind needs; attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_send_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendMessageBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_send_message;
      // Lookups go send button, text field, cancel icon; the first absent one leaves id set to its
      // value.
      MaterialButton btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.edt_message;
      TextInputEditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      // Only reached with all three views present; the root must be a LinearLayout for the cast.
      return new DialogSendMessageBinding((LinearLayout) rootView, btnSendMessage, edtMessage,
          imgCancel);
    }
    // For example, when edt_message is absent its resource name goes into the message and the icon
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
