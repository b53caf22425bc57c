/*
 * Collects property search filters in a full-screen dialog that cannot be cancelled, and posts
 * them as one key-value map in a SearchEvent when Search is pressed. It first restores earlier
 * choices from AppSession. It then loads countries, settings and unit attributes through
 * MainViewModel LiveData observed on the view lifecycle, and loads cities and areas as a chain
 * that follows the spinner selections. Chip-group listeners, per-chip floor listeners,
 * setUnitText, setSale and setRent each write into the shared params map, and prepareSearchParams
 * fills in the rest from checkboxes and text fields. The unit type is applied through an EventBus
 * subscription that is registered in onStart and removed in onDestroy.
 */
package com.lormetia.escan.ui.home;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lormetia.base.models.AddPropertyRequestBuilder;
import com.lormetia.base.models.AddPropertyRequestModel;
import com.lormetia.base.models.Amenity;
import com.lormetia.base.models.SettingsModel;
import com.lormetia.base.models.UnitTypesModel;
import com.lormetia.base.models.User;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.AppSession;
import com.lormetia.base.utils.Helper;
import com.lormetia.base.utils.Validator;
import com.lormetia.escan.R;
import com.lormetia.escan.adapters.AmenitiesGridAdapter;
import com.lormetia.escan.databinding.DialogFiltersBinding;
import com.lormetia.escan.events.Event;
import com.lormetia.escan.events.HomeStatusBarEvent;
import com.lormetia.escan.events.SearchEvent;
import com.lormetia.escan.viewmodel.MainVMFactory;
import com.lormetia.escan.viewmodel.MainViewModel;
import com.google.android.material.chip.Chip;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FilterDialog extends DialogFragment implements View.OnClickListener {

    private final String TAG = getClass().getName();

    private FragmentActivity mContext;
    private DialogFiltersBinding mBinding;
    private MainViewModel mMainViewModel;
    private UnitTypesModel mChosenUnitTypeModel;
    private SettingsModel.Settings.Prices mPrices;
    private SettingsModel.Settings settings;
    /**
     * Always this dialog; it is the object registered on EventBus and the source for navigation
     * and for the amenities adapter.
     */
    private FilterDialog mFragment;

    /**
     * Search request built up across the dialog's life: chip listeners, setUnitText,
     * setSale/setRent and prepareSearchParams add and remove keys, and onClick posts the whole
     * map. Keys follow an indexed form such as "price[min]" or "floor_no[2]".
     */
    private final Map<String, Object> params = new HashMap<>();

    private int mUnitTypeID;
    /**
     * Listing type: setSale stores 1 and setRent stores 2. It selects the price range and is sent
     * to getAttributes.
     */
    private int mFilterMain = 1;
    private String mCurrency;
    private String mCountryId;
    private String mCityId;
    private String mAreaId;

    private boolean mUnitTypeSelected;
    /**
     * Set by the first click on any amenity in the grid. Until then prepareSearchParams adds no
     * amenity keys.
     */
    private boolean amenitiesSelected;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // Held for the adapters, chips and toasts created later; requireActivity throws if the
        // dialog is not attached.
        mContext = requireActivity();
        mFragment = this;

        mBinding = DialogFiltersBinding.inflate(inflater, container, false);

        // Back presses and outside touches do not dismiss the dialog by themselves. Closing goes
        // through the back callback, the close icon or Search, and each of these posts
        // HomeStatusBarEvent(true) first.
        setCancelable(false);

        // The ViewModel is scoped to this dialog, so its LiveData and cached results last only as
        // long as this fragment.
        mMainViewModel = new ViewModelProvider(this, new MainVMFactory(mContext)).get(MainViewModel.class);

        // The callback is tied to the view's lifecycle, so it is removed with the view and added
        // again each time the view is created.
        mContext.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Posted before dismiss, as on the other two close paths, so subscribers get the
                // status-bar event even though the dialog then goes away.
                EventBus.getDefault().post(new HomeStatusBarEvent(true));
                dismiss();
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // The stored filters are restored before initFilter adds the toggle listener. Because the
        // listener is not yet registered, the setRent/setSale calls made during the restore do not
        // go through it.
        setStoredFilters();
        initFilter();

        // Opens the unit-type picker. A unit type that arrives on the bus is applied by
        // onUnitTypeChanged, which calls setUnitText.
        mBinding.layoutTypes.setOnClickListener(view1 -> NavHostFragment.findNavController(mFragment)
                .navigate(FilterDialogDirections.actionFilterDialogToUnitTypesDialogFragment()));

        // Only the Search button routes to onClick, which builds the final params and posts them.
        mBinding.btnSearch.setOnClickListener(this);
        mBinding.imgClose.setOnClickListener(view1 -> {
            EventBus.getDefault().post(new HomeStatusBarEvent(true));
            dismiss();
        });


    }

    @Override
    public void onDestroy() {
        // Mirrors the registration in onStart, so the dialog keeps receiving bus events while it
        // is stopped and stops only when destroyed.
        if (EventBus.getDefault().isRegistered(mFragment)) {
            EventBus.getDefault().unregister(mFragment);
        }

        // Clears and saves the shared AddPropertyRequestBuilder payload, which prepareSearchParams
        // reads amenity IDs from. Amenities picked here are therefore not held in it after this
        // dialog.
        AddPropertyRequestBuilder.with(mContext).clear().save();

        super.onDestroy();
    }


    @Override
    public void onStart() {
        super.onStart();

        if (!EventBus.getDefault().isRegistered(mFragment)) {
            EventBus.getDefault().register(mFragment);
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Both dimensions are MATCH_PARENT, so the dialog window fills the screen instead of
            // using the default dialog size.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }



    private void setStoredFilters() {

        // A stored value of 0 means no listing type was saved. A stored 2 restores rent, and any
        // other non-zero value restores sale, which resets mFilterMain to 1.
        if (AppSession.getChosenListingType() != 0) {
            mFilterMain = AppSession.getChosenListingType();
            if (mFilterMain == 2) {
                setRent();
            } else {
                setSale();
            }
        }

        // Restoring a unit type also puts unit_type_id into params and loads its attributes
        // through setUnitText.
        if (AppSession.getChosenUnitType() != null) {
            mChosenUnitTypeModel = AppSession.getChosenUnitType();
            setUnitText(mChosenUnitTypeModel);
        }

        // Each stored area bound is turned into a string with String.valueOf and written to its
        // field only when Validator does not find that string empty or null. prepareSearchParams
        // saves the four bounds back, with "" for a cleared field.
        if (!Validator.isEmptyOrNull(String.valueOf(AppSession.getSurfaceAreaForFilter()))) {
            mBinding.edtSurfaceArea.setText(String.valueOf(AppSession.getSurfaceAreaForFilter()));
        }

        if (!Validator.isEmptyOrNull(String.valueOf(AppSession.getLandSurfaceAreaForFilter()))) {
            mBinding.edtLandSurfaceArea.setText(String.valueOf(AppSession.getLandSurfaceAreaForFilter()));
        }

        if (!Validator.isEmptyOrNull(String.valueOf(AppSession.getSurfaceAreaForFilterTo()))) {
            mBinding.edtSurfaceAreaTo.setText(String.valueOf(AppSession.getSurfaceAreaForFilterTo()));
        }

        if (!Validator.isEmptyOrNull(String.valueOf(AppSession.getLandSurfaceAreaForFilterTo()))) {
            mBinding.edtLandSurfaceAreaTo.setText(String.valueOf(AppSession.getLandSurfaceAreaForFilterTo()));
        }

    }


    private void initFilter() {

        // Shown while data loads. The setCountryCode, setCityCode and setAreaId steps and
        // setUnitText hide or show it as the location chain moves forward.
        mBinding.progressBar.setVisibility(View.VISIBLE);

        if (AppSession.getLoggedIn()) {
            mMainViewModel.getUser(true).observe(getViewLifecycleOwner(), new Observer<User>() {
                @Override
                public void onChanged(User user) {
                    mCurrency = getString(R.string.jordanian_dinar);
                }
            });
        } else {
            mCurrency = AppSession.getSettings().getSettings().getDefaultCurrency();
        }


        // Only a button reported by the group as checked is acted on here. An id that is neither
        // btnRent nor btnSale is ignored.
        mBinding.toggleButton.addOnButtonCheckedListener((group, checkedId, isChecked) -> {

            if (checkedId == mBinding.btnRent.getId()) {
                setRent();
            } else if (checkedId == mBinding.btnSale.getId()) {
                setSale();
            }


        });


        // Builds the spinner labels in the same order as the countries list, so a spinner position
        // maps straight back to getCountries().get(position) in the selection callback.
        mMainViewModel.getCountries().observe(getViewLifecycleOwner(), countriesModel -> {

            String[] countries = new String[countriesModel.getCountries().size()];

            for (int i = 0; i < countriesModel.getCountries().size(); i++) {
                countries[i] = countriesModel.getCountries().get(i).getName();
            }

            ArrayAdapter<String> countryAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, countries);
            mBinding.spinnerCountry.setAdapter(countryAdapter);

            // A saved position of -1 means no country was stored. Otherwise the saved index is
            // selected and the country checkbox is ticked, so prepareSearchParams includes
            // country_id.
            if (AppSession.getSelectedCountryPosition() != -1) {
                mBinding.spinnerCountry.setSelection(AppSession.getSelectedCountryPosition());
                mBinding.checkboxCountry.setChecked(true);
            }

            mBinding.spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Saves the position for the next opening and starts loading cities for the
                    // chosen country's id.
                    AppSession.setSelectedCountryPosition(i);
                    setCountryCode(countriesModel.getCountries().get(i).getId());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        });


        mMainViewModel.getSettings().observe(getViewLifecycleOwner(), settingsModel -> {

            // Settings are stored in AppSession as JSON. setSale and setRent read them back from
            // there rather than from this field, so they depend on this having run at least once.
            AppSession.setSettings(new Gson().toJson(settingsModel));
            settings = settingsModel.getSettings();

            if (settings != null) {
                if (mFilterMain == 2) {
                    mPrices = settings.getPriceFilter().getRentPrices();
                } else if (mFilterMain == 1) {
                    mPrices = settings.getPriceFilter().getSalePrices();
                } else {
                    mPrices = settings.getPrices();
                }
            }

            fillChipGroups(settings);
            // setDefaultValues dereferences mPrices, so it needs the price branch above to have run
            // with non-null settings.
            setDefaultValues();

        });
    }

    private void setUnitText(UnitTypesModel model) {
        // The id is stored as a string under unit_type_id. mUnitTypeID keeps the int form for
        // getAttributes.
        params.put("unit_type_id", String.valueOf(model.getId()));

        mBinding.txtType.setText(model.getName());
        mBinding.layoutTypes.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_border_primary));
        mBinding.txtType.setTextColor(Color.WHITE);

        // Hides the loading indicator that initFilter shows, once a unit type is known.
        mBinding.progressBar.setVisibility(View.GONE);

        mUnitTypeID = model.getId();
        mUnitTypeSelected = true;
        // Reloads the attribute set because it depends on both the unit type and the listing type.
        getAttributes();
    }

    private void setDefaultValues() {
        // Needs mPrices to be set. It is filled from the settings observer or from
        // setSale/setRent, for example with a sale range whose min and max are shown as the
        // default price bounds.
        mBinding.edtPriceFrom.setText(String.valueOf(mPrices.getMin()));
        mBinding.edtPriceTo.setText(String.valueOf(mPrices.getMax()));

        // Reloads the attributes, then rebuilds params from the current fields, so the map already
        // matches the form before Search is pressed.
        getAttributes();
        prepareSearchParams();
    }


    private void fillChipGroups(SettingsModel.Settings settings) {
        // Each Details value becomes the chip id, and the chip group reports that id as the age
        // filter. Picking "5-10" puts age=2, because the values are not in label order.
        List<SettingsModel.Settings.Details> ageList = new ArrayList<>();
        ageList.add(new SettingsModel.Settings.Details(1,"0-5"));
        ageList.add(new SettingsModel.Settings.Details(7,"0-10"));
        ageList.add(new SettingsModel.Settings.Details(8,"0-15"));
        ageList.add(new SettingsModel.Settings.Details(2,"5-10"));
        ageList.add(new SettingsModel.Settings.Details(3,"10-15"));
        ageList.add(new SettingsModel.Settings.Details(4,"15-20"));
        ageList.add(new SettingsModel.Settings.Details(5,"20+"));
        ageList.add(new SettingsModel.Settings.Details(6,getString(R.string.txt_under_construction)));

        for (int i=0; i<ageList.size(); i++) {
            Chip chip = createChip(ageList.get(i).getValue(),ageList.get(i).getLabel());
            mBinding.groupAge.addView(chip);
        }

        // Furniture chips come from the server settings enum, so this needs non-null settings. An
        // extra "any" chip with id 4 is added after them, and the group listener treats id 4 as no
        // furniture filter.
        for (int i=0; i<settings.getEnums().getProperty().getFurnitureList().size(); i++) {
            Chip chip = createChip(settings.getEnums().getProperty().getFurnitureList().get(i).getValue(),
                    settings.getEnums().getProperty().getFurnitureList().get(i).getLabel());
            mBinding.groupFurniture.addView(chip);
        }
        mBinding.groupFurniture.addView(createChip(4,getString(R.string.any_furniture)));


        List<SettingsModel.Settings.Details> floorList = new ArrayList<>();
        // Floor values run from -2 to 5, where 0 is the ground floor and 5 stands for "5+". These
        // chips use createFloorChip so several can be checked at once, each tracked by its own
        // listener.
        floorList.add(new SettingsModel.Settings.Details(-2,"-2"));
        floorList.add(new SettingsModel.Settings.Details(-1,"-1"));
        floorList.add(new SettingsModel.Settings.Details(0,getString(R.string.ground_floor)));
        floorList.add(new SettingsModel.Settings.Details(1,"1"));
        floorList.add(new SettingsModel.Settings.Details(2,"2"));
        floorList.add(new SettingsModel.Settings.Details(3,"3"));
        floorList.add(new SettingsModel.Settings.Details(4,"4"));
        floorList.add(new SettingsModel.Settings.Details(5,"5+"));

        for (int i=0; i<floorList.size(); i++) {
            Chip chip = createFloorChip(floorList.get(i).getValue(),floorList.get(i).getLabel());
            mBinding.groupFloor.addView(chip);
        }

        List<SettingsModel.Settings.Details> bedRoomList = new ArrayList<>();
        // Chip id n is sent as the bedroom count, where the label "n+" means at least n. For
        // example, "3+" sends bedrooms=3. The bathroom and floor-count lists below follow the same
        // scheme.
        bedRoomList.add(new SettingsModel.Settings.Details(1,"1+"));
        bedRoomList.add(new SettingsModel.Settings.Details(2,"2+"));
        bedRoomList.add(new SettingsModel.Settings.Details(3,"3+"));
        bedRoomList.add(new SettingsModel.Settings.Details(4,"4+"));
        bedRoomList.add(new SettingsModel.Settings.Details(5,"5+"));

        for (int i=0; i<bedRoomList.size(); i++) {
            Chip chip = createChip(bedRoomList.get(i).getValue(),bedRoomList.get(i).getLabel());
            mBinding.groupBedrooms.addView(chip);
        }


        List<SettingsModel.Settings.Details> bathList = new ArrayList<>();
        bathList.add(new SettingsModel.Settings.Details(1,"1+"));
        bathList.add(new SettingsModel.Settings.Details(2,"2+"));
        bathList.add(new SettingsModel.Settings.Details(3,"3+"));
        bathList.add(new SettingsModel.Settings.Details(4,"4+"));
        bathList.add(new SettingsModel.Settings.Details(5,"5+"));
        for (int i=0; i<bathList.size(); i++) {
            Chip chip = createChip(bathList.get(i).getValue(),bathList.get(i).getLabel());
            mBinding.groupBathrooms.addView(chip);
        }


        List<SettingsModel.Settings.Details> floorsList = new ArrayList<>();
        floorsList.add(new SettingsModel.Settings.Details(1,"1"));
        floorsList.add(new SettingsModel.Settings.Details(2,"2"));
        floorsList.add(new SettingsModel.Settings.Details(3,"3"));
        floorsList.add(new SettingsModel.Settings.Details(4,"4"));
        floorsList.add(new SettingsModel.Settings.Details(5,"5+"));
        for (int i=0; i<floorsList.size(); i++) {
            Chip chip = createChip(floorsList.get(i).getValue(),floorsList.get(i).getLabel());
            mBinding.groupNumFloors.addView(chip);
        }

        mBinding.groupBedrooms.setOnCheckedChangeListener((group, checkedId) -> {
            // The group reports the checked id, View.NO_ID once its chip is unchecked; clearing
            // a chip removes its key.
            if (checkedId != View.NO_ID) {
                params.put("bedrooms",checkedId);
            } else {
                params.remove("bedrooms");
            }
        });

        mBinding.groupBathrooms.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId != View.NO_ID) {
                params.put("bathrooms",checkedId);
            } else {
                params.remove("bathrooms");
            }
        });

        mBinding.groupNumFloors.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId != View.NO_ID) {
                params.put("no_of_floors",checkedId);
            } else {
                params.remove("no_of_floors");
            }
        });

        mBinding.groupFurniture.setOnCheckedChangeListener((group, checkedId) -> {
            // Both the "any" chip (id 4) and an unchecked group remove the key, so the search is
            // not limited by furniture.
            if (checkedId == 4 || checkedId == View.NO_ID) {
                params.remove("furniture");
            } else {
                params.put("furniture",checkedId);
            }
        });

        mBinding.groupAge.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId != View.NO_ID) {
                params.put("age",checkedId);
            } else {
                params.remove("age");
            }
        });

    }

    private Chip createChip(int id, String label) {
        // The chip id doubles as the value sent for its group. Chips made here carry no listener
        // of their own and rely on the group's checked-change listener.
        Chip chip = new Chip(mContext);
        chip.setId(id);
        chip.setText(label);
        chip.setChipBackgroundColorResource(R.color.colorPrimary);
        chip.setTextColor(getResources().getColor(R.color.white));
        // The min height is passed in raw pixels. The start and end padding are converted from
        // 10dp through Helper.
        chip.setChipMinHeight(110);
        chip.setChipStartPadding(Helper.convertDpToPixels(mContext, 10));
        chip.setChipEndPadding(Helper.convertDpToPixels(mContext, 10));
        chip.setCloseIconVisible(false);
        chip.setCheckedIconVisible(true);
        chip.setCheckable(true);
        chip.setCheckedIcon(ContextCompat.getDrawable(mContext, R.drawable.ic_check));
        chip.setElevation(5);
        return chip;
    }


    /**
     * Same look as createChip. It also stores the value as the tag and attaches changeListener, so
     * each floor chip adds or removes its own key on its own.
     */
    private Chip createFloorChip(int id, String label) {
        Chip chip = new Chip(mContext);
        chip.setId(id);
        chip.setText(label);
        chip.setChipBackgroundColorResource(R.color.colorPrimary);
        chip.setTextColor(getResources().getColor(R.color.white));
        chip.setChipMinHeight(110);
        chip.setChipStartPadding(Helper.convertDpToPixels(mContext, 10));
        chip.setChipEndPadding(Helper.convertDpToPixels(mContext, 10));
        chip.setCloseIconVisible(false);
        chip.setCheckedIconVisible(true);
        chip.setCheckable(true);
        chip.setCheckedIcon(ContextCompat.getDrawable(mContext, R.drawable.ic_check));
        chip.setElevation(5);
        chip.setTag(id);
        chip.setOnCheckedChangeListener(changeListener);
        return chip;
    }


    /**
     * Turns each floor chip's checked state into its own indexed key, so several floors can be
     * sent together. A tag outside -2 to 5 matches no case and leaves params unchanged.
     */
    private final CompoundButton.OnCheckedChangeListener changeListener = (compoundButton, isSelected) -> {
        if (isSelected) {
            // The slot index is the tag plus 2. For example, ground floor (tag 0) gives
            // floor_no[2]=0, and tag -2 gives floor_no[0]=-2.
            switch ((Integer) compoundButton.getTag()){
                case -2:
                    params.put("floor_no[0]",-2);
                    break;
                case -1:
                    params.put("floor_no[1]",-1);
                    break;
                case 0:
                    params.put("floor_no[2]",0);
                    break;
                case 1:
                    params.put("floor_no[3]",1);
                    break;
                case 2:
                    params.put("floor_no[4]",2);
                    break;
                case 3:
                    params.put("floor_no[5]",3);
                    break;
                case 4:
                    params.put("floor_no[6]",4);
                    break;
                case 5:
                    params.put("floor_no[7]",5);
                    break;

            }
        } else {
            // Unchecking removes only that chip's slot and leaves other chosen floors in the map.
            switch ((Integer) compoundButton.getTag()){
                case -2:
                    params.remove("floor_no[0]");
                    break;
                case -1:
                    params.remove("floor_no[1]");
                    break;
                case 0:
                    params.remove("floor_no[2]");
                    break;
                case 1:
                    params.remove("floor_no[3]");
                    break;
                case 2:
                    params.remove("floor_no[4]");
                    break;
                case 3:
                    params.remove("floor_no[5]");
                    break;
                case 4:
                    params.remove("floor_no[6]");
                    break;
                case 5:
                    params.remove("floor_no[7]");
                    break;

            }
        }

    };

    private void setRecyclerView(List<Amenity> models) {

        // The amenities are shown as a three-column grid. The grid is made visible only when the
        // loaded attributes allow amenities.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);

        AmenitiesGridAdapter amenitiesAdapter = new AmenitiesGridAdapter(mContext, mFragment, models);
        mBinding.recyclerView.setAdapter(amenitiesAdapter);
        mBinding.recyclerView.setVisibility(View.VISIBLE);
        // Any click sets the flag, and prepareSearchParams then reads the selected amenity IDs
        // from AddPropertyRequestBuilder's payload rather than from this adapter.
        amenitiesAdapter.setOnItemClickListener(position -> amenitiesSelected = true);

    }


    // Largest common divisor of the two values (truncated to int)
    private float getStepSize(float number1, float number2) {
        int stepSize = 0;
        int intNum1 = (int) number1;
        int intNum2 = (int) number2;
        for (int i = 1; i <= intNum2 && i <= intNum1; i++) {
            if (intNum2 % i == 0 && intNum1 % i == 0) {
                stepSize = i;
            }
        }
        Log.d(TAG, "getStepSize: " + stepSize);
        return stepSize;
    }

    private void getAttributes() {


        // A unit type id or listing type of -1 hides the details section and shows a toast instead
        // of calling the ViewModel.
        if (mUnitTypeID == -1 || mFilterMain == -1) {
            mBinding.layoutDetails.setVisibility(View.GONE);
            Alerts.with(mContext).showToast(getString(R.string.err_empty_type_listing));
            return;
        }


        // Called from setUnitText, setDefaultValues, setSale and setRent. Each call observes a
        // fresh attribute request for the current unit type and listing type on the view
        // lifecycle.
        mMainViewModel.getAttributes(mUnitTypeID, mFilterMain).observe(getViewLifecycleOwner(), attributeResponseModel -> {

            // A response with a false status leaves the binding and the amenities grid as they
            // were.
            if (attributeResponseModel.getStatus()) {
                mBinding.setModel(attributeResponseModel);
                if (attributeResponseModel.getAttributes().isAmenities()) {
                    setRecyclerView(attributeResponseModel.getAmenities());
                }
            }

        });

    }


    /**
     * Styles the toggle as sale, records listing type 1 in the field, in AppSession and in params,
     * and posts an Event carrying the type.
     */
    private void setSale() {

        mBinding.btnRent.setTypeface(mBinding.btnRent.getTypeface(), Typeface.NORMAL);
        mBinding.btnSale.setTypeface(mBinding.btnSale.getTypeface(), Typeface.BOLD);
        mBinding.btnSale.setTextColor(Color.WHITE);
        mBinding.btnRent.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        mBinding.btnSale.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        mBinding.btnRent.setBackgroundColor(Color.WHITE);



        mBinding.btnSale.setChecked(true);
        // Must be set before getAttributes, which sends mFilterMain as the listing type.
        mFilterMain = 1;
        AppSession.setChosenListingType(1);
        EventBus.getDefault().post(new Event(mFilterMain));
        params.put("listing_type", String.valueOf(1));

        getAttributes();
        // Reads the settings saved as JSON by the settings observer and switches to the sale price
        // range. setDefaultValues then overwrites both price fields with that range and rebuilds
        // params.
        settings = AppSession.getSettings().getSettings();
        mPrices = settings.getPriceFilter().getSalePrices();
        setDefaultValues();
    }

    /**
     * Mirror of setSale for rent, which records listing type 2 and uses the rent price range.
     */
    private void setRent() {

        mBinding.btnRent.setTypeface(mBinding.btnRent.getTypeface(), Typeface.BOLD);
        mBinding.btnSale.setTypeface(mBinding.btnSale.getTypeface(), Typeface.NORMAL);
        mBinding.btnSale.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        mBinding.btnRent.setTextColor(Color.WHITE);
        mBinding.btnRent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        mBinding.btnSale.setBackgroundColor(Color.WHITE);


        mBinding.btnRent.setChecked(true);
        mFilterMain = 2;
        AppSession.setChosenListingType(2);
        EventBus.getDefault().post(new Event(mFilterMain));
        params.put("listing_type", String.valueOf(2));
        getAttributes();

        settings = AppSession.getSettings().getSettings();
        mPrices = settings.getPriceFilter().getRentPrices();
        setDefaultValues();
    }

    /**
     * First link of the location chain: a country choice loads its cities, a city choice loads its
     * areas, and an area choice stores mAreaId. mCountryId is kept because the area lookup needs
     * both ids.
     */
    private void setCountryCode(int id) {

        mBinding.progressBar.setVisibility(View.GONE);
        // This holds the numeric country id as a string, and the city id below follows the same
        // pattern.
        mCountryId = String.valueOf(id);
        mMainViewModel.getCities(mCountryId).observe(getViewLifecycleOwner(), citiesModel -> {

            // Shown when the cities arrive, and hidden again once a city is chosen in setCityCode.
            mBinding.progressBar.setVisibility(View.VISIBLE);

            String[] cities = new String[citiesModel.getCities().size()];

            for (int i = 0; i < citiesModel.getCities().size(); i++) {
                cities[i] = citiesModel.getCities().get(i).getName();
            }

            ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, cities);
            mBinding.spinnerCity.setAdapter(cityAdapter);

            // Restores the saved city index, or the first city when this country has fewer cities.
            if (AppSession.getSelectedCityPosition() != -1) {
                mBinding.spinnerCity.setSelection(AppSession.getSelectedCityPosition() < cities.length ? AppSession.getSelectedCityPosition() : 0);
                mBinding.checkboxCity.setChecked(true);
            }

            mBinding.spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Saves the city index for the next opening and loads areas for this city
                    // within mCountryId.
                    AppSession.setSelectedCityPosition(i);
                    setCityCode(citiesModel.getCities().get(i).getId());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        });
    }


    private void setCityCode(int id) {
        mBinding.progressBar.setVisibility(View.GONE);
        mCityId = String.valueOf(id);
        // Loads areas for the country and city pair. Both ids must already be set, which this
        // chain ensures because setCityCode is reached only from the city spinner.
        mMainViewModel.getAreas(mCountryId, mCityId).observe(getViewLifecycleOwner(), areasModel -> {

            mBinding.progressBar.setVisibility(View.VISIBLE);

            String[] areas = new String[areasModel.getAreas().size()];

            for (int i = 0; i < areasModel.getAreas().size(); i++) {
                areas[i] = areasModel.getAreas().get(i).getName();
            }

            ArrayAdapter<String> areaAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, areas);
            mBinding.spinnerArea.setAdapter(areaAdapter);

            // Out-of-range saved positions fall back to the first area. For example, a saved index
            // of 4 with only 2 areas selects area 0.
            if (AppSession.getSelectedAreaPosition() != -1) {
                mBinding.spinnerArea.setSelection(AppSession.getSelectedAreaPosition() < areas.length ? AppSession.getSelectedAreaPosition() : 0);
                mBinding.checkboxArea.setChecked(true);
            }

            mBinding.spinnerArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    AppSession.setSelectedAreaPosition(i);
                    setAreaId(areasModel.getAreas().get(i).getId());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        });
    }


    /**
     * Last step of the chain. It only records the id, which prepareSearchParams sends as area_id
     * when the area checkbox is ticked.
     */
    private void setAreaId(int id) {
        mBinding.progressBar.setVisibility(View.GONE);
        mAreaId = String.valueOf(id);
    }

    private boolean validate() {

        if (!mUnitTypeSelected) {
            Alerts.with(mContext).showToast(getString(R.string.err_empty_unit_type));
            return false;
        }

        return true;
    }


    /**
     * Called when settings load, on each listing-type change through setDefaultValues, and again
     * on Search. The text-field parts also save their values to AppSession for setStoredFilters.
     */
    private void prepareSearchParams() {


        // Each location key is present only while its checkbox is ticked. The value is whatever id
        // the spinner chain last stored.
        if (mBinding.checkboxCountry.isChecked()) {
            params.put("country_id", mCountryId);
        } else {
            params.remove("country_id");
        }

        if (mBinding.checkboxCity.isChecked()) {
            params.put("city_id", mCityId);
        } else {
            params.remove("city_id");
        }

        if (mBinding.checkboxArea.isChecked()) {
            params.put("area_id", mAreaId);
        } else {
            params.remove("area_id");
        }

        // Price text is parsed as an int, so text that is not a whole number within int range
        // throws NumberFormatException. An empty field removes the bound.
        if (!mBinding.edtPriceFrom.getText().toString().isEmpty()) {
            int minPrice = Integer.parseInt(mBinding.edtPriceFrom.getText().toString());
            params.put("price[min]",minPrice);
        } else {
            params.remove("price[min]");
        }
        if (!mBinding.edtPriceTo.getText().toString().isEmpty()) {
            int maxPrice = Integer.parseInt(mBinding.edtPriceTo.getText().toString());
            params.put("price[max]",maxPrice);
        } else {
            params.remove("price[max]");
        }

        // Owner sends ownership=1, agent sends 2, and "both" removes the key. If no radio button
        // is checked, any earlier ownership value stays.
        if (mBinding.groupIsOwner.getCheckedRadioButtonId() == mBinding.radioOwner.getId()) {
            params.put("ownership", 1);
        }


        if (mBinding.groupIsOwner.getCheckedRadioButtonId() == mBinding.radioAgent.getId()) {
            params.put("ownership", 2);
        }


        if (mBinding.groupIsOwner.getCheckedRadioButtonId() == mBinding.radioBoth.getId()) {
            params.remove("ownership");
        }

        if (amenitiesSelected) {
            AddPropertyRequestModel requestModel = AddPropertyRequestBuilder.with(mContext).payload();
            // Amenity IDs go in as indexed keys amenities[0], amenities[1] and so on, in payload
            // order.
            for (int i = 0; i < requestModel.getAmenityIDs().size(); i++) {
                params.put("amenities[" + i + "]", requestModel.getAmenityIDs().get(i));
            }
        }

        // Trimmed text is sent as a string, not parsed. The same value is saved to AppSession, or
        // "" when blank, so the next opening restores it.
        String surfaceArea = mBinding.edtSurfaceArea.getText().toString().trim();
        if (!Validator.isEmptyOrNull(surfaceArea)) {
            params.put("property_surface_area[min]", surfaceArea);
            AppSession.setSurfaceAreaForFilter(surfaceArea);
        } else {
            params.remove("property_surface_area[min]");
            AppSession.setSurfaceAreaForFilter("");
        }

        String surfaceAreaTo = mBinding.edtSurfaceAreaTo.getText().toString().trim();
        if (!Validator.isEmptyOrNull(surfaceAreaTo)) {
            params.put("property_surface_area[max]", surfaceAreaTo);
            AppSession.setSurfaceAreaForFilterTo(surfaceAreaTo);
        } else {
            params.remove("property_surface_area[max]");
            AppSession.setSurfaceAreaForFilterTo("");
        }

        String landSurfaceArea = mBinding.edtLandSurfaceArea.getText().toString().trim();
        if (!Validator.isEmptyOrNull(landSurfaceArea)) {
            params.put("land_surface_area[min]", landSurfaceArea);
            AppSession.setLandSurfaceAreaForFilter(landSurfaceArea);
        } else {
            params.remove("land_surface_area[min]");
            AppSession.setLandSurfaceAreaForFilter("");
        }

        String landSurfaceAreaTo = mBinding.edtLandSurfaceAreaTo.getText().toString().trim();
        if (!Validator.isEmptyOrNull(landSurfaceAreaTo)) {
            params.put("land_surface_area[max]", landSurfaceAreaTo);
            AppSession.setLandSurfaceAreaForFilterTo(landSurfaceAreaTo);
        } else {
            params.remove("land_surface_area[max]");
            AppSession.setLandSurfaceAreaForFilterTo("");
        }


    }


    @Override
    public void onClick(View view) {

        prepareSearchParams();

        // Posts the search map, then the status-bar event, then dismisses the dialog. onDestroy
        // later clears the builder that the amenity IDs were read from.
        EventBus.getDefault().post(new SearchEvent(params));
        EventBus.getDefault().post(new HomeStatusBarEvent(true));
        dismiss();

    }


    @Subscribe
    public void onUnitTypeChanged(Event event) {
        // Events without a model are ignored. setSale and setRent post Event objects on the same
        // bus, and this dialog is subscribed to that type while registered.
        if (event.model == null) {
            return;
        }
        mChosenUnitTypeModel = event.model;
        setUnitText(mChosenUnitTypeModel);
    }
}
