/*
 * Binds the contact form's views to typed fields under a NestedScrollView root. inflate builds the
 * tree from fragment_contact_us and passes it to bind. bind resolves ten children in a fixed order
 * and either returns a binding with all of them or throws an exception naming the first one
 * missing. Each input field has its own TextInputLayout field as well as its edit text, so callers
 * can reach both.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetia.escan.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed view references for the contact form: reason, name, email and message, and the link to the
 * support screen.
 */
public final class FragmentContactUsBinding implements ViewBinding {
  /**
   * The root type is NestedScrollView here, not LinearLayout, so getRoot returns that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtMessage;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputLayout layoutMessage;

  @NonNull
  public final TextInputLayout layoutName;

  @NonNull
  public final RadioButton radioQuestion;

  @NonNull
  public final TextView txtSupport;

  /**
   * The constructor is private and only bind calls it, once every view has been found non-null.
   */
  private FragmentContactUsBinding(@NonNull NestedScrollView rootView, @NonNull Button btnSend,
      @NonNull TextInputEditText edtEmail, @NonNull TextInputEditText edtMessage,
      @NonNull TextInputEditText edtName, @NonNull RadioGroup groupType,
      @NonNull TextInputLayout layoutEmail, @NonNull TextInputLayout layoutMessage,
      @NonNull TextInputLayout layoutName, @NonNull RadioButton radioQuestion,
      @NonNull TextView txtSupport) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtEmail = edtEmail;
    this.edtMessage = edtMessage;
    this.edtName = edtName;
    this.groupType = groupType;
    this.layoutEmail = layoutEmail;
    this.layoutMessage = layoutMessage;
    this.layoutName = layoutName;
    this.radioQuestion = radioQuestion;
    this.txtSupport = txtSupport;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching happens below on request, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the ID of the first missing view, so that the
    // exception message names it.
    int id;
    // The lookup order, from btn_send to txt_support, decides which view is reported when several
    // are missing. For example, if both edt_name and layout_email are absent, only edt_name is
    // named.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edt_email;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_message;
      TextInputEditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.edt_name;
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = ViewBindings.findChildViewById(rootView, id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.layout_email;
      TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_message;
      TextInputLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.layout_name;
      TextInputLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      // Only this one radio button gets a field; the rest of the group is reached through
      // groupType.
      id = R.id.radio_question;
      RadioButton radioQuestion = ViewBindings.findChildViewById(rootView, id);
      if (radioQuestion == null) {
        break missingId;
      }

      id = R.id.txt_support;
      TextView txtSupport = ViewBindings.findChildViewById(rootView, id);
      if (txtSupport == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a NestedScrollView. It is reached only
      // after all ten lookups succeed.
      return new FragmentContactUsBinding((NestedScrollView) rootView, btnSend, edtEmail,
          edtMessage, edtName, groupType, layoutEmail, layoutMessage, layoutName, radioQuestion,
          txtSupport);
    }
    // The numeric id is turned into its package:type/name form so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
