/*
 * Inflates or wraps the splash layout and resolves its ten named children into final fields. bind
 * checks them in a fixed order: the two language buttons, the negative and positive buttons, the
 * image, three containers, the progress bar and the message text. It throws for the first one that
 * is absent, and later ones are not looked up. The views are then passed by position to the
 * constructor, whose parameter order must match.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetia.escan.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds typed references to the views of the splash layout: logo, progress, the update or
 * maintenance message with its buttons, and the language choice.
 */
public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as a ConstraintLayout, narrower than the View of
   * the interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnArabic;

  @NonNull
  public final MaterialButton btnEnglish;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtMessage;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnArabic, @NonNull MaterialButton btnEnglish,
      @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive,
      @NonNull ImageView imageView, @NonNull LinearLayout languageLayout,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutInfo,
      @NonNull ProgressBar progressBar, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btnArabic = btnArabic;
    this.btnEnglish = btnEnglish;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.imageView = imageView;
    this.languageLayout = languageLayout;
    this.layoutButtons = layoutButtons;
    this.layoutInfo = layoutInfo;
    this.progressBar = progressBar;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards only when asked, so parent supplies layout params
    // either way; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives the break.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id names the view that was missing.
      id = R.id.btn_arabic;
      // The search covers the views below rootView, not rootView itself.
      MaterialButton btnArabic = ViewBindings.findChildViewById(rootView, id);
      if (btnArabic == null) {
        break missingId;
      }

      id = R.id.btn_english;
      MaterialButton btnEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnEnglish == null) {
        break missingId;
      }

      id = R.id.btn_negative;
      MaterialButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // The returned type is not checked inside the lookup, so a view of another type with this id
      // fails with ClassCastException at this assignment.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.language_layout;
      LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root cast throws if the layout root is not
      // a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, btnArabic, btnEnglish,
          btnNegative, btnPositive, imageView, languageLayout, layoutButtons, layoutInfo,
          progressBar, txtMessage);
    }
    // getResourceName gives the fully qualified package:type/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as a NullPointerException at bind time, not on the view's
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
