/*
 * Gives typed access to the views of the dialog_filters layout and carries one
 * AttributesSettingsModel variable for data binding. Unlike a plain view binding, it extends
 * ViewDataBinding. The static inflate and bind methods pass the layout id to the data-binding
 * library, which creates the concrete subclass and passes the found views to the protected
 * constructor. The model enters through setModel and is read back through getModel. Overloads
 * without a component argument fill in DataBindingUtil's default component and route to the
 * deprecated overloads that take one.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.base.models.AttributesSettingsModel;
import com.lormetia.escan.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract, so instances come only from the inflate and bind paths, which return a layout-specific
 * subclass that implements setModel.
 */
public abstract class DialogFiltersBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnRent;

  @NonNull
  public final MaterialButton btnSale;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final CheckBox checkboxArea;

  @NonNull
  public final CheckBox checkboxCity;

  @NonNull
  public final CheckBox checkboxCountry;

  /**
   * The edit texts come in from/to pairs (edtSurfaceArea with edtSurfaceAreaTo, edtLandSurfaceArea
   * with edtLandSurfaceAreaTo, edtPriceFrom with edtPriceTo), and each has a TextInputLayout field
   * of matching name further down.
   */
  @NonNull
  public final TextInputEditText edtLandSurfaceArea;

  @NonNull
  public final TextInputEditText edtLandSurfaceAreaTo;

  @NonNull
  public final TextInputEditText edtPriceFrom;

  @NonNull
  public final TextInputEditText edtPriceTo;

  @NonNull
  public final TextInputEditText edtSurfaceArea;

  @NonNull
  public final TextInputEditText edtSurfaceAreaTo;

  @NonNull
  public final ChipGroup groupAge;

  @NonNull
  public final ChipGroup groupBathrooms;

  @NonNull
  public final ChipGroup groupBedrooms;

  @NonNull
  public final ChipGroup groupFloor;

  @NonNull
  public final ChipGroup groupFurniture;

  /**
   * groupIsOwner is a RadioGroup, not a ChipGroup like its neighbours, so its selection is read
   * through the RadioGroup checked-id API rather than through chip checks.
   */
  @NonNull
  public final RadioGroup groupIsOwner;

  @NonNull
  public final ChipGroup groupNumFloors;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextInputLayout inputLayoutLandSurfaceArea;

  @NonNull
  public final TextInputLayout inputLayoutLandSurfaceAreaTo;

  @NonNull
  public final TextInputLayout inputLayoutPriceFrom;

  @NonNull
  public final TextInputLayout inputLayoutPriceTo;

  @NonNull
  public final TextInputLayout inputLayoutSurfaceArea;

  @NonNull
  public final TextInputLayout inputLayoutSurfaceAreaTo;

  @NonNull
  public final LinearLayout layoutAge;

  @NonNull
  public final LinearLayout layoutAmenities;

  @NonNull
  public final LinearLayout layoutArea;

  @NonNull
  public final LinearLayout layoutBathrooms;

  @NonNull
  public final LinearLayout layoutBedrooms;

  @NonNull
  public final LinearLayout layoutCity;

  @NonNull
  public final LinearLayout layoutCountry;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final LinearLayout layoutFloor;

  @NonNull
  public final LinearLayout layoutFurniture;

  @NonNull
  public final LinearLayout layoutIsOwner;

  @NonNull
  public final LinearLayout layoutLandSurfaceArea;

  @NonNull
  public final LinearLayout layoutNumOfFloors;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutSurfaceArea;

  @NonNull
  public final LinearLayout layoutTypes;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton radioAgent;

  @NonNull
  public final RadioButton radioBoth;

  @NonNull
  public final RadioButton radioOwner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner spinnerArea;

  @NonNull
  public final AppCompatSpinner spinnerCity;

  @NonNull
  public final AppCompatSpinner spinnerCountry;

  @NonNull
  public final MaterialButtonToggleGroup toggleButton;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtType;

  @Bindable
  protected AttributesSettingsModel mModel;

  /**
   * The first three arguments go to ViewDataBinding, where _localFieldCount sizes the tracking of
   * observable local fields. The views that follow are matched purely by position, so the caller's
   * argument order must follow this list exactly; many neighbouring parameters share a type, and a
   * swap would still compile.
   */
  protected DialogFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnRent, MaterialButton btnSale, MaterialButton btnSearch,
      CheckBox checkboxArea, CheckBox checkboxCity, CheckBox checkboxCountry,
      TextInputEditText edtLandSurfaceArea, TextInputEditText edtLandSurfaceAreaTo,
      TextInputEditText edtPriceFrom, TextInputEditText edtPriceTo,
      TextInputEditText edtSurfaceArea, TextInputEditText edtSurfaceAreaTo, ChipGroup groupAge,
      ChipGroup groupBathrooms, ChipGroup groupBedrooms, ChipGroup groupFloor,
      ChipGroup groupFurniture, RadioGroup groupIsOwner, ChipGroup groupNumFloors, ImageView imgClose,
      TextInputLayout inputLayoutLandSurfaceArea, TextInputLayout inputLayoutLandSurfaceAreaTo,
      TextInputLayout inputLayoutPriceFrom, TextInputLayout inputLayoutPriceTo,
      TextInputLayout inputLayoutSurfaceArea, TextInputLayout inputLayoutSurfaceAreaTo,
      LinearLayout layoutAge, LinearLayout layoutAmenities, LinearLayout layoutArea,
      LinearLayout layoutBathrooms, LinearLayout layoutBedrooms, LinearLayout layoutCity,
      LinearLayout layoutCountry, LinearLayout layoutDetails, LinearLayout layoutFloor,
      LinearLayout layoutFurniture, LinearLayout layoutIsOwner, LinearLayout layoutLandSurfaceArea,
      LinearLayout layoutNumOfFloors, LinearLayout layoutPrice, LinearLayout layoutSurfaceArea,
      LinearLayout layoutTypes, ProgressBar progressBar, RadioButton radioAgent,
      RadioButton radioBoth, RadioButton radioOwner, RecyclerView recyclerView,
      AppCompatSpinner spinnerArea, AppCompatSpinner spinnerCity, AppCompatSpinner spinnerCountry,
      MaterialButtonToggleGroup toggleButton, TextView txtSubTitle, TextView txtTitle,
      TextView txtType) {
    // The views are stored only after super has returned, as Java requires for a constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRent = btnRent;
    this.btnSale = btnSale;
    this.btnSearch = btnSearch;
    this.checkboxArea = checkboxArea;
    this.checkboxCity = checkboxCity;
    this.checkboxCountry = checkboxCountry;
    this.edtLandSurfaceArea = edtLandSurfaceArea;
    this.edtLandSurfaceAreaTo = edtLandSurfaceAreaTo;
    this.edtPriceFrom = edtPriceFrom;
    this.edtPriceTo = edtPriceTo;
    this.edtSurfaceArea = edtSurfaceArea;
    this.edtSurfaceAreaTo = edtSurfaceAreaTo;
    this.groupAge = groupAge;
    this.groupBathrooms = groupBathrooms;
    this.groupBedrooms = groupBedrooms;
    this.groupFloor = groupFloor;
    this.groupFurniture = groupFurniture;
    this.groupIsOwner = groupIsOwner;
    this.groupNumFloors = groupNumFloors;
    this.imgClose = imgClose;
    this.inputLayoutLandSurfaceArea = inputLayoutLandSurfaceArea;
    this.inputLayoutLandSurfaceAreaTo = inputLayoutLandSurfaceAreaTo;
    this.inputLayoutPriceFrom = inputLayoutPriceFrom;
    this.inputLayoutPriceTo = inputLayoutPriceTo;
    this.inputLayoutSurfaceArea = inputLayoutSurfaceArea;
    this.inputLayoutSurfaceAreaTo = inputLayoutSurfaceAreaTo;
    this.layoutAge = layoutAge;
    this.layoutAmenities = layoutAmenities;
    this.layoutArea = layoutArea;
    this.layoutBathrooms = layoutBathrooms;
    this.layoutBedrooms = layoutBedrooms;
    this.layoutCity = layoutCity;
    this.layoutCountry = layoutCountry;
    this.layoutDetails = layoutDetails;
    this.layoutFloor = layoutFloor;
    this.layoutFurniture = layoutFurniture;
    this.layoutIsOwner = layoutIsOwner;
    this.layoutLandSurfaceArea = layoutLandSurfaceArea;
    this.layoutNumOfFloors = layoutNumOfFloors;
    this.layoutPrice = layoutPrice;
    this.layoutSurfaceArea = layoutSurfaceArea;
    this.layoutTypes = layoutTypes;
    this.progressBar = progressBar;
    this.radioAgent = radioAgent;
    this.radioBoth = radioBoth;
    this.radioOwner = radioOwner;
    this.recyclerView = recyclerView;
    this.spinnerArea = spinnerArea;
    this.spinnerCity = spinnerCity;
    this.spinnerCountry = spinnerCountry;
    this.toggleButton = toggleButton;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
    this.txtType = txtType;
  }

  /**
   * Left abstract here; the concrete subclass both stores the model and decides how it reaches the
   * views.
   */
  public abstract void setModel(@Nullable AttributesSettingsModel model);

  @Nullable
  public AttributesSettingsModel getModel() {
    // Returns whatever mModel currently holds, which is null if no model has been set.
    return mModel;
  }

  @NonNull
  public static DialogFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null unless the app has installed a component
    // with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_filters and binds it through the library. Unlike
    // the view-binding classes, it passes attachToRoot straight to the library instead of adding
    // the view afterwards.
    return ViewDataBinding.<DialogFiltersBinding>inflateInternal(inflater, R.layout.dialog_filters, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form for a detached tree, routed through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree is not attached and gets no container
    // layout params.
    return ViewDataBinding.<DialogFiltersBinding>inflateInternal(inflater, R.layout.dialog_filters, null, false, component);
  }

  public static DialogFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns a general binding type, so the result is cast to this
    // class.
    return (DialogFiltersBinding)bind(component, view, R.layout.dialog_filters);
  }
}
