/*
 * Finds the conversation screen's send icon, message field, linear progress bar and message list
 * once by id and exposes them as fields. bind checks them in order and either returns a full
 * binding or throws naming the first absent one.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetia.escan.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Typed view references for one conversation: the message list, the input field and the send
 * button.
 */
public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView rather than a Button; bind throws ClassCastException if the view with this id is
   * not an ImageView.
   */
  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final EditText edtMessage;

  /**
   * Material LinearProgressIndicator; this class only exposes it and never shows or hides it.
   */
  @NonNull
  public final LinearProgressIndicator progressLinear;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnSend,
      @NonNull EditText edtMessage, @NonNull LinearProgressIndicator progressLinear,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtMessage = edtMessage;
    this.progressLinear = progressLinear;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the fragment_chat root itself; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the ID of the first missing view, so that the
    // exception message names it.
    int id;
    missingId: {
      id = R.id.btn_send;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edt_message;
      EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      // Checked after btn_send and edt_message, so a layout missing all three reports btn_send.
      id = R.id.progress_linear;
      LinearProgressIndicator progressLinear = ViewBindings.findChildViewById(rootView, id);
      if (progressLinear == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of fragment_chat.
      return new FragmentChatBinding((ConstraintLayout) rootView, btnSend, edtMessage,
          progressLinear, recyclerView);
    }
    // Turns the id left from the failed lookup, for example R.id.recycler_view, into its full
    // resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
