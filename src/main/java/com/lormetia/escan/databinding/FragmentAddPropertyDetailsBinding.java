/*
 * Exposes the views of the fragment_add_property_details layout as final fields and keeps one
 * bindable AttributesSettingsModel for them. Callers get an instance through the static inflate or
 * bind factories. Each factory hands this layout's resource id and a binding component to
 * ViewDataBinding, using the default component when none is given. The view fields are filled once
 * by the constructor and are never reassigned. After that only the model changes, and storing it
 * and refreshing the views is left to the subclass's setModel.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.base.models.AttributesSettingsModel;
import com.lormetia.escan.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentAddPropertyDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Chip bathroomChip1;

  @NonNull
  public final Chip bathroomChip2;

  @NonNull
  public final Chip bathroomChip3;

  @NonNull
  public final Chip bathroomChip4;

  @NonNull
  public final Chip bathroomChip5;

  @NonNull
  public final Chip bedroomChip1;

  @NonNull
  public final Chip bedroomChip2;

  @NonNull
  public final Chip bedroomChip3;

  @NonNull
  public final Chip bedroomChip4;

  @NonNull
  public final Chip bedroomChip5;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextInputEditText edtLandSurfaceArea;

  @NonNull
  public final TextInputEditText edtSurfaceArea;

  @NonNull
  public final Chip floorChip1;

  @NonNull
  public final Chip floorChip2;

  @NonNull
  public final Chip floorChip3;

  @NonNull
  public final Chip floorChip4;

  @NonNull
  public final Chip floorChip5;

  @NonNull
  public final Chip floorChipMin1;

  @NonNull
  public final Chip floorChipMin2;

  @NonNull
  public final Chip floorChipZero;

  @NonNull
  public final Chip floorNumChip1;

  @NonNull
  public final Chip floorNumChip2;

  @NonNull
  public final Chip floorNumChip3;

  @NonNull
  public final Chip floorNumChip4;

  @NonNull
  public final Chip floorNumChip5;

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

  @NonNull
  public final ChipGroup groupNumFloors;

  @NonNull
  public final TextInputLayout inputLayoutLandSurfaceArea;

  @NonNull
  public final TextInputLayout inputLayoutSurfaceArea;

  /**
   * Section containers whose visibility the concrete binding switches from the model's attributes,
   * one section per attribute flag.
   */
  @NonNull
  public final LinearLayout layoutAge;

  @NonNull
  public final LinearLayout layoutAmenities;

  @NonNull
  public final LinearLayout layoutBathrooms;

  @NonNull
  public final LinearLayout layoutBedrooms;

  @NonNull
  public final LinearLayout layoutFloor;

  @NonNull
  public final LinearLayout layoutFurniture;

  @NonNull
  public final LinearLayout layoutLandSurfaceArea;

  @NonNull
  public final LinearLayout layoutNumOfFloors;

  @NonNull
  public final LinearLayout layoutSurfaceArea;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtStep;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Current model, null until one is set; written through the subclass's setModel and read back
   * unchanged by getModel. The Bindable annotation lets property-change listeners observe it.
   */
  @Bindable
  protected AttributesSettingsModel mModel;

  /**
   * Receives every view already located in the inflated hierarchy and stores it in the matching
   * field, in alphabetical parameter order. _localFieldCount tells ViewDataBinding how many
   * observable fields to track; the concrete binding passes zero.
   */
  protected FragmentAddPropertyDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Chip bathroomChip1, Chip bathroomChip2, Chip bathroomChip3,
      Chip bathroomChip4, Chip bathroomChip5, Chip bedroomChip1, Chip bedroomChip2,
      Chip bedroomChip3, Chip bedroomChip4, Chip bedroomChip5, MaterialButton btnContinue,
      TextInputEditText edtLandSurfaceArea, TextInputEditText edtSurfaceArea, Chip floorChip1,
      Chip floorChip2, Chip floorChip3, Chip floorChip4, Chip floorChip5, Chip floorChipMin1,
      Chip floorChipMin2, Chip floorChipZero, Chip floorNumChip1, Chip floorNumChip2,
      Chip floorNumChip3, Chip floorNumChip4, Chip floorNumChip5, ChipGroup groupAge,
      ChipGroup groupBathrooms, ChipGroup groupBedrooms, ChipGroup groupFloor,
      ChipGroup groupFurniture, ChipGroup groupNumFloors, TextInputLayout inputLayoutLandSurfaceArea,
      TextInputLayout inputLayoutSurfaceArea, LinearLayout layoutAge, LinearLayout layoutAmenities,
      LinearLayout layoutBathrooms, LinearLayout layoutBedrooms, LinearLayout layoutFloor,
      LinearLayout layoutFurniture, LinearLayout layoutLandSurfaceArea,
      LinearLayout layoutNumOfFloors, LinearLayout layoutSurfaceArea, RecyclerView recyclerView,
      TextView txtStep, TextView txtSubTitle, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bathroomChip1 = bathroomChip1;
    this.bathroomChip2 = bathroomChip2;
    this.bathroomChip3 = bathroomChip3;
    this.bathroomChip4 = bathroomChip4;
    this.bathroomChip5 = bathroomChip5;
    this.bedroomChip1 = bedroomChip1;
    this.bedroomChip2 = bedroomChip2;
    this.bedroomChip3 = bedroomChip3;
    this.bedroomChip4 = bedroomChip4;
    this.bedroomChip5 = bedroomChip5;
    this.btnContinue = btnContinue;
    this.edtLandSurfaceArea = edtLandSurfaceArea;
    this.edtSurfaceArea = edtSurfaceArea;
    this.floorChip1 = floorChip1;
    this.floorChip2 = floorChip2;
    this.floorChip3 = floorChip3;
    this.floorChip4 = floorChip4;
    this.floorChip5 = floorChip5;
    this.floorChipMin1 = floorChipMin1;
    this.floorChipMin2 = floorChipMin2;
    this.floorChipZero = floorChipZero;
    this.floorNumChip1 = floorNumChip1;
    this.floorNumChip2 = floorNumChip2;
    this.floorNumChip3 = floorNumChip3;
    this.floorNumChip4 = floorNumChip4;
    this.floorNumChip5 = floorNumChip5;
    this.groupAge = groupAge;
    this.groupBathrooms = groupBathrooms;
    this.groupBedrooms = groupBedrooms;
    this.groupFloor = groupFloor;
    this.groupFurniture = groupFurniture;
    this.groupNumFloors = groupNumFloors;
    this.inputLayoutLandSurfaceArea = inputLayoutLandSurfaceArea;
    this.inputLayoutSurfaceArea = inputLayoutSurfaceArea;
    this.layoutAge = layoutAge;
    this.layoutAmenities = layoutAmenities;
    this.layoutBathrooms = layoutBathrooms;
    this.layoutBedrooms = layoutBedrooms;
    this.layoutFloor = layoutFloor;
    this.layoutFurniture = layoutFurniture;
    this.layoutLandSurfaceArea = layoutLandSurfaceArea;
    this.layoutNumOfFloors = layoutNumOfFloors;
    this.layoutSurfaceArea = layoutSurfaceArea;
    this.recyclerView = recyclerView;
    this.txtStep = txtStep;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations store the value in mModel and schedule a refresh of the views rather than
   * updating them at once; null is allowed and hides every model-driven section.
   */
  public abstract void setModel(@Nullable AttributesSettingsModel model);

  @Nullable
  public AttributesSettingsModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the inflated view is added to
   * root; otherwise root only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static FragmentAddPropertyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit component. The three-argument form above forwards here.
   */
  @NonNull
  @Deprecated
  public static FragmentAddPropertyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPropertyDetailsBinding>inflateInternal(inflater, R.layout.fragment_add_property_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentAddPropertyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so no layout parameters come from a parent.
   */
  @NonNull
  @Deprecated
  public static FragmentAddPropertyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPropertyDetailsBinding>inflateInternal(inflater, R.layout.fragment_add_property_details, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_add_property_details, using the default
   * component.
   */
  public static FragmentAddPropertyDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddPropertyDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout's id, so a view from another layout would not yield this
    // binding type.
    return (FragmentAddPropertyDetailsBinding)bind(component, view, R.layout.fragment_add_property_details);
  }
}
