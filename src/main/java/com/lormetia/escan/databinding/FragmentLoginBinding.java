/*
 * Gives the login screen's code direct, typed access to its input fields, progress bar, button and
 * text links. Inflating builds the tree from fragment_login and passes its root to bind. bind
 * finds the nine child views by ID and hands them to the private constructor. A tree that is
 * already inflated can go straight to bind. A missing view stops construction with an exception
 * naming its ID, so every public field of a built instance is non-null.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetia.escan.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

/**
 * Typed view references for the login screen: country picker, phone and password fields, and the
 * links to sign up and to password recovery.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView, so the login layout's top element must be one or
   * binding fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * Typed as the picker library's own view, so bind throws ClassCastException if the layout places
   * a different view class under country_code.
   */
  @NonNull
  public final CountryCodePicker countryCode;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final TextInputLayout layoutPhone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtForget;

  @NonNull
  public final TextView txtSignup;

  private FragmentLoginBinding(@NonNull NestedScrollView rootView, @NonNull Button btnLogin,
      @NonNull CountryCodePicker countryCode, @NonNull TextInputEditText edtPassword,
      @NonNull TextInputEditText edtPhone, @NonNull TextInputLayout layoutPassword,
      @NonNull TextInputLayout layoutPhone, @NonNull ProgressBar progressBar,
      @NonNull TextView txtForget, @NonNull TextView txtSignup) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.countryCode = countryCode;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.layoutPassword = layoutPassword;
    this.layoutPhone = layoutPhone;
    this.progressBar = progressBar;
    this.txtForget = txtForget;
    this.txtSignup = txtSignup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the login root itself. The parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // Passing true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the ID of the first missing view, so that the
    // exception message names it.
    int id;
    // A null lookup breaks past the return to the throw below, so only the first missing view in
    // this order is reported, from btn_login through txt_signup.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.country_code;
      CountryCodePicker countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      // Unlike the other IDs, which use underscores, this one is camel case, so the layout must
      // declare it with exactly the spelling edtPassword.
      id = R.id.edtPassword;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      TextInputEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.layout_password;
      TextInputLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      TextInputLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_forget;
      TextView txtForget = ViewBindings.findChildViewById(rootView, id);
      if (txtForget == null) {
        break missingId;
      }

      id = R.id.txt_signup;
      TextView txtSignup = ViewBindings.findChildViewById(rootView, id);
      if (txtSignup == null) {
        break missingId;
      }

      // Reached only after all nine views were found.
      return new FragmentLoginBinding((NestedScrollView) rootView, btnLogin, countryCode,
          edtPassword, edtPhone, layoutPassword, layoutPhone, progressBar, txtForget, txtSignup);
    }
    // Converts the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
