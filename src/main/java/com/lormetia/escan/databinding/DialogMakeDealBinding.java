/*
 * Holds direct references to the send button and cancel icon of dialog_make_deal, found once by id
 * so callers need no lookups of their own.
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

/**
 * View binding for dialog_make_deal: the deal request text, send and cancel.
 */
public final class DialogMakeDealBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to LinearLayout, so this is the
   * same object the caller passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final ImageView imgCancel;

  private DialogMakeDealBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSend,
      @NonNull ImageView imgCancel) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.imgCancel = imgCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMakeDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMakeDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root as the inflated layout itself
    // rather than the parent, while parent can still supply layout params; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_make_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMakeDealBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_send;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new DialogMakeDealBinding((LinearLayout) rootView, btnSend, imgCancel);
    }
    // getResourceName turns the id of the first view not found, such as R.id.img_cancel when only
    // the button exists, into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
