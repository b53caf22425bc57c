/*
 * Runs a paged property search and shows the results in a list, with every filter control, the
 * search box and EventBus event writing into one shared params map and then calling performSearch.
 * After the view is created, server settings are fetched; only on success does init run, which
 * restores or clears the filters, checks location permission, starts a search and wires the
 * listeners. performSearch waits 500 ms on the fragment's handler so a burst of calls yields one
 * request, then sends params to mMainViewModel; a successful first page goes to setRecyclerView,
 * which builds a new adapter and a load-more hook that asks for further pages. The listing type
 * and unit type are kept in AppSession, so they survive a trip to the map screen when
 * "keep_filters" is set.
 */
package com.lormetia.escan.ui.home;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lormetia.base.http.interfaces.ApiCallback;
import com.lormetia.base.location.LocationManager;
import com.lormetia.base.models.PropertiesModel;
import com.lormetia.base.models.PropertyListItemModel;
import com.lormetia.base.models.SettingsModel;
import com.lormetia.base.models.UnitTypesModel;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.AppSession;
import com.lormetia.base.utils.Helper;
import com.lormetia.base.utils.Utils;
import com.lormetia.base.utils.Validator;
import com.lormetia.escan.R;
import com.lormetia.escan.adapters.PropertiesListAdapter;
import com.lormetia.escan.databinding.FragmentHomeListBinding;
import com.lormetia.escan.events.Event;
import com.lormetia.escan.events.SearchEvent;
import com.lormetia.escan.ui.base.BaseFragment;
import com.google.android.libraries.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragmentList extends BaseFragment implements TextWatcher {


    /**
     * Request parameters shared by every search: "q", "listing_type", "unit_type_id", "page",
     * "lat"/"lng" and whatever the filter dialog sends; only the clear-filter icon empties it.
     */
    private final Map<String, Object> params = new HashMap<>();
    /**
     * Registered as a field initialiser because registerForActivityResult must be called before
     * the fragment is created; granted calls getLocation, denied offers system settings or
     * navigation to this list destination.
     */
    private final ActivityResultLauncher<String> mPermissionResult =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    Log.e(TAG, "ActivityResultLauncher: Location PERMISSION GRANTED");
                    getLocation();
                } else {
                    Log.e(TAG, "ActivityResultLauncher: Location PERMISSION DENIED");
                    Alerts.with(requireActivity()).show(getString(R.string.location_permission),
                            getString(R.string.location_permission_denied_message),
                            true, getString(R.string.settings), true, getString(R.string.convert_to_list),
                            new Alerts.DialogInterface() {
                                @Override
                                public void onPositiveClick(Dialog dialog) {
                                    dialog.dismiss();
                                    Utils.with(mContext).openSettings();
                                }

                                @Override
                                public void onNegativeClick(Dialog dialog) {
                                    dialog.dismiss();
                                    NavHostFragment.findNavController(mFragment).
                                            navigate(HomeFragmentDirections.actionNavigationSearchToHomeFragmentList());
                                }
                            });
                }
            });
    private FragmentHomeListBinding mBinding;
    private FragmentActivity mContext;
    private HomeFragmentList mFragment;
    /**
     * Last known location; stays null until the location callback delivers a non-null value.
     */
    private LatLng mLocation;
    private Handler handler;
    /**
     * Layout-manager scroll state saved before each load-more and restored onto every later
     * adapter; null until the first load-more.
     */
    private Parcelable state;
    /**
     * The pending debounced search; it and handler are both null between onStop and onStart.
     */
    private Runnable runnable;
    private int mFilterMain = 1; //1: sale  2: rent.
    private PropertiesListAdapter adapter;
    private String nextPageUrl, query;
    /**
     * Mirrors the search button's visibility as set by onTextChanged, so the debounced search
     * knows to hide it.
     */
    private boolean btnSearchVisible;
    private List<PropertyListItemModel> propertyListItemModelList = new ArrayList<>();
    private UnitTypesModel mChosenUnitTypeModel;
    /**
     * Page number for load-more, reset to 1 whenever a filter or query changes.
     */
    private int page = 1, radarRadius;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in fields so the anonymous callbacks and lambdas below can reach the activity and
        // this fragment.
        mContext = requireActivity();
        mFragment = this;
        mBinding = FragmentHomeListBinding.inflate(inflater, container, false);
        // Created on the main thread, so debounced searches run there.
        handler = new Handler();
        // Stays visible until the first result or error arrives.
        mBinding.progressLinear.setVisibility(View.VISIBLE);
        // The callback is tied to the view's lifecycle, so it is removed when the view is
        // destroyed.
        mContext.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back goes to the map search screen instead of popping this one.
                NavHostFragment.findNavController(mFragment).navigate(HomeFragmentListDirections.actionHomeFragmentListToNavigationSearch());
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("main_filter", mFilterMain);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusBarStyle();
        showBottomNav();
        // Only the buttons' checked state is restored here; init, which runs after settings load,
        // may reset it through removeMainFilters.
        if (savedInstanceState != null) {
            if (savedInstanceState.getInt("main_filter") == 1) {
                mBinding.btnRent.setChecked(true);
            } else {
                mBinding.btnSale.setChecked(true);
            }
        }
        // Everything else waits for settings because init reads the default search radius from
        // them.
        updateSettings();
    }

    private void updateSettings() {
        // On success the settings are stored as JSON in AppSession before init reads them back; on
        // error only a toast appears, so init never runs and the list, listeners and first search
        // are not set up.
        repository.getSettings(new ApiCallback<SettingsModel>() {
            @Override
            public void onSuccess(SettingsModel model, String message) {
                AppSession.setSettings(new Gson().toJson(model));
                init();
            }

            @Override
            public void onError(String message, String details) {
                Alerts.with(mContext).showToast(message, Toast.LENGTH_SHORT);
            }
        });
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        radarRadius = AppSession.getSettings().getSettings().getDefaultSearchRadius();
        mBinding.edtSearch.addTextChangedListener(this);
        // "keep_filters" is set true when leaving for the map; true restores unit and listing type
        // from AppSession (setRent/setSale search on their own), false resets the buttons and the
        // stored choices.
        if (AppSession.getBoolean("keep_filters")) {
            setStoredFilters();
        } else {
            removeMainFilters();
        }
        getPermission();

        // Several searches may be requested during init, but the 500 ms debounce collapses them
        // into the last one.
        performSearch();

        setClickListeners();
    }

    /**
     * On API 23 and above, a granted permission goes straight to getLocation; otherwise a dialog
     * explains it, where Enable launches the system prompt and Dismiss still calls getLocation.
     * Below API 23 nothing happens here and the search from init runs without a location.
     */
    private void getPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                getLocation();
            } else {
                Alerts.with(mContext).show(getString(R.string.location_permission),
                        getString(R.string.location_permission_denied_message),
                        true, getString(R.string.enable), true, getString(R.string.dismiss),
                        new Alerts.DialogInterface() {
                            @Override
                            public void onPositiveClick(Dialog dialog) {
                                dialog.dismiss();
                                mPermissionResult.launch(Manifest.permission.ACCESS_FINE_LOCATION);
                            }

                            @Override
                            public void onNegativeClick(Dialog dialog) {
                                dialog.dismiss();
                                getLocation();
                            }
                        });
            }
        }
    }

    private void getLocation() {
        // Searches right away, then once more when the location callback fires, even if latLng is
        // null; a search asked for within 500 ms of another replaces it.
        performSearch();
        // A non-null result is converted from the Play services LatLng to the maps-library LatLng
        // held in mLocation.
        LocationManager.with(mContext).triggerLocation(new LocationManager.LocationListener() {

            @Override
            public void onLocationAvailable(com.google.android.gms.maps.model.LatLng latLng) {
                if (latLng != null) {
                    mLocation = new LatLng(latLng.latitude, latLng.longitude);
                }
                performSearch();
            }

            @Override
            public void onFail(Status status) {
                // Missing Play services shows a notice whose buttons only dismiss it; a denied
                // location setting offers the app settings, and that button leaves the dialog
                // open.
                switch (status) {
                    case NO_PLAY_SERVICE:
                        Alerts.with(mContext).show(getString(R.string.no_play_services),
                                getString(R.string.no_play_services_message),
                                true, false, new Alerts.DialogInterface() {
                                    @Override
                                    public void onPositiveClick(Dialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onNegativeClick(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                        break;
                    case DENIED_LOCATION_SETTING:
                        Alerts.with(mContext).show(getString(R.string.denied_location_settings),
                                getString(R.string.denied_location_settings_message),
                                true, getString(R.string.settings), false,
                                getString(R.string.hide), new Alerts.DialogInterface() {
                                    @Override
                                    public void onPositiveClick(Dialog dialog) {
                                        Utils.with(mContext).openSettings();
                                    }

                                    @Override
                                    public void onNegativeClick(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                        break;
                    default:
                        // Any other failure leaves the search without a location.
                        break;
                }
            }
        });
    }

    private void setClickListeners() {
        // Keyboard search action: a trimmed, non-empty query becomes "q", the page resets and a
        // search runs; an empty query still consumes the action but leaves the previous "q" in
        // params.
        mBinding.edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                query = mBinding.edtSearch.getText().toString().trim();
                if (!Validator.isEmptyOrNull(query)) {
                    params.put("q", query);
                    resetPage();
                    performSearch();
                }
                return true;
            }
            return false;
        });

        // Same as the keyboard action; resetPage and the "q" put touch different keys, so their
        // order does not matter.
        mBinding.btnSearch.setOnClickListener(v -> {
            query = mBinding.edtSearch.getText().toString().trim();
            if (!Validator.isEmptyOrNull(query)) {
                resetPage();
                params.put("q", query);
                performSearch();
            }
        });

        // Setting the flag makes init restore the current filters when this screen is shown again.
        mBinding.btnConvertToMap.setOnClickListener(v -> {
            AppSession.putBoolean("keep_filters", true);
            NavHostFragment.findNavController(mFragment).navigate(HomeFragmentListDirections.actionHomeFragmentListToNavigationSearch());
        });

        mBinding.txtType.setOnClickListener(v -> NavHostFragment.findNavController(mFragment).navigate(HomeFragmentListDirections.actionHomeFragmentListToUnitTypesDialogFragment()));

        mBinding.btnRent.setOnClickListener(v -> setRent());
        mBinding.btnSale.setOnClickListener(v -> setSale());

        // The page is reset before the dialog opens; its chosen parameters come back through
        // onFiltersSet.
        mBinding.viewFilter.setOnClickListener(v -> {
            resetPage();
            NavHostFragment.findNavController(mFragment).navigate(HomeFragmentListDirections.actionHomeFragmentListToFilterDialog());
        });

        // Clearing drops every key, including "q", "page" and "lat"/"lng"; performSearch adds the
        // location back if one is known.
        mBinding.imgClearFilter.setOnClickListener(v -> {
            params.clear();
            removeMainFilters();
            mBinding.imgClearFilter.setVisibility(View.GONE);
            performSearch();
        });
    }

    /**
     * A stored unit type only sets its parameter and label; a stored listing type (0 means none)
     * goes through setRent or setSale, which also search.
     */
    private void setStoredFilters() {
        if (AppSession.getChosenUnitType() != null) {
            mChosenUnitTypeModel = AppSession.getChosenUnitType();
            setUnitText(mChosenUnitTypeModel);
        }
        if (AppSession.getChosenListingType() != 0) {
            mFilterMain = AppSession.getChosenListingType();
            if (mFilterMain == 2) {
                setRent();
            } else {
                setSale();
            }
        }
    }

    /**
     * Styles sale as selected, records 1 in the field, AppSession and params (as the string "1"),
     * then resets the page and searches.
     */
    private void setSale() {
        mBinding.btnRent.setTypeface(mBinding.btnRent.getTypeface(), Typeface.NORMAL);
        mBinding.btnSale.setTypeface(mBinding.btnSale.getTypeface(), Typeface.BOLD);
        mBinding.btnSale.setTextColor(Color.WHITE);
        mBinding.btnRent.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        mBinding.btnSale.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        mBinding.btnRent.setBackgroundColor(Color.WHITE);
        mBinding.btnSale.setChecked(true);
        mFilterMain = 1;
        AppSession.setChosenListingType(1);
        params.put("listing_type", String.valueOf(1));
        resetPage();
        performSearch();
        mBinding.imgClearFilter.setVisibility(View.VISIBLE);
    }

    /**
     * Resets both buttons, the unit-type label and the AppSession choices; params are left
     * untouched and no search is started.
     */
    private void removeMainFilters() {
        mBinding.btnSale.setChecked(false);
        mBinding.btnRent.setChecked(false);
        mBinding.btnSale.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        mBinding.btnRent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        mBinding.btnSale.setTypeface(mBinding.btnSale.getTypeface(), Typeface.NORMAL);
        mBinding.btnRent.setTypeface(mBinding.btnSale.getTypeface(), Typeface.NORMAL);
        mBinding.btnSale.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        mBinding.btnRent.setTextColor(ContextCompat.getColor(mContext, R.color.gray));


        mBinding.txtType.setText(getString(R.string.unit_type));
        mBinding.layoutTypes.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_border_white));
        mBinding.txtType.setTextColor(ContextCompat.getColor(mContext, R.color.gray));

        AppSession.setChosenUnitType(null);
        AppSession.setChosenListingType(0);

    }

    /**
     * Counterpart of setSale for rent, recording 2 everywhere.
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
        params.put("listing_type", String.valueOf(2));
        resetPage();
        performSearch();
        mBinding.imgClearFilter.setVisibility(View.VISIBLE);
    }

    /**
     * Sets "unit_type_id" and styles the label but does not search; onUnitTypeChanged searches
     * itself, while setStoredFilters relies on the search init starts.
     */
    private void setUnitText(UnitTypesModel model) {
        params.put("unit_type_id", String.valueOf(model.getId()));
        mBinding.txtType.setText(model.getName());
        mBinding.layoutTypes.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_border_primary));
        mBinding.txtType.setTextColor(Color.WHITE);
        resetPage();
        mBinding.imgClearFilter.setVisibility(View.VISIBLE);
    }

    /**
     * Called for each successful first-page search; it replaces the list field with the server's
     * page and builds a new adapter around it.
     */
    private void setRecyclerView(PropertiesModel model) {
        showBottomNav();
        propertyListItemModelList.clear();
        propertyListItemModelList = model.getItemModel().getProperties();
        // Each adapter adds its own load-more scroll listener, so the previous search's one goes.
        mBinding.recyclerView.clearOnScrollListeners();
        adapter = new PropertiesListAdapter(mBinding.recyclerView, mContext, mFragment, model.getItemModel().getProperties());
        mBinding.recyclerView.setAdapter(adapter);
        //noinspection ConstantConditions
        mBinding.recyclerView.getLayoutManager().onRestoreInstanceState(state);
        if (!propertyListItemModelList.isEmpty()) {
            hideInfoLayout();
            mBinding.progressLinear.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            // For example, with a server total of 42 the toast reads the "found" text, 42, then
            // the "results" text.
            Alerts.with(mContext).showToast(getString(R.string.found) + " " + model.getItemModel().getTotal() + " " + getString(R.string.results));
        } else {
            showInfoLayout(getString(R.string.no_data_found), 2);
        }

        // The tapped position indexes this search's property list to get the id passed to the
        // details screen.
        adapter.setOnItemClickListener(position -> NavHostFragment.findNavController(mFragment).
                navigate(HomeFragmentListDirections.actionHomeFragmentListToPropertyDetailsFragment(model.getItemModel().getProperties().get(position).getId())));

        // Compares this model's property list size with the server total; with 20 of 45 loaded and
        // page 1, page becomes 2 and is sent as an Integer, not a string. Once the size reaches
        // the total, the page resets and a toast says everything is loaded.
        adapter.setLoadMore(() -> {
            if (model.getItemModel().getProperties().size() < model.getItemModel().getTotal()) {
                params.put("page", ++page);
                mBinding.progressLinear.setVisibility(View.VISIBLE);
                //noinspection ConstantConditions
                state = mBinding.recyclerView.getLayoutManager().onSaveInstanceState();
                // New pages are appended to the existing adapter rather than replacing it.
                mMainViewModel.getSearch(params).observe(getViewLifecycleOwner(), propertiesModel -> {
                    if (propertiesModel.getStatus()) {
                        addItemsToList(propertiesModel.getItemModel().getProperties());
                        return;
                    }
                    showInfoLayout(getString(R.string.err_error), 1);
                });
            } else {
                resetPage();
                Alerts.with(mContext).showToast(getString(R.string.all_data_loaded));
            }
        });
    }

    /**
     * Removing the key, not setting it to 1, means the next request carries no page parameter at
     * all.
     */
    private void resetPage() {
        page = 1;
        if (params != null) {
            params.remove("page");
        }
    }

    /**
     * Type 1 shows the server-down image and type 2 the no-data image; any other type keeps the
     * previous image.
     */
    private void showInfoLayout(String message, int errorType) {
        showBottomNav();
        mBinding.progressLinear.setVisibility(View.GONE);
        mBinding.txtMessage.setText(message);

        //  type 1: server issues, type 2: no results yet.
        if (errorType == 1) {
            mBinding.imgInfo.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_server_down));

        } else if (errorType == 2) {
            mBinding.imgInfo.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_no_data_found));

        }
        mBinding.layoutInfo.setVisibility(View.VISIBLE);
    }

    private void hideInfoLayout() {
        mBinding.layoutInfo.setVisibility(View.GONE);
    }

    /**
     * Appends to the current adapter, then tells it that the load-more request has finished.
     */
    private void addItemsToList(List<PropertyListItemModel> items) {
        mBinding.progressLinear.setVisibility(View.GONE);
        adapter.addItemsToList(items);
        adapter.setLoaded();
    }

    private void performSearch() {
        Log.d(TAG, "performSearch: on: " + params);
        // Only the last call within 500 ms survives; earlier pending runs are cancelled.
        if (handler != null && runnable != null) handler.removeCallbacks(runnable);
        runnable = () -> {
            if (btnSearchVisible) {
                mBinding.btnSearch.setVisibility(View.GONE);
            }
            Helper.hideKeyboard(mContext);
            // Location is applied only when both coordinates are non-zero; with no usable
            // location, any earlier "lat"/"lng" stay as they were.
            if (mLocation != null && mLocation.latitude != 0D && mLocation.longitude != 0D) {
                // String.valueOf on a missing "q" gives "null", which Validator counts as empty, so
                // the location is added when no query was entered.
                if (Validator.isEmptyOrNull(String.valueOf(params.get("q")))) {
                    params.put("lat", String.valueOf(mLocation.latitude));
                    params.put("lng", String.valueOf(mLocation.longitude));
                } else {
                    params.remove("lat");
                    params.remove("lng");
                }
            }
            System.out.println("params: " + params);
            mBinding.progressLinear.setVisibility(View.VISIBLE);
            // This inner 50 ms post uses its own Handler, so once the outer runnable has run,
            // onStop no longer cancels it.
            new Handler().postDelayed(() -> mMainViewModel.getSearch(params).observe(getViewLifecycleOwner(), propertiesModel -> {
                if (propertiesModel.getStatus()) {
                    setRecyclerView(propertiesModel);
                    return;
                }
                showInfoLayout(getString(R.string.err_error), 1);
            }), 50);
        };
        // Each call removes the earlier pending post, replaces the runnable field and posts after
        // 500 ms; after onStop the handler is null and searches are silently dropped.
        if (handler != null) handler.postDelayed(runnable, 500);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus rejects a second registration of the same subscriber, hence the check;
        // unregistering waits until onDestroy, so events still arrive while stopped.
        if (!EventBus.getDefault().isRegistered(mFragment)) {
            EventBus.getDefault().register(mFragment);
        }
        // onStop drops the handler, so searches can run again once the screen is back.
        if (handler == null) handler = new Handler();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
            runnable = null;
        }
    }

    /**
     * EventBus delivers every Event to both this method and onListingTypeChanged; a null model
     * means the event carries no unit type.
     */
    @Subscribe
    public void onUnitTypeChanged(Event event) {
        if (event.model == null) return;
        mChosenUnitTypeModel = event.model;
        setUnitText(mChosenUnitTypeModel);
        performSearch();
    }

    @Subscribe
    public void onListingTypeChanged(Event event) {
        // A listing type of 0 is stored in the field but changes neither buttons nor params.
        mFilterMain = event.listingType;
        if (mFilterMain != 0) {
            if (mFilterMain == 2) {
                setRent();
            } else {
                setSale();
            }
        }
    }

    @Subscribe
    public void onFiltersSet(SearchEvent event) {
        if (event.getParams() != null) {
            mBinding.imgClearFilter.setVisibility(View.VISIBLE);
            params.putAll(event.getParams());
            performSearch();
        }
    }


    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(mFragment)) {
            EventBus.getDefault().unregister(mFragment);
        }
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Only shows or hides the search button and bottom nav and updates query; clearing the text
     * does not remove "q" from params, and searching waits for the button or IME action.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (Validator.isEmptyOrNull(s.toString())) {
            mBinding.btnSearch.setVisibility(View.GONE);
            showBottomNav();
            btnSearchVisible = false;
            query = "";
        } else {
            mBinding.btnSearch.setVisibility(View.VISIBLE);
            hideBottomNav();
            btnSearchVisible = true;
            query = mBinding.edtSearch.getText().toString().trim();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
