/*
 * Binds three views of the fragment_edit_note layout to typed fields under a LinearLayout root.
 * inflate creates the tree and hands it to bind. bind finds each view in order and either returns
 * a binding with all three or throws an exception naming the first absent one. The cancel control
 * is an ImageView, not a button, so its click handling goes through the plain View API.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetia.escan.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding for fragment_edit_note: the note field, save and cancel.
 */
public final class FragmentEditNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText edtNotes;

  @NonNull
  public final ImageView imgCancel;

  /**
   * The constructor is private, so instances only come from bind with all three references
   * non-null.
   */
  private FragmentEditNoteBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSave,
      @NonNull TextInputEditText edtNotes, @NonNull ImageView imgCancel) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtNotes = edtNotes;
    this.imgCancel = imgCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters; it is attached below only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_edit_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditNoteBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // The order is btn_save, edt_notes, then img_cancel. If btn_save is missing, the other two are
    // never searched and only btn_save is named.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_notes;
      TextInputEditText edtNotes = ViewBindings.findChildViewById(rootView, id);
      if (edtNotes == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three lookups have succeeded.
      return new FragmentEditNoteBinding((LinearLayout) rootView, btnSave, edtNotes, imgCancel);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
