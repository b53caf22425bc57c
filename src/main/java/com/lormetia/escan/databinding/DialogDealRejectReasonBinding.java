/*
 * Binds the four views of the dialog_deal_reject_reason layout (a reject button, a reason
 * EditText, a cancel image and a title) to final fields. inflate creates the tree, and bind checks
 * each id in turn. bind either returns the binding or throws with the name of the first id it
 * cannot find.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetia.escan.R;

public final class DialogDealRejectReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores references without checks; bind supplies views it has already found to be non-null.
   */
  private DialogDealRejectReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnReject, @NonNull EditText edtReason, @NonNull ImageView imgCancel,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnReject = btnReject;
    this.edtReason = edtReason;
    this.imgCancel = imgCancel;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDealRejectReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDealRejectReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the value returned is the new root that bind
    // needs. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_deal_reject_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDealRejectReasonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Order matters only for the error: if both edt_reason and txt_title are missing, id stops at
    // R.id.edt_reason, and that is the id reported.
    missingId: {
      id = R.id.btn_reject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.edt_reason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogDealRejectReasonBinding((ConstraintLayout) rootView, btnReject, edtReason,
          imgCancel, txtTitle);
    }
    // The resource name replaces the raw int in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
