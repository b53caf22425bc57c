/*
 * Shows the property-details step of an add-property flow: chip groups for bedrooms, bathrooms,
 * floor, number of floors, furniture and age, two surface-area fields and an amenities grid. Each
 * chip choice is written into the shared AddPropertyRequestBuilder payload as soon as it changes.
 * The two surface areas are parsed and saved only when Continue passes validate. Which inputs are
 * required comes from the attributes model fetched for the payload's unit and listing type. Its
 * arrival also fills the amenities grid and dismisses the progress shown in init. Continue then
 * moves on to the images step through the directions class.
 */
package com.lormetia.escan.ui.add.sub;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lormetia.base.models.AddPropertyRequestBuilder;
import com.lormetia.base.models.AddPropertyRequestModel;
import com.lormetia.base.models.Amenity;
import com.lormetia.base.models.AttributesSettingsModel;
import com.lormetia.base.models.SettingsModel;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.AppSession;
import com.lormetia.base.utils.Helper;
import com.lormetia.base.utils.Validator;
import com.lormetia.escan.R;
import com.lormetia.escan.adapters.AmenitiesGridAdapter;
import com.lormetia.escan.databinding.FragmentAddPropertyDetailsBinding;
import com.lormetia.escan.ui.base.BaseFragment;
import com.google.android.material.chip.Chip;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AddPropertyDetailsFragment extends BaseFragment {
    private FragmentAddPropertyDetailsBinding mBinding;
    private FragmentActivity mContext;
    private AddPropertyDetailsFragment mFragment;
    /**
     * Last attributes model delivered by the observer in setSavedDataIfExists; validate reads from
     * it which inputs are required.
     */
    private AttributesSettingsModel attributesSettingsModel;
    /**
     * Static, so it is shared by every instance and outlives this view; in this class it is set
     * only by amenity clicks in setRecyclerView and read by validate.
     */
    public static boolean amenitiesSelected = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cached for the listeners, chips and adapter built later; requireActivity throws if the
        // fragment is not attached.
        mContext = requireActivity();
        mFragment = this;
        mBinding = FragmentAddPropertyDetailsBinding.inflate(inflater, container, false);
        // Registered against the view lifecycle, so the callback lives as long as this view. Back
        // pops one navigation entry instead of leaving the activity.
        mContext.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                NavHostFragment.findNavController(mFragment).popBackStack();
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusBarStyle();
        hideBottomNav();
        // init shows the progress before setSavedDataIfExists starts observing, so a delivery that
        // arrives at once and calls dismissProgress still comes after it.
        init();
        setListeners();
        setSavedDataIfExists();
    }

    private void init() {
        showProgress(getString(R.string.please_wait));
        // Three columns for the amenities grid; the adapter itself is set only when the attributes
        // arrive.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        SettingsModel.Settings settings = AppSession.getSettings().getSettings();
        // One chip per furniture entry from the session settings; the entry's value becomes the
        // chip's view id, which the furniture listener later saves as the ID.
        for (int i = 0; i < settings.getEnums().getProperty().getFurnitureList().size(); i++) {
            mBinding.groupFurniture.addView(createChip(
                            settings.getEnums().getProperty().getFurnitureList().get(i).getValue(),
                            settings.getEnums().getProperty().getFurnitureList().get(i).getLabel()
                    )
            );
        }
        // Age options are fixed here rather than read from settings, and their ids are not in list
        // order, e.g. "0-10" has id 7; as with furniture, the id is the value that gets saved.
        List<SettingsModel.Settings.Details> ageList = new ArrayList<>();
        ageList.add(new SettingsModel.Settings.Details(1, "0-5"));
        ageList.add(new SettingsModel.Settings.Details(7, "0-10"));
        ageList.add(new SettingsModel.Settings.Details(8, "0-15"));
        ageList.add(new SettingsModel.Settings.Details(2, "5-10"));
        ageList.add(new SettingsModel.Settings.Details(3, "10-15"));
        ageList.add(new SettingsModel.Settings.Details(4, "15-20"));
        ageList.add(new SettingsModel.Settings.Details(5, "20+"));
        ageList.add(new SettingsModel.Settings.Details(6, getString(R.string.txt_under_construction)));
        for (int i = 0; i < ageList.size(); i++) {
            mBinding.groupAge.addView(createChip(
                            ageList.get(i).getValue(),
                            ageList.get(i).getLabel()
                    )
            );
        }
    }

    private void setSavedDataIfExists() {
        // Reads the draft payload kept by the builder, so the unit and listing type chosen in
        // earlier steps decide which attributes are fetched.
        AddPropertyRequestModel addPropertyRequestModel = AddPropertyRequestBuilder.with(mContext).payload();
        mMainViewModel.getAttributes(addPropertyRequestModel.getUnitTypeID(), addPropertyRequestModel.getListingTypeID())
                .observe(getViewLifecycleOwner(), attributesSettingsModel -> {
                    this.attributesSettingsModel = attributesSettingsModel;
                    mBinding.setModel(attributesSettingsModel);
                    setRecyclerView(attributesSettingsModel.getAmenities());
                });

        // Only the two area fields are restored, not the chip selections; a stored 0.0 leaves the
        // field empty, while e.g. 120.5 shows "120.5".
        if (!Validator.isEmptyOrNull(String.valueOf(addPropertyRequestModel.getSurfaceArea())))
            mBinding.edtSurfaceArea.setText(addPropertyRequestModel.getSurfaceArea() != 0.0 ?
                    String.valueOf(addPropertyRequestModel.getSurfaceArea()) : "");
        if (!Validator.isEmptyOrNull(String.valueOf(addPropertyRequestModel.getLandSurfaceArea())))
            mBinding.edtLandSurfaceArea.setText(addPropertyRequestModel.getLandSurfaceArea() != 0.0 ?
                    String.valueOf(addPropertyRequestModel.getLandSurfaceArea()) : "");
    }

    private void setListeners() {
        // Continue goes forward only when validate passes; validate also saves the parsed areas,
        // so the logged payload already includes them.
        mBinding.btnContinue.setOnClickListener(view -> {
            if (validate()) {
                Log.d(TAG, "btnContinue: current_payload: \n" + new Gson().toJson(AddPropertyRequestBuilder.with(mContext).payload()));
                NavDirections action = AddPropertyDetailsFragmentDirections.actionAddPropertyDetailsFragmentToAddPropertyImagesFragment();
                NavHostFragment.findNavController(mFragment).navigate(action);
            }
        });
        // Each checked change maps the checked chip to a count and saves the payload at once. When
        // no chip matches, e.g. after a chip is deselected, nothing is written and the last saved
        // count stays.
        mBinding.groupBedrooms.setOnCheckedChangeListener((chipGroup, i) -> {
            if (chipGroup.getCheckedChipId() == mBinding.bedroomChip1.getId())
                AddPropertyRequestBuilder.with(mContext).setBedroomsCount(1).save();
            else if (chipGroup.getCheckedChipId() == mBinding.bedroomChip2.getId())
                AddPropertyRequestBuilder.with(mContext).setBedroomsCount(2).save();
            else if (chipGroup.getCheckedChipId() == mBinding.bedroomChip3.getId())
                AddPropertyRequestBuilder.with(mContext).setBedroomsCount(3).save();
            else if (chipGroup.getCheckedChipId() == mBinding.bedroomChip4.getId())
                AddPropertyRequestBuilder.with(mContext).setBedroomsCount(4).save();
            else if (chipGroup.getCheckedChipId() == mBinding.bedroomChip5.getId())
                AddPropertyRequestBuilder.with(mContext).setBedroomsCount(5).save();
        });
        mBinding.groupBathrooms.setOnCheckedChangeListener((chipGroup, i) -> {
            if (chipGroup.getCheckedChipId() == mBinding.bathroomChip1.getId())
                AddPropertyRequestBuilder.with(mContext).setBathroomsCount(1).save();
            else if (chipGroup.getCheckedChipId() == mBinding.bathroomChip2.getId())
                AddPropertyRequestBuilder.with(mContext).setBathroomsCount(2).save();
            else if (chipGroup.getCheckedChipId() == mBinding.bathroomChip3.getId())
                AddPropertyRequestBuilder.with(mContext).setBathroomsCount(3).save();
            else if (chipGroup.getCheckedChipId() == mBinding.bathroomChip4.getId())
                AddPropertyRequestBuilder.with(mContext).setBathroomsCount(4).save();
            else if (chipGroup.getCheckedChipId() == mBinding.bathroomChip5.getId())
                AddPropertyRequestBuilder.with(mContext).setBathroomsCount(5).save();
        });
        mBinding.groupFloor.setOnCheckedChangeListener((chipGroup, i) -> {
            // Floor chips map to -2 through 5, so basement levels are saved as negative numbers.
            if (chipGroup.getCheckedChipId() == mBinding.floorChipMin2.getId())
                AddPropertyRequestBuilder.with(mContext).setFloor(-2).save();
            else if (chipGroup.getCheckedChipId() == mBinding.floorChipMin1.getId())
                AddPropertyRequestBuilder.with(mContext).setFloor(-1).save();
            else if (chipGroup.getCheckedChipId() == mBinding.floorChipZero.getId())
                AddPropertyRequestBuilder.with(mContext).setFloor(0).save();
            else if (chipGroup.getCheckedChipId() == mBinding.floorChip1.getId())
                AddPropertyRequestBuilder.with(mContext).setFloor(1).save();
            else if (chipGroup.getCheckedChipId() == mBinding.floorChip2.getId())
                AddPropertyRequestBuilder.with(mContext).setFloor(2).save();
            else if (chipGroup.getCheckedChipId() == mBinding.floorChip3.getId())
                AddPropertyRequestBuilder.with(mContext).setFloor(3).save();
            else if (chipGroup.getCheckedChipId() == mBinding.floorChip4.getId())
                AddPropertyRequestBuilder.with(mContext).setFloor(4).save();
            else if (chipGroup.getCheckedChipId() == mBinding.floorChip5.getId())
                AddPropertyRequestBuilder.with(mContext).setFloor(5).save();
        });
        // Same pattern as bedrooms, saving a floor count from 1 to 5.
        mBinding.groupNumFloors.setOnCheckedChangeListener((chipGroup, i) -> {
            if (chipGroup.getCheckedChipId() == mBinding.floorNumChip1.getId())
                AddPropertyRequestBuilder.with(mContext).setFloorsCount(1).save();
            else if (chipGroup.getCheckedChipId() == mBinding.floorNumChip2.getId())
                AddPropertyRequestBuilder.with(mContext).setFloorsCount(2).save();
            else if (chipGroup.getCheckedChipId() == mBinding.floorNumChip3.getId())
                AddPropertyRequestBuilder.with(mContext).setFloorsCount(3).save();
            else if (chipGroup.getCheckedChipId() == mBinding.floorNumChip4.getId())
                AddPropertyRequestBuilder.with(mContext).setFloorsCount(4).save();
            else if (chipGroup.getCheckedChipId() == mBinding.floorNumChip5.getId())
                AddPropertyRequestBuilder.with(mContext).setFloorsCount(5).save();
        });
        mBinding.groupFurniture.setOnCheckedChangeListener((chipGroup, i) -> {
            // createChip set each chip id to its enum value, so the checked id i is the furniture
            // ID itself and is saved unchanged.
            if (chipGroup.getCheckedChipId() == i)
                AddPropertyRequestBuilder.with(mContext).setFurnitureID(i).save();
        });
        mBinding.groupAge.setOnCheckedChangeListener((chipGroup, i) -> {
            // Same id-as-value rule for age, e.g. checking "0-10" saves 7.
            if (chipGroup.getCheckedChipId() == i)
                AddPropertyRequestBuilder.with(mContext).setAgeID(i).save();
        });
        mBinding.groupFurniture.setOnCheckedChangeListener((chipGroup, i) -> {
            if (chipGroup.getCheckedChipId() == i)
                AddPropertyRequestBuilder.with(mContext).setFurnitureID(i).save();
        });
        mBinding.groupAge.setOnCheckedChangeListener((chipGroup, i) -> {
            if (chipGroup.getCheckedChipId() == i)
                AddPropertyRequestBuilder.with(mContext).setAgeID(i).save();
        });
    }

    private Chip createChip(int id, String name) {
        Chip chip = new Chip(mContext);
        // The id is also the option's value; the chip group listeners and getCheckedChipId return
        // it as is.
        chip.setId(id);
        chip.setText(name);
        chip.setChipBackgroundColorResource(R.color.colorPrimary);
        chip.setTextColor(getResources().getColor(R.color.white));
        // Minimum height is given in pixels, unlike the padding below, which is converted from 10
        // dp.
        chip.setChipMinHeight(100);
        chip.setChipStartPadding(Helper.convertDpToPixels(mContext, 10));
        chip.setChipEndPadding(Helper.convertDpToPixels(mContext, 10));
        chip.setCloseIconVisible(false);
        chip.setCheckedIconVisible(true);
        // Checkable so the chip group can track a selection, which is shown with the check icon
        // set below.
        chip.setCheckable(true);
        chip.setCheckedIcon(ContextCompat.getDrawable(mContext, R.drawable.ic_check));
        chip.setElevation(5);

        return chip;
    }

    private void setRecyclerView(List<Amenity> amenities) {
        // A fresh adapter is built for each attributes emission, and mFragment is passed through
        // to it.
        AmenitiesGridAdapter amenitiesAdapter = new AmenitiesGridAdapter(mContext, mFragment, amenities);
        mBinding.recyclerView.setAdapter(amenitiesAdapter);
        // Ends the progress shown in init, because the screen is usable once the amenities are
        // bound.
        dismissProgress();
        mBinding.recyclerView.setVisibility(View.VISIBLE);
        // Any item click sets the static flag, whatever that item's resulting state; validate
        // checks only this flag, not which amenities are chosen.
        amenitiesAdapter.setOnItemClickListener(position -> amenitiesSelected = true);
    }

    private boolean validate() {
        // requireNonNull throws if an EditText returns null text; both values are trimmed before
        // the empty checks.
        String surfaceAreaText = Objects.requireNonNull(mBinding.edtSurfaceArea.getText()).toString().trim();
        String landSurfaceAreaText = Objects.requireNonNull(mBinding.edtLandSurfaceArea.getText()).toString().trim();

        // Needs attributesSettingsModel from the observer. Each required input is checked in this
        // fixed order, and the first unmet one returns false with a single toast, so only one
        // problem is reported per tap.
        if (attributesSettingsModel.getAttributes().isAmenities())
            if (!amenitiesSelected) {
                Alerts.with(mContext).showToast(getString(R.string.msg_choose_amenities));
                return false;
            }
        if (attributesSettingsModel.getAttributes().isBedrooms())
            if (mBinding.groupBedrooms.getCheckedChipIds().size() == 0) {
                Alerts.with(mContext).showToast(getString(R.string.err_no_selection));
                return false;
            }
        if (attributesSettingsModel.getAttributes().isBathrooms())
            if (mBinding.groupBathrooms.getCheckedChipIds().size() == 0) {
                Alerts.with(mContext).showToast(getString(R.string.err_no_selection));
                return false;
            }

        if (attributesSettingsModel.getAttributes().isFloor())
            if (mBinding.groupFloor.getCheckedChipIds().size() == 0) {
                Alerts.with(mContext).showToast(getString(R.string.err_no_selection));
                return false;
            }

        if (attributesSettingsModel.getAttributes().isNoOfFloors())
            if (mBinding.groupNumFloors.getCheckedChipIds().size() == 0) {
                Alerts.with(mContext).showToast(getString(R.string.err_no_selection));
                return false;
            }
        if (attributesSettingsModel.getAttributes().isFurnished())
            if (mBinding.groupFurniture.getCheckedChipIds().size() == 0) {
                Alerts.with(mContext).showToast(getString(R.string.err_no_selection));
                return false;
            }
        if (attributesSettingsModel.getAttributes().isAge())
            if (mBinding.groupAge.getCheckedChipIds().size() == 0) {
                Alerts.with(mContext).showToast(getString(R.string.err_no_selection));
                return false;
            }

        // The surface area reaches the payload only here, on Continue; typing in the field alone
        // does not update it.
        if (attributesSettingsModel.getAttributes().isPropertySurfaceArea()) {
            if (Validator.isEmptyOrNull(surfaceAreaText)) {
                mBinding.inputLayoutSurfaceArea.setError(getString(R.string.msg_empty_surface_area));
                return false;
            }
            // A comma decimal separator is accepted. Text that is still not a number shows an
            // error on the field.
            try {
                // A comma decimal separator is turned into a dot before parsing, e.g. "85,5"
                // becomes "85.5" and 85.5 is saved.
                AddPropertyRequestBuilder.with(mContext).setSurfaceArea(Double.parseDouble(surfaceAreaText.replace(',', '.'))).save();
            } catch (NumberFormatException e) {
                mBinding.inputLayoutSurfaceArea.setError(getString(R.string.msg_empty_surface_area));
                return false;
            }
        }
        // The land area gets the same empty and parse checks, with its own error message.
        if (attributesSettingsModel.getAttributes().isLandSurfaceArea()) {
            if (Validator.isEmptyOrNull(landSurfaceAreaText)) {
                mBinding.inputLayoutLandSurfaceArea.setError(getString(R.string.msg_empty_land_surface_area));
                return false;
            }
            try {
                AddPropertyRequestBuilder.with(mContext).setLandSurfaceArea(Double.parseDouble(landSurfaceAreaText.replace(',', '.'))).save();
            } catch (NumberFormatException e) {
                mBinding.inputLayoutLandSurfaceArea.setError(getString(R.string.msg_empty_land_surface_area));
                return false;
            }
        }
        // Reached only when every required input has passed; any required area has been saved by
        // this point.
        return true;
    }
}
