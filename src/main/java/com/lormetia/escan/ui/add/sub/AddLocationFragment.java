/*
 * Collects the country, city, area and map location for a property being added, saving each choice
 * into the AddPropertyRequestBuilder payload and restoring earlier choices from that payload and
 * from the spinner positions kept in AppSession. The spinners form a chain: init loads countries,
 * a country selection runs setCountryCode, which loads cities, a city selection runs setCityCode,
 * which loads areas, and an area selection runs setAreaId. The location comes from the Placer
 * picker through resultCallback, which saves it and shows it as a static map preview. Continue
 * navigates on only when validate finds all four selection flags set.
 */
package com.lormetia.escan.ui.add.sub;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.lormetia.base.models.AddPropertyRequestBuilder;
import com.lormetia.base.models.AddPropertyRequestModel;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.AppSession;
import com.lormetia.base.utils.Validator;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.FragmentAddLocationBinding;
import com.lormetia.escan.ui.base.BaseFragment;
import com.lormetia.mapradar.legacy.MapRipple;
import com.lormetia.placer.location.Placer;
import com.lormetia.placer.location.PlacerResult;
import com.lormetia.placer.location.PlacerResultCallback;
import com.lormetia.placer.location.PlacerResultCaller;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

public class AddLocationFragment extends BaseFragment implements PlacerResultCaller {

    private FragmentAddLocationBinding mBinding;
    /**
     * Extras handed to the Placer picker: "lat" and "lng" are written by setMapFragment and "area"
     * just before the picker opens, so the keys stay from one open to the next.
     */
    private final Bundle mBundle = new Bundle();
    private FragmentActivity mContext;
    /**
     * Lets the anonymous callbacks reach this fragment to look up its nav controller.
     */
    private AddLocationFragment mFragment;


    private GoogleMap mMap;
    /**
     * Set true by a restored saved location or by a picker result, and checked last in validate.
     */
    boolean isAddressSet;
    private double latitude;
    private double longitude;
    /**
     * The three selection flags become true only in setCountryCode, setCityCode and setAreaId, and
     * false in the matching onNothingSelected.
     */
    boolean citySelected;
    boolean countrySelected;
    boolean areaSelected;
    /**
     * Each pair holds a display name and its numeric id kept as a decimal string.
     */
    private String area, areaId;
    private String city, cityId;
    private String country, countryId;
    private String address;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = requireActivity();
        mFragment = this;
        mBinding = FragmentAddLocationBinding.inflate(inflater, container, false);
        // MapView needs its lifecycle calls forwarded from the fragment. This is the onCreate
        // part, and onResume, onPause, onLowMemory and onDestroyView forward the rest.
        mBinding.mapView.onCreate(savedInstanceState);
        // Registered against the view lifecycle, so the callback is removed when the view is destroyed.
        // Back always pops this fragment's navigation stack.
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
        init();
    }

    private void init() {
        // This progress indicator is dismissed by setCountryCode when the first country selection
        // arrives.
        showProgress(getString(R.string.please_wait));
        setSavedDataIfExists();
        mMainViewModel.getCountries().observe(getViewLifecycleOwner(), countriesModel -> {
            // Names are copied in list order, so a spinner position is also the index the listener
            // reads back from the model.
            String[] countries = new String[countriesModel.getCountries().size()];
            for (int i = 0; i < countriesModel.getCountries().size(); i++) {
                countries[i] = countriesModel.getCountries().get(i).getName();
            }
            ArrayAdapter countryAdapter = new ArrayAdapter(mContext, android.R.layout.simple_list_item_1, countries);
            mBinding.spinnerCountry.setAdapter(countryAdapter);
            // -1 means no country position is saved; if setting the saved one throws
            // ArrayIndexOutOfBoundsException, the first country is selected instead.
            if (AppSession.getSelectedCountryPosition() != -1) {
                try {
                    mBinding.spinnerCountry.setSelection(AppSession.getSelectedCountryPosition());
                } catch (ArrayIndexOutOfBoundsException aioobe) {
                    mBinding.spinnerCountry.setSelection(0);
                    aioobe.printStackTrace();
                }
            }
            // Spinner reports its initial selection through onItemSelected, so setCountryCode also
            // runs for the restored or default country without a user tap.
            mBinding.spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    AppSession.setSelectedCountryPosition(position);
                    // The numeric id, not the name, is stored as the countryId string.
                    setCountryCode(countriesModel.getCountries().get(position).getId());
                    country = countriesModel.getCountries().get(position).getName();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    countrySelected = false;
                }
            });
        });
    }

    private void setSavedDataIfExists() {
        // Restores values saved on an earlier visit so the location preview reappears.
        AddPropertyRequestModel requestModel = AddPropertyRequestBuilder.with(mContext).payload();

        if (!Validator.isEmptyOrNull(requestModel.getAddress())) {
            address = requestModel.getAddress();

        }

        // A coordinate of exactly zero on either axis counts as unset; a saved point of lat 0, lng
        // 32 is not restored.
        if (requestModel.getLat() != 0 && requestModel.getLng() != 0) {
            isAddressSet = true;
            setMapFragment(new LatLng(requestModel.getLat(), requestModel.getLng()));
        }


    }

    private void setCountryCode(int countryCode) {
        // Dismisses the progress shown in init; each call also adds a fresh cities observer for
        // the new country id.
        dismissProgress();
        countryId = String.valueOf(countryCode);
        AddPropertyRequestBuilder.with(mContext).setCountry(countryId).save();
        countrySelected = true;
        mMainViewModel.getCities(countryId).observe(getViewLifecycleOwner(), citiesModel -> {
            // Shown on each city result, and dismissed when a city is selected. An empty list
            // dismisses it and returns early.
            showProgress(getString(R.string.please_wait));
            if (citiesModel != null) {

                if (citiesModel.getCities().isEmpty()) {
                    // The toast appends the numeric country id, not its name.
                    Alerts.with(mContext).showToast(getString(R.string.msg_no_cities_found) + " " + countryCode);
                    dismissProgress();
                    return;
                }
                String[] cities = new String[citiesModel.getCities().size()];
                for (int i = 0; i < citiesModel.getCities().size(); i++) {
                    cities[i] = citiesModel.getCities().get(i).getName();
                }
                ArrayAdapter cityAdapter = new ArrayAdapter(mContext, android.R.layout.simple_list_item_1, cities);
                mBinding.spinnerCity.setAdapter(cityAdapter);
                if (AppSession.getSelectedCityPosition() != -1) {
                    // A saved city position past the new list falls back to the first city; saved
                    // 7 with 5 cities selects position 0.
                    mBinding.spinnerCity.setSelection(AppSession.getSelectedCityPosition() < cities.length ? AppSession.getSelectedCityPosition() : 0);
                }
                mBinding.spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        AppSession.setSelectedCityPosition(position);
                        try {
                            setCityCode(citiesModel.getCities().get(position).getId());
                            city = citiesModel.getCities().get(position).getName();
                        } catch (ArrayIndexOutOfBoundsException aioobe) {
                            aioobe.printStackTrace();
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        citySelected = false;
                    }
                });
            }


        });
        // The city row is shown at once, before any cities have been delivered.
        mBinding.layoutCity.setVisibility(View.VISIBLE);
    }

    private void setCityCode(int cityCode) {
        dismissProgress();
        cityId = String.valueOf(cityCode);
        AddPropertyRequestBuilder.with(mContext).setCity(cityId).save();
        citySelected = true;
        // Areas are keyed by both country and city ids. countryId must already be set by
        // setCountryCode.
        mMainViewModel.getAreas(countryId, cityId).observe(getViewLifecycleOwner(), areaModel -> {
            if (areaModel != null) {

                if (areaModel.getAreas().isEmpty()) {
                    // No progress is shown on this path, so none needs dismissing before
                    // returning.
                    Alerts.with(mContext).showToast(getString(R.string.msg_no_areas_found) + " " + cityCode);
                    return;
                }
                // Dismissed again by setAreaId once an area selection arrives.
                showProgress(getString(R.string.please_wait));
                String[] areas = new String[areaModel.getAreas().size()];
                for (int i = 0; i < areaModel.getAreas().size(); i++) {
                    areas[i] = areaModel.getAreas().get(i).getName();
                }
                ArrayAdapter areaAdapter = new ArrayAdapter(mContext, android.R.layout.simple_list_item_1, areas);
                mBinding.spinnerArea.setAdapter(areaAdapter);
                if (AppSession.getSelectedAreaPosition() != -1) {
                    // Clamped like the city position: a saved index not below the list length
                    // becomes 0.
                    mBinding.spinnerArea.setSelection(AppSession.getSelectedAreaPosition() < areas.length ? AppSession.getSelectedAreaPosition() : 0);
                }
                mBinding.spinnerArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        AppSession.setSelectedAreaPosition(position);
                        setAreaId(areaModel.getAreas().get(position).getId());
                        area = areaModel.getAreas().get(position).getName();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        areaSelected = false;
                    }
                });
            }
        });
        // The area row is shown at once, before any areas have been delivered.
        mBinding.layoutArea.setVisibility(View.VISIBLE);
    }

    /**
     * The parameter is the area id. It is stored as areaId, while the area field keeps the
     * display name.
     */
    private void setAreaId(int area) {
        dismissProgress();
        areaId = String.valueOf(area);
        AddPropertyRequestBuilder.with(mContext).setArea(areaId).save();
        areaSelected = true;

    }

    private boolean validate() {
        // Checks run in a fixed order and stop at the first failure, so only one error toast
        // appears.
        if (!countrySelected) {
            Alerts.with(mContext).showToast(getString(R.string.err_empty_country));
            return false;
        }
        if (!citySelected) {
            Alerts.with(mContext).showToast(getString(R.string.err_empty_city));
            return false;
        }
        if (!areaSelected) {
            Alerts.with(mContext).showToast(getString(R.string.err_empty_area));
            return false;
        }
        if (!isAddressSet) {
            Alerts.with(mContext).showToast(getString(R.string.err_empty_location));
            return false;
        }
        return true;
    }


    private void setMapFragment(LatLng latLng) {
        // Called here as well as in onResume because this method can run from init during
        // onViewCreated, before the fragment has resumed.
        mBinding.mapView.onResume();
        try {
            // An initializer failure is only logged, and the map setup still goes ahead.
            MapsInitializer.initialize(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mBinding.mapView.getMapAsync(googleMap -> {
            mMap = googleMap;
            mMap.getUiSettings().setZoomGesturesEnabled(false);
            // Every gesture is disabled, so the map is a static preview and location changes go
            // through txtEditLocation.
            mMap.getUiSettings().setAllGesturesEnabled(false);
            if (mMap != null && isVisible()) {
                // First zooms out to level 0 around the current target, then setLocInMap moves to
                // the point and animates in to zoom 15.
                CameraUpdate worldView = CameraUpdateFactory.newLatLngZoom(mMap.getCameraPosition().target, 0);
                mMap.animateCamera(worldView);
            }
            try {
                // Runs inside the map callback because mMap is null until getMapAsync delivers it.
                setLocInMap(latLng);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Swaps the add icon for the edit link once a location exists.
        mBinding.imgAddLocation.setVisibility(View.GONE);
        mBinding.txtEditLocation.setVisibility(View.VISIBLE);
        mBinding.mapView.setVisibility(View.VISIBLE);

        // Stored as strings so the picker receives the current point.
        mBundle.putString("lat", String.valueOf(latLng.latitude));
        mBundle.putString("lng", String.valueOf(latLng.longitude));
    }

    private void setLocInMap(LatLng latLng) {
        try {
            // Draws nothing when the map is not ready or the fragment is not visible.
            if (mMap != null && isVisible()) {
                MarkerOptions markerOptions = new MarkerOptions().position(latLng);
                // Each call adds another marker without clearing the earlier ones.
                mMap.addMarker(markerOptions);
                mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                setupMapRipple(latLng);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds an animated ripple around the point in the accent colours; width 20, distance 500 and
     * duration 2000 are passed to MapRipple as given.
     */
    private void setupMapRipple(LatLng latLng) {
        if (mMap != null) {
            MapRipple mapRipple = new MapRipple(mMap, latLng, mContext);
            mapRipple.withFillColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            mapRipple.withStrokeColor(ContextCompat.getColor(mContext, R.color.colorAccentDark));
            mapRipple.withStrokewidth(20);
            mapRipple.withDistance(500);
            mapRipple.withRippleDuration(2000);
            mapRipple.startRippleMapAnimation();
        }
    }

    final private PlacerResultCallback<PlacerResult> resultCallback = new PlacerResultCallback<PlacerResult>() {
        @Override
        public void onPlacerResult(@Nullable PlacerResult result) {
            // A null result is ignored, leaving any earlier location in place.
            if (result != null) {
                address = result.getAddress();
                latitude = result.getLat();
                longitude = result.getLng();
                isAddressSet = true;
                // Latitude, longitude and address are each saved with their own save call, so the
                // payload holds all three before the preview is redrawn.
                AddPropertyRequestBuilder.with(mContext).setLat(latitude).save();
                AddPropertyRequestBuilder.with(mContext).setLng(longitude).save();
                AddPropertyRequestBuilder.with(mContext).setAddress(address).save();
                setMapFragment(new LatLng(latitude, longitude));
            }

        }

        @Override
        public void onPlacerFail() {
            // A failed pick is only logged and changes no state.
            Log.d(TAG, "onPlacerFail: ");
        }
    };

    /**
     * Field initializers run in textual order, so resultCallback, declared above, is already set
     * when it is passed here.
     */
    final private Placer placer = new Placer(this, resultCallback);

    @Override
    public void onResume() {
        super.onResume();
        mBinding.mapView.onResume();

        // These listeners are reassigned on every resume, replacing the ones from the previous
        // resume.
        mBinding.btnContinue.setOnClickListener(view -> {
            if (validate()) {
                Log.d(TAG, "btnContinue: current_payload: \n" + new Gson().toJson(AddPropertyRequestBuilder.with(mContext).payload()));
                NavHostFragment.findNavController(mFragment).navigate(AddLocationFragmentDirections.actionAddLocationFragmentToAddPropertyDetailsFragment());
            }
        });
        mBinding.imgAddLocation.setOnClickListener(view -> {
            if (areaSelected) {
                // Gives the picker a text hint of the form "area, city country", for example
                // "North, Springfield Freedonia".
                mBundle.putString("area", area + ", " + city + " " + country);
                placer.withBundle(mBundle).show();
            } else {
                // Without a chosen area the picker opens without passing the bundle.
                placer.show();
            }
        });
        mBinding.txtEditLocation.setOnClickListener(view -> {
            if (areaSelected) {
                mBundle.putString("area", area + ", " + city + " " + country);
                placer.withBundle(mBundle).show();
            } else {
                placer.show();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards pause to the MapView as its lifecycle requires.
        mBinding.mapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mBinding.mapView.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        // Destroys the MapView before the superclass tears down the view.
        mBinding.mapView.onDestroy();
        super.onDestroyView();
    }

}
