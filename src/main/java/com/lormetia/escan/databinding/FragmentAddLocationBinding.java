/*
 * Gives typed, non-null access to sixteen views of a location-entry layout with a ConstraintLayout
 * root, among them a map view, three spinners, an area text field, four section layouts and
 * several text views. The inflate overloads build the view tree and hand it to bind. bind resolves
 * every id in a fixed order and builds the binding only when all are present; the first id that is
 * missing stops the lookups and is reported in a NullPointerException. The map view is handed over
 * as found; this type does nothing further with it.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetia.escan.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding for the fragment_add_location.xml layout resource file.
 */
public final class FragmentAddLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final EditText edtArea;

  @NonNull
  public final ImageView imgAddLocation;

  @NonNull
  public final LinearLayout layoutArea;

  @NonNull
  public final LinearLayout layoutCity;

  @NonNull
  public final LinearLayout layoutCountry;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final AppCompatSpinner spinnerArea;

  @NonNull
  public final AppCompatSpinner spinnerCity;

  @NonNull
  public final AppCompatSpinner spinnerCountry;

  @NonNull
  public final TextView txtEditLocation;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtStep;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, and only once every one of the sixteen lookups has returned a view, so
   * each public field is non-null for the binding's whole life.
   */
  private FragmentAddLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull EditText edtArea,
      @NonNull ImageView imgAddLocation, @NonNull LinearLayout layoutArea,
      @NonNull LinearLayout layoutCity, @NonNull LinearLayout layoutCountry,
      @NonNull LinearLayout layoutLocation, @NonNull MapView mapView,
      @NonNull AppCompatSpinner spinnerArea, @NonNull AppCompatSpinner spinnerCity,
      @NonNull AppCompatSpinner spinnerCountry, @NonNull TextView txtEditLocation,
      @NonNull TextView txtInfo, @NonNull TextView txtStep, @NonNull TextView txtSubTitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edtArea = edtArea;
    this.imgAddLocation = imgAddLocation;
    this.layoutArea = layoutArea;
    this.layoutCity = layoutCity;
    this.layoutCountry = layoutCountry;
    this.layoutLocation = layoutLocation;
    this.mapView = mapView;
    this.spinnerArea = spinnerArea;
    this.spinnerCity = spinnerCity;
    this.spinnerCountry = spinnerCountry;
    this.txtEditLocation = txtEditLocation;
    this.txtInfo = txtInfo;
    this.txtStep = txtStep;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, cast to its ConstraintLayout type, not a copy of
    // it.
    return rootView;
  }

  @NonNull
  public static FragmentAddLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent, so the layout parameters from
    // the root element of the layout are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters at this point; the view is never
    // attached by the inflater. That way bind always receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_add_location, parent, false);
    if (attachToParent) {
      // Attachment happens only after inflation, and a null parent with attachToParent set to true
      // fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddLocationBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order written, and the first failure ends the block, so only one
    // missing id is ever reported. For example, if both spinner_city and txt_title are absent, the
    // message names spinner_city because it is checked first.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edt_area;
      EditText edtArea = ViewBindings.findChildViewById(rootView, id);
      if (edtArea == null) {
        break missingId;
      }

      id = R.id.img_add_location;
      ImageView imgAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgAddLocation == null) {
        break missingId;
      }

      id = R.id.layout_area;
      LinearLayout layoutArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutArea == null) {
        break missingId;
      }

      id = R.id.layout_city;
      LinearLayout layoutCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCity == null) {
        break missingId;
      }

      id = R.id.layout_country;
      LinearLayout layoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountry == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.map_view;
      // A layout that renames or drops the map view fails here, before any of the spinners are
      // looked up.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.spinner_area;
      AppCompatSpinner spinnerArea = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArea == null) {
        break missingId;
      }

      id = R.id.spinner_city;
      AppCompatSpinner spinnerCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.spinner_country;
      AppCompatSpinner spinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = R.id.txt_edit_location;
      TextView txtEditLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtEditLocation == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_step;
      TextView txtStep = ViewBindings.findChildViewById(rootView, id);
      if (txtStep == null) {
        break missingId;
      }

      id = R.id.txt_sub_title;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found; the cast requires the root to be a
      // ConstraintLayout, or a ClassCastException is thrown.
      return new FragmentAddLocationBinding((ConstraintLayout) rootView, btnContinue, edtArea,
          imgAddLocation, layoutArea, layoutCity, layoutCountry, layoutLocation, mapView,
          spinnerArea, spinnerCity, spinnerCountry, txtEditLocation, txtInfo, txtStep, txtSubTitle,
          txtTitle);
    }
    // id still holds the id whose lookup failed, so the exception names that view's resource, for
    // example the map view's name if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
