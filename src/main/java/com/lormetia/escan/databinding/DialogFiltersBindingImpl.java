/*
 * Binds the filter dialog's layout for data binding. A static table gives each view with an id a
 * slot, mapBindings fills a 55-entry array from the root, and the constructor hands those slots to
 * the superclass fields. The only bound variable is an AttributesSettingsModel. setModel or
 * invalidateAll sets a dirty bit under the instance lock and asks for a rebind. executeBindings
 * later takes and clears the bits, reads the model's attributes once and sets the visibility of
 * nine details blocks. The model itself is not observed, so edits inside it reach the views only
 * after setModel or invalidateAll is called again.
 */
package com.lormetia.escan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lormetia.base.models.AttributesSettingsModel;
import com.lormetia.escan.R;

/**
 * Concrete binding for the filter dialog. It maps the views to their slots and shows or hides
 * each details block from the model's attribute flags; every other view is left to FilterDialog.
 */
public class DialogFiltersBindingImpl extends DialogFiltersBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its index in the bindings array, and mapBindings stores a view found with
     * one of these ids at that index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 are the blocks bound to the model and are found by tag; the views below
        // have ids but no expression and take slots 10 to 54 in layout order.
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index the private constructor reads for that view.
        // Changing one side alone puts a view in the wrong field or fails its cast.
        sViewsWithIds.put(R.id.img_close, 10);
        sViewsWithIds.put(R.id.txt_title, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
        sViewsWithIds.put(R.id.txt_sub_title, 13);
        sViewsWithIds.put(R.id.toggle_button, 14);
        sViewsWithIds.put(R.id.btn_sale, 15);
        sViewsWithIds.put(R.id.btn_rent, 16);
        sViewsWithIds.put(R.id.layout_types, 17);
        sViewsWithIds.put(R.id.txt_type, 18);
        sViewsWithIds.put(R.id.layout_country, 19);
        sViewsWithIds.put(R.id.checkbox_country, 20);
        sViewsWithIds.put(R.id.spinner_country, 21);
        sViewsWithIds.put(R.id.layout_city, 22);
        sViewsWithIds.put(R.id.checkbox_city, 23);
        sViewsWithIds.put(R.id.spinner_city, 24);
        sViewsWithIds.put(R.id.layout_area, 25);
        sViewsWithIds.put(R.id.checkbox_area, 26);
        sViewsWithIds.put(R.id.spinner_area, 27);
        sViewsWithIds.put(R.id.layout_price, 28);
        sViewsWithIds.put(R.id.input_layout_price_from, 29);
        sViewsWithIds.put(R.id.edt_price_from, 30);
        sViewsWithIds.put(R.id.input_layout_price_to, 31);
        sViewsWithIds.put(R.id.edt_price_to, 32);
        sViewsWithIds.put(R.id.layout_is_owner, 33);
        sViewsWithIds.put(R.id.group_is_owner, 34);
        sViewsWithIds.put(R.id.radio_owner, 35);
        sViewsWithIds.put(R.id.radio_agent, 36);
        sViewsWithIds.put(R.id.radio_both, 37);
        sViewsWithIds.put(R.id.layout_details, 38);
        sViewsWithIds.put(R.id.input_layout_surface_area, 39);
        sViewsWithIds.put(R.id.edt_surface_area, 40);
        sViewsWithIds.put(R.id.input_layout_surface_area_to, 41);
        sViewsWithIds.put(R.id.edt_surface_area_to, 42);
        sViewsWithIds.put(R.id.input_layout_land_surface_area, 43);
        sViewsWithIds.put(R.id.edt_land_surface_area, 44);
        sViewsWithIds.put(R.id.input_layout_land_surface_area_to, 45);
        sViewsWithIds.put(R.id.edt_land_surface_area_to, 46);
        sViewsWithIds.put(R.id.group_bedrooms, 47);
        sViewsWithIds.put(R.id.group_bathrooms, 48);
        sViewsWithIds.put(R.id.group_num_floors, 49);
        sViewsWithIds.put(R.id.group_floor, 50);
        sViewsWithIds.put(R.id.group_furniture, 51);
        sViewsWithIds.put(R.id.group_age, 52);
        sViewsWithIds.put(R.id.recycler_view, 53);
        sViewsWithIds.put(R.id.btn_search, 54);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree from root once. Any slot whose view it does not find keeps
     * the array default of null.
     */
    public DialogFiltersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 55 slots: the root, the nine model-bound blocks and the 45 views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private DialogFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange always returns false. The casts follow the superclass constructor's
        // parameter order, not slot order: slot 16, btn_rent, is passed before slot 15, btn_sale.
        // Each index here must therefore stay paired with its parameter.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[54]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.CheckBox) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[44]
            , (com.google.android.material.textfield.TextInputEditText) bindings[46]
            , (com.google.android.material.textfield.TextInputEditText) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[40]
            , (com.google.android.material.textfield.TextInputEditText) bindings[42]
            , (com.google.android.material.chip.ChipGroup) bindings[52]
            , (com.google.android.material.chip.ChipGroup) bindings[48]
            , (com.google.android.material.chip.ChipGroup) bindings[47]
            , (com.google.android.material.chip.ChipGroup) bindings[50]
            , (com.google.android.material.chip.ChipGroup) bindings[51]
            , (android.widget.RadioGroup) bindings[34]
            , (com.google.android.material.chip.ChipGroup) bindings[49]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[43]
            , (com.google.android.material.textfield.TextInputLayout) bindings[45]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[39]
            , (com.google.android.material.textfield.TextInputLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.RadioButton) bindings[36]
            , (android.widget.RadioButton) bindings[37]
            , (android.widget.RadioButton) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[27]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[24]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[21]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            );
        // These nine blocks are the only views whose state executeBindings sets. Their binding
        // tags were needed only for mapBindings to find them, so they are cleared once the blocks
        // are mapped.
        this.layoutAge.setTag(null);
        this.layoutAmenities.setTag(null);
        this.layoutBathrooms.setTag(null);
        this.layoutBedrooms.setTag(null);
        this.layoutFloor.setTag(null);
        this.layoutFurniture.setTag(null);
        this.layoutLandSurfaceArea.setTag(null);
        this.layoutNumOfFloors.setTag(null);
        this.layoutSurfaceArea.setTag(null);
        // Slot 0 is the root, which is kept here to clear its tag and is not read again in this
        // class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so it can be fetched back from the view, as
        // DataBindingUtil.getBinding does.
        setRootTag(root);
        // A first full bind hides every details block until a model with attributes is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so a pending model bit 0x1 is replaced by 0x2. Because
        // executeBindings tests both bits with one mask, the next pass does the same work either
        // way.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Asks the base class to run executeBindings on a later frame instead of at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setModel or invalidateAll until executeBindings takes the flags and
            // zeroes them. The read uses the same lock as those writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11, the model, is handled; any other id returns false.
        if (11 == variableId) {
            // The cast throws ClassCastException if a non-null value of another type is given for
            // id 11. A null value passes and clears the model.
            setModel((com.lormetia.base.models.AttributesSettingsModel) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id, and
            // the value is ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.lormetia.base.models.AttributesSettingsModel Model) {
        // The field is written before the locked dirty-bit update, so a pass that takes bit 0x1
        // under the same lock also sees the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that variable 11 changed. This is
        // separate from rebinding, which the next line requests.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle and none
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A setModel during the pass therefore
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses one model even if setModel
        // runs meanwhile.
        AttributesSettingsModel model = mModel;
        com.lormetia.base.models.AttributesSettingsModel.Attributes modelAttributes = null;
        boolean modelAttributesFurnished = false;
        boolean modelAttributesLandSurfaceArea = false;
        boolean modelAttributesNoOfFloors = false;
        boolean modelAttributesAmenities = false;
        boolean modelAttributesAge = false;
        boolean modelAttributesPropertySurfaceArea = false;
        boolean modelAttributesBedrooms = false;
        boolean modelAttributesFloor = false;
        boolean modelAttributesBathrooms = false;
        // These defaults (0 is View.VISIBLE) never reach a view on their own. Each is overwritten
        // below whenever the block that applies them runs.
        int modelAttributesFurnishedViewVISIBLEViewGONE = 0;
        int modelAttributesLandSurfaceAreaViewVISIBLEViewGONE = 0;
        int modelAttributesNoOfFloorsViewVISIBLEViewGONE = 0;
        int modelAttributesAmenitiesViewVISIBLEViewGONE = 0;
        int modelAttributesAgeViewVISIBLEViewGONE = 0;
        int modelAttributesPropertySurfaceAreaViewVISIBLEViewGONE = 0;
        int modelAttributesBedroomsViewVISIBLEViewGONE = 0;
        int modelAttributesFloorViewVISIBLEViewGONE = 0;
        int modelAttributesBathroomsViewVISIBLEViewGONE = 0;

        // 0x3 covers both known bits, so any pending change, whether to the model or a full
        // invalidation, recomputes all nine values.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.attributes
                modelAttributes = model.getAttributes();
            }

            // A null model or null attributes leaves every flag false, so every block is GONE.
            if (modelAttributes != null) {
                modelAttributesFurnished = modelAttributes.isFurnished();
                modelAttributesLandSurfaceArea = modelAttributes.isLandSurfaceArea();
                modelAttributesNoOfFloors = modelAttributes.isNoOfFloors();
                modelAttributesAmenities = modelAttributes.isAmenities();
                modelAttributesAge = modelAttributes.isAge();
                modelAttributesPropertySurfaceArea = modelAttributes.isPropertySurfaceArea();
                modelAttributesBedrooms = modelAttributes.isBedrooms();
                modelAttributesFloor = modelAttributes.isFloor();
                modelAttributesBathrooms = modelAttributes.isBathrooms();
            }
            // each block is shown only when its attribute is enabled
            modelAttributesFurnishedViewVISIBLEViewGONE = ((modelAttributesFurnished) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            modelAttributesLandSurfaceAreaViewVISIBLEViewGONE = ((modelAttributesLandSurfaceArea) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            modelAttributesNoOfFloorsViewVISIBLEViewGONE = ((modelAttributesNoOfFloors) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            modelAttributesAmenitiesViewVISIBLEViewGONE = ((modelAttributesAmenities) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            modelAttributesAgeViewVISIBLEViewGONE = ((modelAttributesAge) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            modelAttributesPropertySurfaceAreaViewVISIBLEViewGONE = ((modelAttributesPropertySurfaceArea) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Example: attributes with only isBedrooms() true give VISIBLE here and GONE in the
            // other eight values, so only layoutBedrooms shows.
            modelAttributesBedroomsViewVISIBLEViewGONE = ((modelAttributesBedrooms) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            modelAttributesFloorViewVISIBLEViewGONE = ((modelAttributesFloor) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            modelAttributesBathroomsViewVISIBLEViewGONE = ((modelAttributesBathrooms) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // This repeats the test above, so views are touched only on a pass where the values were
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutAge.setVisibility(modelAttributesAgeViewVISIBLEViewGONE);
            this.layoutAmenities.setVisibility(modelAttributesAmenitiesViewVISIBLEViewGONE);
            this.layoutBathrooms.setVisibility(modelAttributesBathroomsViewVISIBLEViewGONE);
            this.layoutBedrooms.setVisibility(modelAttributesBedroomsViewVISIBLEViewGONE);
            this.layoutFloor.setVisibility(modelAttributesFloorViewVISIBLEViewGONE);
            // Flags and blocks do not all match by name: isFurnished drives layoutFurniture,
            // isNoOfFloors drives layoutNumOfFloors and isPropertySurfaceArea drives
            // layoutSurfaceArea.
            this.layoutFurniture.setVisibility(modelAttributesFurnishedViewVISIBLEViewGONE);
            this.layoutLandSurfaceArea.setVisibility(modelAttributesLandSurfaceAreaViewVISIBLEViewGONE);
            this.layoutNumOfFloors.setVisibility(modelAttributesNoOfFloorsViewVISIBLEViewGONE);
            this.layoutSurfaceArea.setVisibility(modelAttributesPropertySurfaceAreaViewVISIBLEViewGONE);
        }
    }
    // bit 0x1: model changed, bit 0x2: full invalidation
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
