/*
 * Binds seventeen views of the fragment_home layout to public final fields under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind. bind searches for each view
 * in a fixed order and stops at the first one missing, throwing an exception that names it.
 * Callers get either a binding with every field non-null or no binding at all. The fields point
 * into the tree returned by getRoot, so they are only meaningful while that tree is in use.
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

/**
 * View binding for fragment_home: the search bar with the sale/rent and unit-type quick filters,
 * the map buttons, the loading row and the results ribbon. The map itself is a fragment tag and
 * has no field.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, and getRoot returns it as that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnConvertToList;

  /**
   * Although named like buttons, btnMapType, btnMyLocation, btnRadiusFilter and btnSearch are
   * ImageViews. Only btnRent and btnSale are MaterialButtons, and btnConvertToList is a
   * FloatingActionButton.
   */
  @NonNull
  public final ImageView btnMapType;

  @NonNull
  public final ImageView btnMyLocation;

  @NonNull
  public final ImageView btnRadiusFilter;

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
  public final ImageView imgDropMarker;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final LinearLayout layoutTypes;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtHelp;

  @NonNull
  public final TextView txtResultCount;

  @NonNull
  public final TextView txtType;

  /**
   * viewFilter is an ImageView despite its name, so image methods apply to it directly.
   */
  @NonNull
  public final ImageView viewFilter;

  /**
   * The constructor is private and only bind calls it, passing all seventeen views after each was
   * found non-null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnConvertToList, @NonNull ImageView btnMapType,
      @NonNull ImageView btnMyLocation, @NonNull ImageView btnRadiusFilter,
      @NonNull MaterialButton btnRent, @NonNull MaterialButton btnSale,
      @NonNull ImageView btnSearch, @NonNull EditText edtSearch, @NonNull ImageView imgClearFilter,
      @NonNull ImageView imgDropMarker, @NonNull LinearLayout layoutLoading,
      @NonNull LinearLayout layoutTypes, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtHelp, @NonNull TextView txtResultCount, @NonNull TextView txtType,
      @NonNull ImageView viewFilter) {
    this.rootView = rootView;
    this.btnConvertToList = btnConvertToList;
    this.btnMapType = btnMapType;
    this.btnMyLocation = btnMyLocation;
    this.btnRadiusFilter = btnRadiusFilter;
    this.btnRent = btnRent;
    this.btnSale = btnSale;
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.imgClearFilter = imgClearFilter;
    this.imgDropMarker = imgDropMarker;
    this.layoutLoading = layoutLoading;
    this.layoutTypes = layoutTypes;
    this.recyclerView = recyclerView;
    this.txtHelp = txtHelp;
    this.txtResultCount = txtResultCount;
    this.txtType = txtType;
    this.viewFilter = viewFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root gets no container layout parameters and
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only. It is attached below when attachToParent is true,
    // and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // Seventeen lookups run from btn_convert_to_list to view_filter, each storing its id first.
    // For example, if btn_sale is present but btn_search and txt_help are absent, the break
    // happens at btn_search. Only that view is named, and txt_help is never searched.
    missingId: {
      id = R.id.btn_convert_to_list;
      FloatingActionButton btnConvertToList = ViewBindings.findChildViewById(rootView, id);
      if (btnConvertToList == null) {
        break missingId;
      }

      id = R.id.btn_map_type;
      ImageView btnMapType = ViewBindings.findChildViewById(rootView, id);
      if (btnMapType == null) {
        break missingId;
      }

      id = R.id.btn_my_location;
      ImageView btnMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLocation == null) {
        break missingId;
      }

      id = R.id.btn_radius_filter;
      ImageView btnRadiusFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnRadiusFilter == null) {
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

      id = R.id.img_drop_marker;
      ImageView imgDropMarker = ViewBindings.findChildViewById(rootView, id);
      if (imgDropMarker == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_types;
      LinearLayout layoutTypes = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypes == null) {
        break missingId;
      }

      // R.id.recycler_view is the same app-wide id constant that other layouts use. The search is
      // limited to this rootView, so views from other screens do not interfere.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_help;
      TextView txtHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtHelp == null) {
        break missingId;
      }

      id = R.id.txt_result_count;
      TextView txtResultCount = ViewBindings.findChildViewById(rootView, id);
      if (txtResultCount == null) {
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

      // The cast requires the layout's root element to be a ConstraintLayout. It is reached only
      // after every lookup has succeeded.
      return new FragmentHomeBinding((ConstraintLayout) rootView, btnConvertToList, btnMapType,
          btnMyLocation, btnRadiusFilter, btnRent, btnSale, btnSearch, edtSearch, imgClearFilter,
          imgDropMarker, layoutLoading, layoutTypes, recyclerView, txtHelp, txtResultCount, txtType,
          viewFilter);
    }
    // getResourceName turns the failing numeric id into its package:type/name form so the
    // exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
