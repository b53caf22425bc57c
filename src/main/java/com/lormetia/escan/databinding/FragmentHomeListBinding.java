/*
 * Gives the home list screen typed access to its fourteen views, so callers use fields instead of
 * looking each view up. Both inflate overloads build the view tree from fragment_home_list and
 * pass its root to bind. bind resolves every view by ID beneath that root and hands them all to
 * the private constructor. Code that already has a tree can call bind directly. A single missing
 * view stops construction with an exception, so a built instance has every field set.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetia.escan.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding for fragment_home_list: the same search bar and quick filters as the map, a result
 * list with its progress bar, an info row for errors and empty results, and the map button.
 */
public final class FragmentHomeListBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so a layout whose top element has another type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnConvertToMap;

  @NonNull
  public final MaterialButton btnRent;

  @NonNull
  public final MaterialButton btnSale;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgClearFilter;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutTypes;

  @NonNull
  public final LinearProgressIndicator progressLinear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final ImageView viewFilter;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the references are
   * stored without further checks.
   */
  private FragmentHomeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnConvertToMap, @NonNull MaterialButton btnRent,
      @NonNull MaterialButton btnSale, @NonNull ImageView btnSearch, @NonNull EditText edtSearch,
      @NonNull ImageView imgClearFilter, @NonNull ImageView imgInfo,
      @NonNull LinearLayout layoutInfo, @NonNull LinearLayout layoutTypes,
      @NonNull LinearProgressIndicator progressLinear, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtMessage, @NonNull TextView txtType, @NonNull ImageView viewFilter) {
    this.rootView = rootView;
    this.btnConvertToMap = btnConvertToMap;
    this.btnRent = btnRent;
    this.btnSale = btnSale;
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.imgClearFilter = imgClearFilter;
    this.imgInfo = imgInfo;
    this.layoutInfo = layoutInfo;
    this.layoutTypes = layoutTypes;
    this.progressLinear = progressLinear;
    this.recyclerView = recyclerView;
    this.txtMessage = txtMessage;
    this.txtType = txtType;
    this.viewFilter = viewFilter;
  }

  /**
   * Returns the view bind received, typed as ConstraintLayout rather than plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container until it is added somewhere.
   */
  @NonNull
  public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the inflated root rather than the
    // parent. The parent is still passed so that layout parameters for the root are generated from
    // it.
    View root = inflater.inflate(R.layout.fragment_home_list, parent, false);
    // Passing true with a null parent ends in a NullPointerException on addView, so attaching
    // needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeListBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // Any null result breaks out of this labelled block past the return, and id still holds the
    // failing lookup's ID. Only the first missing view in this order is reported: if btn_rent and
    // txt_type were both absent, the exception would name btn_rent.
    missingId: {
      id = R.id.btn_convert_to_map;
      // Searches the descendants of rootView for the ID. The result is checked against the
      // declared type on assignment, so a view of another class under this ID throws
      // ClassCastException instead of yielding null.
      FloatingActionButton btnConvertToMap = ViewBindings.findChildViewById(rootView, id);
      if (btnConvertToMap == null) {
        break missingId;
      }

      id = R.id.btn_rent;
      MaterialButton btnRent = ViewBindings.findChildViewById(rootView, id);
      if (btnRent == null) {
        break missingId;
      }

      id = R.id.btn_sale;
      MaterialButton btnSale = ViewBindings.findChildViewById(rootView, id);
      if (btnSale == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img_clear_filter;
      ImageView imgClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgClearFilter == null) {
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

      id = R.id.layout_types;
      LinearLayout layoutTypes = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypes == null) {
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

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.view_filter;
      ImageView viewFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewFilter == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views.
      return new FragmentHomeListBinding((ConstraintLayout) rootView, btnConvertToMap, btnRent,
          btnSale, btnSearch, edtSearch, imgClearFilter, imgInfo, layoutInfo, layoutTypes,
          progressLinear, recyclerView, txtMessage, txtType, viewFilter);
    }
    // Turns the numeric ID back into its full resource name, so the exception text names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
