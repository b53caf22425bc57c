/*
 * Wraps the forgotten-password dialog's ConstraintLayout root and holds final references to a
 * submit button, a CountryCodePicker, the phone field with its TextInputLayout, and a progress
 * bar. inflate always inflates dialog_forget_password unattached and then calls bind. bind
 * resolves the five views in order and either returns a complete binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetia.escan.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

/**
 * Typed view references for the forgotten-password sheet: country picker, phone field and submit
 * button.
 */
public final class DialogForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CountryCodePicker countryCode;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final TextInputLayout layoutPhone;

  @NonNull
  public final ProgressBar progressBar;

  private DialogForgetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull CountryCodePicker countryCode, @NonNull TextInputEditText edtPhone,
      @NonNull TextInputLayout layoutPhone, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.countryCode = countryCode;
    this.edtPhone = edtPhone;
    this.layoutPhone = layoutPhone;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no LayoutParams are built from the root's layout_ attributes, so the
    // caller's container supplies them when the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, which bind
    // needs. Attachment follows by hand, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgetPasswordBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the ID of the first missing view, so that the
    // exception message names it.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.country_code;
      CountryCodePicker countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      TextInputEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      // The lookup is by id only, and the result is assigned to TextInputLayout with no type
      // check. A different widget with this id fails with ClassCastException.
      TextInputLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top view must be a ConstraintLayout.
      return new DialogForgetPasswordBinding((ConstraintLayout) rootView, btnSubmit, countryCode,
          edtPhone, layoutPhone, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
