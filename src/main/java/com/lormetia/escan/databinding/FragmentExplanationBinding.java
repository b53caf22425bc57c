/*
 * Binds the title, message, navigation text and cancel button of the fragment_explanation layout
 * to typed fields under a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * finds the four views in a fixed order and returns a binding, or throws an exception naming the
 * first one missing.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetia.escan.R;

/**
 * A view binding for the fragment_explanation.xml layout resource file.
 */
public final class FragmentExplanationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtNavigate;

  @NonNull
  public final TextView txtTitle;

  /**
   * The constructor is only reachable from bind, so all four views are set together and none is
   * null.
   */
  private FragmentExplanationBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull TextView txtMessage, @NonNull TextView txtNavigate, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.txtMessage = txtMessage;
    this.txtNavigate = txtNavigate;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. Attaching is done below on request, and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExplanationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view.
    // For example, if txt_navigate and txt_title are both absent, id is R.id.txt_navigate.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_navigate;
      TextView txtNavigate = ViewBindings.findChildViewById(rootView, id);
      if (txtNavigate == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. It is reached only after
      // every lookup succeeds.
      return new FragmentExplanationBinding((LinearLayout) rootView, btnCancel, txtMessage,
          txtNavigate, txtTitle);
    }
    // The id is resolved to its package:type/name form so the message can name the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
