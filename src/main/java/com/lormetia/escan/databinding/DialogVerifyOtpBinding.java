/*
 * Wraps an inflated dialog_verify_otp view tree rooted at a ConstraintLayout and exposes its
 * Button, its TextInputEditText with the TextInputLayout around it, an ImageView, a LinearLayout,
 * a ProgressBar and two TextViews as final fields. inflate builds the tree from the layout
 * resource and passes the root to bind. bind resolves each child by ID and returns an instance
 * only when all eight are present; otherwise it throws.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetia.escan.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText edtOtp;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextInputLayout layoutOtp;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtResendCode;

  @NonNull
  public final TextView txtTime;

  private DialogVerifyOtpBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextInputEditText edtOtp, @NonNull ImageView imgClose,
      @NonNull TextInputLayout layoutOtp, @NonNull LinearLayout layoutTop,
      @NonNull ProgressBar progressBar, @NonNull TextView txtResendCode,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtOtp = edtOtp;
    this.imgClose = imgClose;
    this.layoutOtp = layoutOtp;
    this.layoutTop = layoutTop;
    this.progressBar = progressBar;
    this.txtResendCode = txtResendCode;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_verify_otp, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly; the root is
    // attached by hand so bind still receives the inflated view rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyOtpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID first, so leaving the block reports exactly the view that was
    // absent, for example txt_time when all the views before it were found.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_otp;
      TextInputEditText edtOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_otp;
      TextInputLayout layoutOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtp == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_resend_code;
      TextView txtResendCode = ViewBindings.findChildViewById(rootView, id);
      if (txtResendCode == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout here means getRoot can return that type without
      // callers casting.
      return new DialogVerifyOtpBinding((ConstraintLayout) rootView, btnSubmit, edtOtp, imgClose,
          layoutOtp, layoutTop, progressBar, txtResendCode, txtTime);
    }
    // The integer ID becomes a full resource name so the exception message points at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
