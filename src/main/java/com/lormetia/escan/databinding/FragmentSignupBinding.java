/*
 * Wraps the views of the sign-up layout so callers get typed, non-null fields instead of repeated
 * lookups. The inflate methods create the layout and hand its root to bind, which finds each of
 * the eighteen child views by id. bind succeeds only when every one of those views is present, and
 * then builds the object in one step. The fields are final, so each instance stays tied to the
 * view tree it was built from. If any view is absent, bind reports the first missing id by name
 * and builds nothing.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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
 * Holds one reference per child view of the sign-up layout, plus the root scroll container
 * returned by getRoot.
 */
public final class FragmentSignupBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to NestedScrollView, so the
   * layout root must be that type or bind throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSignup;

  @NonNull
  public final CheckBox checkboxNewsletter;

  @NonNull
  public final CheckBox checkboxTerms;

  @NonNull
  public final CountryCodePicker countryCode;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputLayout layoutName;

  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final TextInputLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutPhoneParent;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtAccount;

  @NonNull
  public final TextView txtLogin;

  @NonNull
  public final TextView txtTerms;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentSignupBinding(@NonNull NestedScrollView rootView, @NonNull Button btnSignup,
      @NonNull CheckBox checkboxNewsletter, @NonNull CheckBox checkboxTerms,
      @NonNull CountryCodePicker countryCode, @NonNull TextInputEditText edtEmail,
      @NonNull TextInputEditText edtName, @NonNull TextInputEditText edtPassword,
      @NonNull TextInputEditText edtPhone, @NonNull TextInputLayout layoutEmail,
      @NonNull TextInputLayout layoutName, @NonNull TextInputLayout layoutPassword,
      @NonNull TextInputLayout layoutPhone, @NonNull LinearLayout layoutPhoneParent,
      @NonNull LinearLayout layoutTop, @NonNull ProgressBar progressBar,
      @NonNull TextView txtAccount, @NonNull TextView txtLogin, @NonNull TextView txtTerms) {
    this.rootView = rootView;
    this.btnSignup = btnSignup;
    this.checkboxNewsletter = checkboxNewsletter;
    this.checkboxTerms = checkboxTerms;
    this.countryCode = countryCode;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.layoutEmail = layoutEmail;
    this.layoutName = layoutName;
    this.layoutPassword = layoutPassword;
    this.layoutPhone = layoutPhone;
    this.layoutPhoneParent = layoutPhoneParent;
    this.layoutTop = layoutTop;
    this.progressBar = progressBar;
    this.txtAccount = txtAccount;
    this.txtLogin = txtLogin;
    this.txtTerms = txtTerms;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because with true LayoutInflater returns the
    // parent instead of the new root, and bind needs the layout root itself.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs, so a bind failure still leaves it in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id just tried, so the
    // code after the block knows which view was missing; lookups run in a fixed order and only the
    // first missing one is reported.
    missingId: {
      id = R.id.btn_signup;
      // Searches under rootView for the id and returns null when nothing matches, which is what
      // the check below relies on.
      Button btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.checkbox_newsletter;
      CheckBox checkboxNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNewsletter == null) {
        break missingId;
      }

      id = R.id.checkbox_terms;
      CheckBox checkboxTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTerms == null) {
        break missingId;
      }

      id = R.id.country_code;
      CountryCodePicker countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.edt_email;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_name;
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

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

      id = R.id.layout_email;
      TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_name;
      TextInputLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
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

      id = R.id.layout_phone_parent;
      LinearLayout layoutPhoneParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneParent == null) {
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

      id = R.id.txt_account;
      TextView txtAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtAccount == null) {
        break missingId;
      }

      id = R.id.txt_login;
      TextView txtLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtLogin == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view.
      return new FragmentSignupBinding((NestedScrollView) rootView, btnSignup, checkboxNewsletter,
          checkboxTerms, countryCode, edtEmail, edtName, edtPassword, edtPhone, layoutEmail,
          layoutName, layoutPassword, layoutPhone, layoutPhoneParent, layoutTop, progressBar,
          txtAccount, txtLogin, txtTerms);
    }
    // Turns the numeric id of the failed lookup into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers cannot get a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
