/*
 * View binding for the properties screen: a ConstraintLayout root with eleven required children.
 * These are a FloatingActionButton, a Button, an ImageView, three LinearLayouts, a
 * LinearProgressIndicator, a RecyclerView, an AppCompatSpinner, a SwipeRefreshLayout and a
 * TextView. inflate builds the layout and passes the root to bind, which looks up each child in a
 * fixed order and stores it as a public final field. The first child that cannot be found stops
 * the lookup and produces a NullPointerException carrying that view's resource name. When several
 * are missing, the order decides which id is reported.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetia.escan.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class PropertiesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnConvertToMap;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final LinearProgressIndicator progressLinear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner spinnerSort;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtMessage;

  /**
   * Private, so instances come only from bind, which checks that every argument was found before
   * calling this.
   */
  private PropertiesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnConvertToMap, @NonNull Button btnLogin,
      @NonNull ImageView imgInfo, @NonNull LinearLayout layoutInfo, @NonNull LinearLayout layoutLogin,
      @NonNull LinearLayout layoutSort, @NonNull LinearProgressIndicator progressLinear,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatSpinner spinnerSort,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btnConvertToMap = btnConvertToMap;
    this.btnLogin = btnLogin;
    this.imgInfo = imgInfo;
    this.layoutInfo = layoutInfo;
    this.layoutLogin = layoutLogin;
    this.layoutSort = layoutSort;
    this.progressLinear = progressLinear;
    this.recyclerView = recyclerView;
    this.spinnerSort = spinnerSort;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertiesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertiesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the root explicitly gives bind the layout root
    // in both cases, since an attached inflate would return the parent.
    View root = inflater.inflate(R.layout.properties_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertiesFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookup order: map button, login button, info image, the info, login and sort layouts,
    // progress, list, spinner, refresh layout, message. For example, if both img_info and
    // txt_message are absent, the exception names img_info because it is checked first.
    missingId: {
      id = R.id.btn_convert_to_map;
      // findChildViewById searches the descendants of rootView for this id and returns null when
      // none match, which sends control to the exception below.
      FloatingActionButton btnConvertToMap = ViewBindings.findChildViewById(rootView, id);
      if (btnConvertToMap == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_login;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.layout_sort;
      LinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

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

      id = R.id.spinner_sort;
      AppCompatSpinner spinnerSort = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSort == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root must be a ConstraintLayout, or
      // the cast throws.
      return new PropertiesFragmentBinding((ConstraintLayout) rootView, btnConvertToMap, btnLogin,
          imgInfo, layoutInfo, layoutLogin, layoutSort, progressLinear, recyclerView, spinnerSort,
          swipeRefreshLayout, txtMessage);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
