/*
 * Gives typed, non-null access to the seven views of a layout with a ScrollView root: two buttons,
 * a logo image, two linear layouts and two text views. Either inflate overload builds the view
 * tree and passes it to bind. bind looks up each id in a fixed order and returns a binding only
 * when all seven are found; otherwise it throws a NullPointerException naming the first id it
 * could not find.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetia.escan.R;

/**
 * A view binding for the fragment_add.xml layout resource file.
 */
public final class FragmentAddBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtSubTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so no field is
   * ever null.
   */
  private FragmentAddBinding(@NonNull ScrollView rootView, @NonNull Button btnAdd,
      @NonNull Button btnLogin, @NonNull ImageView imgLogo, @NonNull LinearLayout layoutLogin,
      @NonNull LinearLayout layoutMain, @NonNull TextView txtInfo, @NonNull TextView txtSubTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnLogin = btnLogin;
    this.imgLogo = imgLogo;
    this.layoutLogin = layoutLogin;
    this.layoutMain = layoutMain;
    this.txtInfo = txtInfo;
    this.txtSubTitle = txtSubTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the returned view is the layout root itself, which
    // bind needs; the parent still supplies layout parameters. When attachToParent is true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup failure breaks out of this labeled block while id still holds the failing id,
    // which the code after the block turns into the error message.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layout_login;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_sub_title;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root type throws a ClassCastException here.
      return new FragmentAddBinding((ScrollView) rootView, btnAdd, btnLogin, imgLogo, layoutLogin,
          layoutMain, txtInfo, txtSubTitle);
    }
    // Converts the numeric id into its full resource name, so the message names the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
