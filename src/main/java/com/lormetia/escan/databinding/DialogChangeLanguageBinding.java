/*
 * Inflates or wraps the language dialog's layout and exposes its LinearLayout root, two
 * MaterialButtons and an ImageView as final fields. Both inflate overloads end in bind. bind finds
 * each child by id, stops at the first one that is absent and throws a NullPointerException naming
 * it, so a constructed instance always holds all three views.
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

import com.google.android.material.button.MaterialButton;
import com.lormetia.escan.R;

/**
 * View binding for dialog_change_language: close, and the Arabic and English buttons.
 */
public final class DialogChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnArabic;

  @NonNull
  public final MaterialButton btnEnglish;

  @NonNull
  public final ImageView imgCancel;

  private DialogChangeLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnArabic, @NonNull MaterialButton btnEnglish,
      @NonNull ImageView imgCancel) {
    this.rootView = rootView;
    this.btnArabic = btnArabic;
    this.btnEnglish = btnEnglish;
    this.imgCancel = imgCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are built from the root's layout_ attributes, so the
    // caller's container supplies them when the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams are made from it. Attaching is done by hand below,
    // so bind always gets the inflated root and not the parent. With attachToParent true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeLanguageBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_arabic;
      MaterialButton btnArabic = ViewBindings.findChildViewById(rootView, id);
      if (btnArabic == null) {
        break missingId;
      }

      id = R.id.btn_english;
      MaterialButton btnEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnEnglish == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top view must be a LinearLayout or a
      // ClassCastException follows.
      return new DialogChangeLanguageBinding((LinearLayout) rootView, btnArabic, btnEnglish,
          imgCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
