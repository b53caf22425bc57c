/*
 * Binds the reset-password sheet's views once by id: the submit button, the two password fields
 * with their TextInputLayout holders, the close icon and a progress bar. bind checks all seven in
 * a fixed order and throws on the first absent one, so a returned binding always holds non-null
 * references.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetia.escan.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed view references for the reset-password sheet: the new password, its confirmation and the
 * close icon.
 */
public final class DialogResetPasswordBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind; getRoot returns it so the caller can place the whole
   * sheet.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText edtNewPassword;

  @NonNull
  public final TextInputEditText edtRenewPassword;

  @NonNull
  public final ImageView imgClose;

  /**
   * Each TextInputLayout is kept apart from its edit text, so settings that belong to the layout,
   * such as an error, can be applied to it.
   */
  @NonNull
  public final TextInputLayout layoutNewPassword;

  @NonNull
  public final TextInputLayout layoutRenewPassword;

  @NonNull
  public final ProgressBar progressBar;

  private DialogResetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextInputEditText edtNewPassword, @NonNull TextInputEditText edtRenewPassword,
      @NonNull ImageView imgClose, @NonNull TextInputLayout layoutNewPassword,
      @NonNull TextInputLayout layoutRenewPassword, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtNewPassword = edtNewPassword;
    this.edtRenewPassword = edtRenewPassword;
    this.imgClose = imgClose;
    this.layoutNewPassword = layoutNewPassword;
    this.layoutRenewPassword = layoutRenewPassword;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without a container's layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards makes bind see the inflated root, not the
    // parent; with attachToParent true a null parent throws.
    View root = inflater.inflate(R.layout.dialog_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetPasswordBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the ID of the first missing view, so that the
    // exception message names it.
    int id;
    missingId: {
      // Lookups run in this order; if several views are absent, the exception names the earliest,
      // for example btn_submit before progress_bar.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_new_password;
      TextInputEditText edtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPassword == null) {
        break missingId;
      }

      id = R.id.edt_renew_password;
      TextInputEditText edtRenewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtRenewPassword == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_new_password;
      TextInputLayout layoutNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewPassword == null) {
        break missingId;
      }

      id = R.id.layout_renew_password;
      TextInputLayout layoutRenewPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutRenewPassword == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All seven views were found; the root cast throws ClassCastException unless the layout's
      // root is a ConstraintLayout.
      return new DialogResetPasswordBinding((ConstraintLayout) rootView, btnSubmit, edtNewPassword,
          edtRenewPassword, imgClose, layoutNewPassword, layoutRenewPassword, progressBar);
    }
    // Resource name of the id held when the block was left, for example the progress bar's name if
    // only it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
