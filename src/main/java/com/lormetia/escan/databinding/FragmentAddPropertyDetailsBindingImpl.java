/*
 * Turns the model's attribute switches into the visibility of nine form sections on the
 * property-details screen. The constructor maps the inflated tree into a 48-slot array, hands the
 * views to the parent in its field order, and schedules a first full bind. setModel and
 * invalidateAll set bits in mDirtyFlags under this object's lock and ask for a rebind.
 * executeBindings later takes and clears those bits, reads the model's Attributes, and shows or
 * hides each LinearLayout section. No other view is written by this binding.
 */
package com.lormetia.escan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lormetia.base.models.AttributesSettingsModel;
import com.lormetia.escan.R;

public class FragmentAddPropertyDetailsBindingImpl extends FragmentAddPropertyDetailsBinding  {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout view id to its slot in the array that mapBindings fills. Slots 10 to 47 are
     * found by id. Slot 0 (the root) and slots 1 to 9 (the sections) are not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.txt_step lands in slot 10, which the private constructor casts and passes
        // as txtStep.
        sViewsWithIds.put(R.id.txt_step, 10);
        sViewsWithIds.put(R.id.txt_title, 11);
        sViewsWithIds.put(R.id.txt_sub_title, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
        sViewsWithIds.put(R.id.group_bedrooms, 14);
        sViewsWithIds.put(R.id.bedroom_chip1, 15);
        sViewsWithIds.put(R.id.bedroom_chip2, 16);
        sViewsWithIds.put(R.id.bedroom_chip3, 17);
        sViewsWithIds.put(R.id.bedroom_chip4, 18);
        sViewsWithIds.put(R.id.bedroom_chip5, 19);
        sViewsWithIds.put(R.id.group_bathrooms, 20);
        sViewsWithIds.put(R.id.bathroom_chip1, 21);
        sViewsWithIds.put(R.id.bathroom_chip2, 22);
        sViewsWithIds.put(R.id.bathroom_chip3, 23);
        sViewsWithIds.put(R.id.bathroom_chip4, 24);
        sViewsWithIds.put(R.id.bathroom_chip5, 25);
        sViewsWithIds.put(R.id.group_floor, 26);
        sViewsWithIds.put(R.id.floor_chip_min_2, 27);
        sViewsWithIds.put(R.id.floor_chip_min_1, 28);
        sViewsWithIds.put(R.id.floor_chip_zero, 29);
        sViewsWithIds.put(R.id.floor_chip1, 30);
        sViewsWithIds.put(R.id.floor_chip2, 31);
        sViewsWithIds.put(R.id.floor_chip3, 32);
        sViewsWithIds.put(R.id.floor_chip4, 33);
        sViewsWithIds.put(R.id.floor_chip5, 34);
        sViewsWithIds.put(R.id.group_num_floors, 35);
        sViewsWithIds.put(R.id.floor_num_chip1, 36);
        sViewsWithIds.put(R.id.floor_num_chip2, 37);
        sViewsWithIds.put(R.id.floor_num_chip3, 38);
        sViewsWithIds.put(R.id.floor_num_chip4, 39);
        sViewsWithIds.put(R.id.floor_num_chip5, 40);
        sViewsWithIds.put(R.id.group_furniture, 41);
        sViewsWithIds.put(R.id.group_age, 42);
        sViewsWithIds.put(R.id.input_layout_surface_area, 43);
        sViewsWithIds.put(R.id.edt_surface_area, 44);
        sViewsWithIds.put(R.id.input_layout_land_surface_area, 45);
        sViewsWithIds.put(R.id.edt_land_surface_area, 46);
        sViewsWithIds.put(R.id.btn_continue, 47);
    }
    /**
     * Root NestedScrollView from slot 0. It is kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * 48 is the slot count, one more than the highest index, 47, used in sViewsWithIds.
     */
    public FragmentAddPropertyDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is cast from its slot in the parent's parameter order, which differs from slot
     * order. For example, bathroomChip1 comes from slot 21, floorChipMin1 from slot 28 and
     * floorChipMin2 from slot 27. If layout ids change, sViewsWithIds and these indices must
     * change together, or a cast fails or a field points at the wrong view.
     */
    private FragmentAddPropertyDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.Chip) bindings[21]
            , (com.google.android.material.chip.Chip) bindings[22]
            , (com.google.android.material.chip.Chip) bindings[23]
            , (com.google.android.material.chip.Chip) bindings[24]
            , (com.google.android.material.chip.Chip) bindings[25]
            , (com.google.android.material.chip.Chip) bindings[15]
            , (com.google.android.material.chip.Chip) bindings[16]
            , (com.google.android.material.chip.Chip) bindings[17]
            , (com.google.android.material.chip.Chip) bindings[18]
            , (com.google.android.material.chip.Chip) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[47]
            , (com.google.android.material.textfield.TextInputEditText) bindings[46]
            , (com.google.android.material.textfield.TextInputEditText) bindings[44]
            , (com.google.android.material.chip.Chip) bindings[30]
            , (com.google.android.material.chip.Chip) bindings[31]
            , (com.google.android.material.chip.Chip) bindings[32]
            , (com.google.android.material.chip.Chip) bindings[33]
            , (com.google.android.material.chip.Chip) bindings[34]
            , (com.google.android.material.chip.Chip) bindings[28]
            , (com.google.android.material.chip.Chip) bindings[27]
            , (com.google.android.material.chip.Chip) bindings[29]
            , (com.google.android.material.chip.Chip) bindings[36]
            , (com.google.android.material.chip.Chip) bindings[37]
            , (com.google.android.material.chip.Chip) bindings[38]
            , (com.google.android.material.chip.Chip) bindings[39]
            , (com.google.android.material.chip.Chip) bindings[40]
            , (com.google.android.material.chip.ChipGroup) bindings[42]
            , (com.google.android.material.chip.ChipGroup) bindings[20]
            , (com.google.android.material.chip.ChipGroup) bindings[14]
            , (com.google.android.material.chip.ChipGroup) bindings[26]
            , (com.google.android.material.chip.ChipGroup) bindings[41]
            , (com.google.android.material.chip.ChipGroup) bindings[35]
            , (com.google.android.material.textfield.TextInputLayout) bindings[45]
            , (com.google.android.material.textfield.TextInputLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // The tags are cleared on the nine section layouts, the only views this class writes, and
        // on the root below.
        this.layoutAge.setTag(null);
        this.layoutAmenities.setTag(null);
        this.layoutBathrooms.setTag(null);
        this.layoutBedrooms.setTag(null);
        this.layoutFloor.setTag(null);
        this.layoutFurniture.setTag(null);
        this.layoutLandSurfaceArea.setTag(null);
        this.layoutNumOfFloors.setTag(null);
        this.layoutSurfaceArea.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so later bind calls on that view can find it.
        setRootTag(root);
        // Forces a first full pass even before any model is set. With no model, that pass sets
        // every section to GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setModel((com.lormetia.base.models.AttributesSettingsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.lormetia.base.models.AttributesSettingsModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock. A setModel arriving mid-pass then sets fresh bits and
        // schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
        int modelAttributesFurnishedViewVISIBLEViewGONE = 0;
        int modelAttributesLandSurfaceAreaViewVISIBLEViewGONE = 0;
        int modelAttributesNoOfFloorsViewVISIBLEViewGONE = 0;
        int modelAttributesAmenitiesViewVISIBLEViewGONE = 0;
        int modelAttributesAgeViewVISIBLEViewGONE = 0;
        int modelAttributesPropertySurfaceAreaViewVISIBLEViewGONE = 0;
        int modelAttributesBedroomsViewVISIBLEViewGONE = 0;
        int modelAttributesFloorViewVISIBLEViewGONE = 0;
        int modelAttributesBathroomsViewVISIBLEViewGONE = 0;

        // Either bit 0x1 or 0x2 recomputes everything. A null model, or a model whose
        // getAttributes returns null, leaves all nine booleans false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.attributes
                modelAttributes = model.getAttributes();
            }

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
            // Each check records the chosen branch as a pair of bits in the local dirtyFlags copy;
            // for example, furnished true sets 0x2000 and false sets 0x1000. These bits never
            // reach mDirtyFlags, and the writes below test only 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelAttributesFurnished) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelAttributesLandSurfaceArea) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelAttributesNoOfFloors) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelAttributesAmenities) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelAttributesAge) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelAttributesPropertySurfaceArea) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelAttributesBedrooms) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelAttributesFloor) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelAttributesBathrooms) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // each section is shown only when its attribute is enabled
            modelAttributesFurnishedViewVISIBLEViewGONE = ((modelAttributesFurnished) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            modelAttributesLandSurfaceAreaViewVISIBLEViewGONE = ((modelAttributesLandSurfaceArea) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            modelAttributesNoOfFloorsViewVISIBLEViewGONE = ((modelAttributesNoOfFloors) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            modelAttributesAmenitiesViewVISIBLEViewGONE = ((modelAttributesAmenities) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            modelAttributesAgeViewVISIBLEViewGONE = ((modelAttributesAge) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            modelAttributesPropertySurfaceAreaViewVISIBLEViewGONE = ((modelAttributesPropertySurfaceArea) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            modelAttributesBedroomsViewVISIBLEViewGONE = ((modelAttributesBedrooms) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            modelAttributesFloorViewVISIBLEViewGONE = ((modelAttributesFloor) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            modelAttributesBathroomsViewVISIBLEViewGONE = ((modelAttributesBathrooms) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: attributes with isBedrooms and isBathrooms true and all others false give
        // layoutBedrooms and layoutBathrooms VISIBLE and the other seven GONE. Three names differ
        // from their flags: layoutFurniture follows isFurnished, layoutNumOfFloors follows
        // isNoOfFloors, and layoutSurfaceArea follows isPropertySurfaceArea.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutAge.setVisibility(modelAttributesAgeViewVISIBLEViewGONE);
            this.layoutAmenities.setVisibility(modelAttributesAmenitiesViewVISIBLEViewGONE);
            this.layoutBathrooms.setVisibility(modelAttributesBathroomsViewVISIBLEViewGONE);
            this.layoutBedrooms.setVisibility(modelAttributesBedroomsViewVISIBLEViewGONE);
            this.layoutFloor.setVisibility(modelAttributesFloorViewVISIBLEViewGONE);
            this.layoutFurniture.setVisibility(modelAttributesFurnishedViewVISIBLEViewGONE);
            this.layoutLandSurfaceArea.setVisibility(modelAttributesLandSurfaceAreaViewVISIBLEViewGONE);
            this.layoutNumOfFloors.setVisibility(modelAttributesNoOfFloorsViewVISIBLEViewGONE);
            this.layoutSurfaceArea.setVisibility(modelAttributesPropertySurfaceAreaViewVISIBLEViewGONE);
        }
    }
    // bit 0x1: model changed, bit 0x2: full invalidation
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
