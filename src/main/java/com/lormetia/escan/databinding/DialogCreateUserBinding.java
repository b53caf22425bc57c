/*
 * Holds typed references to the views of the dialog_create_user layout: a submit button, a cancel
 * image, name and phone inputs with their TextInputLayout wrappers, a LinearLayout named
 * layoutPhoneParent, a CountryCodePicker from the com.hbb20 library, and two text views. Either
 * inflate overload creates the tree from the layout and passes it to bind. bind builds the binding
 * only when all ten ids resolve, and otherwise throws with the first missing one.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * Instances come only from bind, because the constructor is private.
 */
public final class DialogCreateUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CountryCodePicker countryCode;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final TextInputLayout layoutName;

  @NonNull
  public final TextInputLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutPhoneParent;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Assigns plainly in parameter order. The call in bind must keep the same order, because several
   * parameters share a type (two TextInputEditText, two TextInputLayout and two TextView), and a
   * swap would still compile while pointing fields at the wrong views.
   */
  private DialogCreateUserBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull CountryCodePicker countryCode, @NonNull TextInputEditText edtName,
      @NonNull TextInputEditText edtPhone, @NonNull ImageView imgCancel,
      @NonNull TextInputLayout layoutName, @NonNull TextInputLayout layoutPhone,
      @NonNull LinearLayout layoutPhoneParent, @NonNull TextView txtSubTitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.countryCode = countryCode;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.imgCancel = imgCancel;
    this.layoutName = layoutName;
    this.layoutPhone = layoutPhone;
    this.layoutPhoneParent = layoutPhoneParent;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view the binding was built on; callers attach or show this view rather than any
    // of the fields.
    return rootView;
  }

  @NonNull
  public static DialogCreateUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called without attaching, because an attaching call would return
    // parent instead of the new root. Attachment happens afterwards through addView, and a true
    // flag with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_create_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // ViewBindings.findChildViewById searches below the root for each id, and the first null
    // breaks out with id still holding that lookup's id. Example: a layout without edt_phone
    // passes btn_submit, country_code and edt_name, then jumps to the throw with id set to
    // R.id.edt_phone.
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

      id = R.id.edt_name;
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      TextInputEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.layout_name;
      TextInputLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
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

      id = R.id.txt_sub_title;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws a ClassCastException
      // after all ten lookups succeed.
      return new DialogCreateUserBinding((ConstraintLayout) rootView, btnSubmit, countryCode,
          edtName, edtPhone, imgCancel, layoutName, layoutPhone, layoutPhoneParent, txtSubTitle,
          txtTitle);
    }
    // Converts the int id into its package:id/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
