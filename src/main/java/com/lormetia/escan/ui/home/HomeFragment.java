/*
 * Shows property search results on a map: a location fix or the map centre, a radius, a text query
 * and sale/rent and unit-type filters are gathered into params, and a delayed runnable sends them
 * to the view model's search. Results become map markers plus a horizontal snapping ribbon of
 * cards; a settled ribbon scroll moves the camera to the matching marker, and a marker tap scrolls
 * the ribbon. A radar animation and loading overlay cover the wait, started by showMapRadar and
 * stopped by hideMapRadar. Filters arrive from buttons, AppSession and EventBus events, and a
 * drop-pin mode lets the user pick a centre by panning the map and a radius from a picker.
 */
package com.lormetia.escan.ui.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.lormetia.base.location.LocationManager;
import com.lormetia.base.models.PropertiesModel;
import com.lormetia.base.models.PropertyListItemModel;
import com.lormetia.base.models.UnitTypesModel;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.AppSession;
import com.lormetia.base.utils.Helper;
import com.lormetia.base.utils.MarkerPicassoTarget;
import com.lormetia.base.utils.OnCameraReallyIdleListener;
import com.lormetia.base.utils.Utils;
import com.lormetia.base.utils.Validator;
import com.lormetia.escan.R;
import com.lormetia.escan.adapters.CustomInfoWindowAdapter;
import com.lormetia.escan.adapters.HomePropertiesRibbonAdapter;
import com.lormetia.escan.databinding.FragmentHomeBinding;
import com.lormetia.escan.events.Event;
import com.lormetia.escan.events.SearchEvent;
import com.lormetia.escan.ui.base.BaseFragment;
import com.lormetia.mapradar.MapRadar;
import com.google.android.libraries.maps.CameraUpdate;
import com.google.android.libraries.maps.CameraUpdateFactory;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.OnMapReadyCallback;
import com.google.android.libraries.maps.SupportMapFragment;
import com.google.android.libraries.maps.model.Circle;
import com.google.android.libraries.maps.model.CircleOptions;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.LatLngBounds;
import com.google.android.libraries.maps.model.Marker;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements
		OnMapReadyCallback,
		TextWatcher,
		ActivityCompat.OnRequestPermissionsResultCallback {
	private static final String TAG = "HomeFragment";
	/**
	 * Duration in milliseconds of every animated camera move in this class.
	 */
	private final int speed = 700;

	private HomePropertiesRibbonAdapter adapter;

	/**
	 * Query sent to getSearch; keys used here are q, lat, lng, search_radius, listing_type,
	 * unit_type_id and page, and onFiltersSet can replace the whole map.
	 */
	private final Map<String, Object> params = new HashMap<>();

	private final List<Marker> markers = new ArrayList<>();
	/**
	 * Picasso holds its Target objects only weakly, so this list keeps each marker target alive
	 * until its icon loads or the next result set clears it.
	 */
	private final List<MarkerPicassoTarget> targets = new ArrayList<>();
	private final Handler mIsCameraIdleHandler = new Handler();

	private boolean btnSearchVisible;

	private FragmentHomeBinding mBinding;

	private MapRadar mapRadar;
	private Circle mapCircle;
	private String query;
	private HomeFragment mFragment;
	private GoogleMap mMap;
	private FragmentActivity mContext;
	private int mMapType = GoogleMap.MAP_TYPE_NORMAL;
	/**
	 * Listing-type filter: 1 for sale, 2 for rent; 0 from AppSession or an event means none
	 * chosen.
	 */
	private int mFilterMain = 1;
	private Marker mLastActiveMarker;

	private boolean doubleBackToExitPressedOnce = false;

	private boolean mapRadarRunning = false;
	/**
	 * Search radius in kilometres: drawCircle multiplies it by 1000 because CircleOptions takes
	 * metres.
	 */
	private int mRadarRadius;

	/**
	 * Last location fix, replaced by the camera centre each time the map settles, so searches use
	 * whatever point the map is showing.
	 */
	private LatLng mLocation;
	private boolean dropMarkerEnabled;
	private LinearLayoutManager mLayoutManager;
	private UnitTypesModel mChosenUnitTypeModel;
	private Dialog dialog;
	private Handler handler;

	/**
	 * Registered in a field initializer because registerForActivityResult must run before the
	 * fragment is created; granting restarts the activity through refresh, denying offers the
	 * system settings or the list screen instead.
	 */
	private final ActivityResultLauncher<String> mPermissionResult =
			registerForActivityResult(new ActivityResultContracts.RequestPermission(),
					isGranted -> {
						if (isGranted) {
							Log.e(TAG, "onActivityResult: PERMISSION GRANTED");
							refresh();
						} else {
							Log.e(TAG, "onActivityResult: PERMISSION DENIED");

							Alerts.with(mContext)
									.show(getString(R.string.location_permission), getString(R.string.location_permission_denied_message),
											true, getString(R.string.settings), true,
											getString(R.string.convert_to_list), new Alerts.DialogInterface() {
												@Override
												public void onPositiveClick(Dialog dialog) {
													dialog.dismiss();
													Utils.with(mContext).openSettings();
												}

												@Override
												public void onNegativeClick(Dialog dialog) {
													dialog.dismiss();

													NavHostFragment.findNavController(mFragment)
															.navigate(HomeFragmentDirections
																	.actionNavigationSearchToHomeFragmentList());
												}
											});
						}
					});

	/**
	 * Body of every search; performSearch only schedules it one second ahead on handler.
	 */
	private Runnable mSearchRunnable = () -> {
		if (btnSearchVisible) {
			mBinding.btnSearch.setVisibility(View.GONE);
		}

		Helper.hideKeyboard(mContext);

		// Coordinates are sent only for a non-zero location and only when there is no text query;
		// with a query they are removed so the text alone decides the results.
		if (mLocation != null && mLocation.latitude != 0 && mLocation.longitude != 0) {
			if (Validator.isEmptyOrNull(String.valueOf(params.get("q")))) {
				params.put("lat", String.valueOf(mLocation.latitude));
				params.put("lng", String.valueOf(mLocation.longitude));
			} else {
				params.remove("lat");
				params.remove("lng");
			}

			params.put("search_radius", String.valueOf(mRadarRadius));
		}

		System.out.println("params: " + params);

		mBinding.layoutLoading.setVisibility(View.VISIBLE);
		// The observed result goes to one of three outcomes: results with at least one property, a
		// successful but empty result, or a failed status.
		mMainViewModel.getSearch(params).observe(getViewLifecycleOwner(), model -> {
			if (model.getStatus()) {
				if (model.getItemModel().getProperties().size() != 0) {
					setSearchResults(model);
				} else {
					setNoSearchResultsFound();
				}
			} else {
				setSearchError();
			}
		});
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContext = requireActivity();
		mFragment = this;
		mBinding = FragmentHomeBinding.inflate(inflater, container, false);
		initMap();

		// mMap is normally still null here because getMapAsync answers later, and onMapReady
		// applies mMapType anyway, so the restored type reaches the map either way.
		if (savedInstanceState != null) {
			Log.d(TAG, "onCreateView: ");
			mMapType = savedInstanceState.getInt("map_type");

			if (mMap != null) {
				mMap.setMapType(mMapType);
			}
		}

		handler = new Handler();

		// The callback is bound to the fragment's view lifecycle, so it is removed with the view.
		mContext.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				// First press shows a toast and arms the flag for 2000 ms; a second press inside
				// that window finishes the activity, and after it the flag resets.
				if (!doubleBackToExitPressedOnce) {
					doubleBackToExitPressedOnce = true;
					Toast.makeText(mContext, getString(R.string.press_back_again), Toast.LENGTH_SHORT).show();

					new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
				} else {
					mContext.finish();
				}
			}
		});

		return mBinding.getRoot();
	}

	private void initMap() {
		// The map fragment is looked up in the child fragment manager; if it is not found,
		// onMapReady is never called and mMap stays null.
		SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

		if (mapFragment != null) {
			mapFragment.getMapAsync(this);
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		init();
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		// main_filter is written here, but onCreateView reads back only map_type.
		outState.putInt("main_filter", mFilterMain);
		outState.putInt("map_type", mMapType);
		super.onSaveInstanceState(outState);
	}

	private void init() {
		mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);

		// PagerSnapHelper makes each fling stop on one card, so the first visible position in the
		// scroll listener is the card being shown.
		SnapHelper snapHelper = new PagerSnapHelper();
		snapHelper.attachToRecyclerView(mBinding.recyclerView);

		mBinding.recyclerView.setLayoutManager(mLayoutManager);

		// The default radius comes from server settings, falling back to 300 km when none are
		// loaded.
		if (AppSession.getSettings() != null) {
			mRadarRadius = AppSession.getSettings().getSettings().getDefaultSearchRadius();
		} else {
			mRadarRadius = 300;
		}

		// keep_filters is set by the convert-to-list button and cleared in onDestroy, so a rebuilt
		// view can restore the unit and listing choices stored in AppSession instead of resetting
		// them.
		if (AppSession.getBoolean("keep_filters")) {
			setStoredFilters();
		} else {
			removeMainFilters();
		}

		getPermission();
		setClickListeners();
	}

	private void getPermission() {
		// Below API 23 this method does nothing, so neither a location request nor a search starts
		// from it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) ==
					PackageManager.PERMISSION_GRANTED) {
				getLocation();
			} else {
				// Without the permission the user is first asked in a dialog; declining still
				// calls getLocation, whose failure path runs a search without a fix.
				Alerts.with(mContext)
						.show(getString(R.string.location_permission), getString(R.string.location_permission_denied_message),
								true, getString(R.string.enable), true, getString(R.string.dismiss), new Alerts.DialogInterface() {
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

	private void refresh() {
		// Restarts the host activity with its own intent and no animation, so the whole screen is
		// rebuilt now that the permission is granted.
		Intent intent = mContext.getIntent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		mContext.finish();
		startActivity(intent);
	}

	private void setClickListeners() {
		mBinding.edtSearch.addTextChangedListener(this);
		mBinding.edtSearch.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				// Both the keyboard search action and the search button put q into params only for
				// a non-empty trimmed query; an empty submit is consumed but starts no search.
				query = mBinding.edtSearch.getText().toString().trim();
				if (!Validator.isEmptyOrNull(query)) {
					params.put("q", query);
					performSearch();
				}
				return true;
			}
			return false;
		});

		mBinding.btnSearch.setOnClickListener(v -> {
			query = mBinding.edtSearch.getText().toString().trim();
			if (!Validator.isEmptyOrNull(query)) {
				params.put("q", query);
				performSearch();
			}
		});

		// Returning to the user's location hides and empties the ribbon, leaves drop-pin mode and
		// drops the text query, so the next search is a radius search around a fresh fix.
		mBinding.btnMyLocation.setOnClickListener(v -> {
			mBinding.recyclerView.setVisibility(View.GONE);
			mBinding.recyclerView.setAdapter(null);

			dropRemovePin(false);

			params.remove("q");

			getPermission();
		});

		mBinding.btnMapType.setOnClickListener(v -> {
			if (mMap != null) {
				// Toggles between satellite and normal only; mMapType keeps the choice for
				// onSaveInstanceState.
				if (mMap.getMapType() != GoogleMap.MAP_TYPE_SATELLITE) {
					mMapType = GoogleMap.MAP_TYPE_SATELLITE;
				} else {
					mMapType = GoogleMap.MAP_TYPE_NORMAL;
				}

				mMap.setMapType(mMapType);
			}
		});

		mBinding.btnConvertToList.setOnClickListener(v -> {
			// Setting keep_filters before navigating lets this fragment restore its filters from
			// AppSession when its view is created again.
			AppSession.putBoolean("keep_filters", true);

			NavHostFragment.findNavController(mFragment)
					.navigate(HomeFragmentDirections.actionNavigationSearchToHomeFragmentList());
		});

		mBinding.btnRadiusFilter.setOnClickListener(v -> {
			dropRemovePin(!dropMarkerEnabled);
		});

		mBinding.imgDropMarker.setOnClickListener(v -> {
			showRadiusPicker();
		});

		mBinding.txtType.setOnClickListener(v -> {
			showUnitTypesDialog();
		});

		mBinding.btnRent.setOnClickListener(v -> {
			setRent();
		});

		mBinding.btnSale.setOnClickListener(v -> {
			setSale();
		});

		mBinding.viewFilter.setOnClickListener(v -> {
			NavHostFragment.findNavController(mFragment).navigate(HomeFragmentDirections.actionNavigationSearchToFilterDialog());
		});

		// Clears every search parameter, including q, coordinates and page, then resets the
		// sale/rent and unit-type controls and the stored session choices before searching again.
		mBinding.imgClearFilter.setOnClickListener(v -> {
			params.clear();

			removeMainFilters();

			mBinding.imgClearFilter.setVisibility(View.GONE);

			performSearch();
		});
	}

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

		// A null unit type and listing type 0 mean that setStoredFilters finds nothing to restore.
		AppSession.setChosenUnitType(null);
		AppSession.setChosenListingType(0);
	}

	/**
	 * Restoring a unit type first puts unit_type_id into params, so the search started by setRent
	 * or setSale already includes it; a stored 2 means rent and any other non-zero value means
	 * sale.
	 */
	private void setStoredFilters() {
		UnitTypesModel model = AppSession.getChosenUnitType();
		if (model != null) {
			mChosenUnitTypeModel = model;

			setUnitText(mChosenUnitTypeModel);
		}

		int listingType = AppSession.getChosenListingType();

		if (listingType != 0) {
			mFilterMain = listingType;

			if (mFilterMain == 2) {
				setRent();
			} else {
				setSale();
			}
		}
	}

	/**
	 * Each tap selects sale, stores the choice in the session, writes listing_type and starts a
	 * new search; setRent mirrors this with the value 2.
	 */
	private void setSale() {
		setButtonSaleStyle();

		mBinding.btnSale.setChecked(true);

		mFilterMain = 1;

		AppSession.setChosenListingType(1);

		params.put("listing_type", String.valueOf(1));

		performSearch();

		mBinding.imgClearFilter.setVisibility(View.VISIBLE);
	}

	private void setButtonSaleStyle() {
		mBinding.btnRent.setTypeface(mBinding.btnRent.getTypeface(), Typeface.NORMAL);
		mBinding.btnRent.setTextColor(ContextCompat.getColor(mContext, R.color.gray));

		mBinding.btnSale.setTypeface(mBinding.btnSale.getTypeface(), Typeface.BOLD);
		mBinding.btnSale.setTextColor(Color.WHITE);

		mBinding.btnSale.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
		mBinding.btnRent.setBackgroundColor(Color.WHITE);
	}

	private void setRent() {
		setButtonRentStyle();

		mBinding.btnRent.setChecked(true);

		mFilterMain = 2;

		AppSession.setChosenListingType(2);

		params.put("listing_type", String.valueOf(2));


		performSearch();

		mBinding.imgClearFilter.setVisibility(View.VISIBLE);
	}

	private void setButtonRentStyle() {
		mBinding.btnRent.setTypeface(mBinding.btnRent.getTypeface(), Typeface.BOLD);
		mBinding.btnRent.setTextColor(Color.WHITE);

		mBinding.btnSale.setTypeface(mBinding.btnSale.getTypeface(), Typeface.NORMAL);
		mBinding.btnSale.setTextColor(ContextCompat.getColor(mContext, R.color.gray));

		mBinding.btnRent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
		mBinding.btnSale.setBackgroundColor(Color.WHITE);
	}

	/**
	 * A null model is ignored, leaving both the parameters and the label unchanged.
	 */
	private void setUnitText(UnitTypesModel model) {
		if (model != null) {
			params.put("unit_type_id", String.valueOf(model.getId()));

			mBinding.txtType.setText(model.getName());
			mBinding.layoutTypes.setBackground(ContextCompat.getDrawable(mContext,
					R.drawable.btn_border_primary));

			mBinding.txtType.setTextColor(Color.WHITE);

			mBinding.imgClearFilter.setVisibility(View.VISIBLE);
		}
	}

	private void setRecyclerView(List<PropertyListItemModel> properties) {
		// The ribbon starts hidden; it appears only when a marker is tapped, and the radar stops
		// because results have arrived.
		adapter = new HomePropertiesRibbonAdapter(mContext, mFragment, properties);

		mBinding.recyclerView.setAdapter(adapter);

		mBinding.recyclerView.setVisibility(View.GONE);

		hideMapRadar();

		mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				// The camera follows the ribbon only once the snap has settled.
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					if (mBinding.recyclerView.getVisibility() == View.VISIBLE) {
						if (mLastActiveMarker != null) {
							mLastActiveMarker.hideInfoWindow();
						}

						try {
							// Markers carry their item index as a tag, but the code does not
							// assume the markers list is in item order: the direct index is tried
							// first and a scan by tag is the fallback, and the catch covers
							// positions that have no marker yet.
							int viewPosition = getCurrentItem();
							if (viewPosition == (Integer) markers.get(viewPosition).getTag()) {
								mLastActiveMarker = markers.get(viewPosition);

								// Zooms to street level (18) on the matching marker and opens its
								// info window.
								CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(mLastActiveMarker.getPosition(), 18);
								mMap.animateCamera(cameraUpdate, speed, null);
								mContext.runOnUiThread(() -> mLastActiveMarker.showInfoWindow());
							} else {
								for (int i = 0; i < markers.size(); i++) {
									if (viewPosition == (Integer) markers.get(i).getTag()) {
										mLastActiveMarker = markers.get(i);

										CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(mLastActiveMarker.getPosition(),
												18);
										mMap.animateCamera(cameraUpdate, speed, null);
										mContext.runOnUiThread(() -> mLastActiveMarker.showInfoWindow());
									}
								}
							}
						} catch (Exception e) {
							Log.d(TAG, "onScrolled: ArrayIndexOutOfBoundsException: " + e.getMessage());
						}
					}
				}
			}
		});
	}

	private int getCurrentItem() {
		// Position of the first item with any part on screen, which after a PagerSnapHelper settle
		// is the snapped card.
		return mLayoutManager.findFirstVisibleItemPosition();
	}

	private void getLocation() {
		LocationManager.with(mContext)
				.triggerLocation(new LocationManager.LocationListener() {
					@Override
					public void onLocationAvailable(com.google.android.gms.maps.model.LatLng latLng) {
						if (latLng != null) {
							// The location listener supplies a Play Services LatLng, which is
							// copied into the maps library's LatLng type used everywhere else
							// here; a null fix keeps the previous mLocation.
							mLocation = new LatLng(latLng.latitude, latLng.longitude);
						}

						HomeFragment.this.performSearch();
					}

					@Override
					public void onFail(Status status) {
						// A search is scheduled before the failure is handled, so results still
						// load without a fix; any status other than the two named ones retries
						// getLocation.
						performSearch();
						switch (status) {
							case NO_PLAY_SERVICE:
								Alerts.with(mContext).show(getString(R.string.no_play_services),
										getString(R.string.no_play_services_message), true, false,
										new Alerts.DialogInterface() {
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
										getString(R.string.denied_location_settings_message), true, getString(R.string.settings),
										false, getString(R.string.hide), new Alerts.DialogInterface() {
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
								getLocation();
								break;
						}
					}
				});
	}


	private void performSearch() {
		// A ribbon that is not visible is set to GONE, while a visible ribbon stays open.
		if (mBinding.recyclerView.getVisibility() != View.VISIBLE) {
			mBinding.recyclerView.setVisibility(View.GONE);
		}

		// The radar is not shown in drop-pin mode, where the map stays cleared around the pin.
		if (!dropMarkerEnabled) {
			showMapRadar();
		}

		// handler is null between onPause and onResume; then no search is scheduled and the radar
		// is stopped instead.
		if (handler != null) {
			handler.postDelayed(mSearchRunnable, 1000);
		} else {
			hideMapRadar();
		}
	}

	private void setSearchError() {
		mBinding.layoutLoading.setVisibility(View.GONE);
		removeCircle();
		showBottomNav();
		hideMapRadar();
		mBinding.txtResultCount.setText("");

		Alerts.with(mContext).showToast(getString(R.string.err_error));

		// On error the camera returns to the search centre at zoom 14; with no results it zooms
		// further out, to 12.
		CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(mLocation, 14);
		mMap.animateCamera(cameraUpdate, speed, null);
	}

	private void setNoSearchResultsFound() {
		mBinding.layoutLoading.setVisibility(View.GONE);
		removeCircle();
		showBottomNav();
		hideMapRadar();
		mBinding.txtResultCount.setText(getString(R.string.msg_no_results));

		CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(mLocation, 12);
		mMap.animateCamera(cameraUpdate, speed, null);
	}

	private void setSearchResults(PropertiesModel model) {
		mBinding.layoutLoading.setVisibility(View.GONE);

		// The count shown is the total reported by the server, not the number of items on this
		// page.
		String resultCount = getString(R.string.found) + " " + model.getItemModel().getTotal() + " " + getString(R.string.results);

		mBinding.txtResultCount.setText(resultCount);

		showBottomNav();

		addMarkers(model);

		// The radius circle is drawn only for a location search, matching the rule in
		// mSearchRunnable that sends coordinates only without a query.
		if (Validator.isEmptyOrNull(String.valueOf(params.get("q")))) {
			drawCircle(mLocation);
		}
	}

	private void drawCircle(LatLng point) {
		CircleOptions circleOptions = new CircleOptions();
		circleOptions.center(point);
		// Example: a radius of 300 km gives a circle of 300000 metres.
		circleOptions.radius(mRadarRadius * 1000);
		circleOptions.strokeColor(ContextCompat.getColor(mContext, R.color.colorAccent));
		circleOptions.fillColor(ContextCompat.getColor(mContext, R.color.colorAccentTransparent));
		circleOptions.strokeWidth(4f);

		mapCircle = mMap.addCircle(circleOptions);
	}

	private void removeCircle() {
		if (mapCircle != null) {
			mapCircle.remove();
		}
	}

	protected void addMarker(String iconUrl, double lat, double lng, String description, int price, int position, boolean featured) {
		// The integer price is formatted by Helper.prettyCount before it is handed to the marker
		// target.
		String textPrice = Helper.prettyCount(String.valueOf(price));

		Picasso.get().setLoggingEnabled(false);

		MarkerPicassoTarget target = MarkerPicassoTarget.withMarkers(markers)
				.setMap(mMap)
				.setMarkerDetails(description, textPrice, lat, lng, position, featured);
		targets.add(target);
		// The marker itself is created by the target once Picasso loads the icon, so markers fill
		// in asynchronously and not necessarily in item order.
		Picasso.get().load(iconUrl).into(target);
	}


	protected void addMarkers(PropertiesModel model) {
		List<PropertyListItemModel> items = model.getItemModel().getProperties();

		// Clearing the map removes the previous markers, the old radius circle and the radar's
		// drawing together.
		mMap.clear();

		markers.clear();

		targets.clear();

		LatLngBounds.Builder builder = new LatLngBounds.Builder();

		// Each marker's position argument is its index in items, and the marker click listener and
		// ribbon scroll listener use this index to link markers to cards.
		for (int i = 0; i < items.size(); i++) {
			addMarker(items.get(i).getPlan().getMapPin(),
					items.get(i).getLocation().getLat(),
					items.get(i).getLocation().getLng(),
					items.get(i).getName(), (int) items.get(i).getAmount(), i,
					items.get(i).getPlan().getVouchersSelectionId() == 3);

			builder.include(new LatLng(items.get(i).getLocation().getLat(),
					items.get(i).getLocation().getLng()));
		}

		// build() throws when no point was included; the only caller reaches here after checking
		// that the result list is not empty.
		LatLngBounds bounds = builder.build();
		int width = getResources().getDisplayMetrics().widthPixels;
		int height = getResources().getDisplayMetrics().heightPixels;
		// Padding is a quarter of the screen width, e.g. 1080 px wide gives 270 px on every side
		// of the bounds.
		int padding = (int) (width * 0.25);

		CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);

		// In drop-pin mode the camera is left where the user placed it.
		if (!dropMarkerEnabled) {
			mMap.animateCamera(cu, speed, null);
		}

		setRecyclerView(items);

		CustomInfoWindowAdapter customInfoWindowAdapter = new CustomInfoWindowAdapter(mContext);
		mMap.setInfoWindowAdapter(customInfoWindowAdapter);

		// Tapping a marker leaves drop-pin mode, shows the ribbon scrolled to that marker's card,
		// and returns false so the map still performs its default centring and info window.
		mMap.setOnMarkerClickListener(marker -> {
			if (dropMarkerEnabled) {
				dropRemovePin(false);
			}

			mBinding.recyclerView.setVisibility(View.VISIBLE);

			int index = (int) marker.getTag();
			mBinding.recyclerView.scrollToPosition(index);

			mIsCameraIdleHandler.removeCallbacksAndMessages(null);
			return false;
		});
	}

	private Runnable loadMoreProperties;

	private void loadMoreProperties(PropertiesModel model) {
		// Requests the next page while the current page is within the last page and a next-page
		// URL is present; otherwise resetPage tells the user everything is loaded and drops page
		// from params.
		loadMoreProperties = () -> {
			if (model.getItemModel().getCurrentPage() <= model.getItemModel().getLastPage()) {
				if (!Validator.isEmptyOrNull(model.getItemModel().getNextPageUrl())) {
					mBinding.layoutLoading.setVisibility(View.VISIBLE);

					// Example: after page 2 arrives, page 3 is requested with all the other
					// current params unchanged.
					params.put("page", model.getItemModel().getCurrentPage() + 1);

					mMainViewModel.getSearch(params).observe(getViewLifecycleOwner(), model1 -> {
						if (model1.getStatus()) {
							addMoreMarkers(model1);
						} else {
							mBinding.layoutLoading.setVisibility(View.GONE);
						}
					});
				} else {
					resetPage();
				}
			} else {
				resetPage();
			}
		};

		if (handler != null) {
			// Scheduled on handler, so a chain started while paused does not run, and onPause
			// drops the stored runnable.
			handler.postDelayed(loadMoreProperties, 10);
		}
	}


	private void resetPage() {
		Alerts.with(mContext).showToast(getString(R.string.all_data_loaded));

		if (params != null) {
			params.remove("page");
		}
	}

	private void addItemsToList(List<PropertyListItemModel> items) {
		mBinding.layoutLoading.setVisibility(View.GONE);

		adapter.addItemsToList(items);

		Log.d("HomeFragment", "addItemsToList: " + adapter.getItemCount() + " Properties");
	}

	protected void addMoreMarkers(PropertiesModel model) {
		List<PropertyListItemModel> items = model.getItemModel().getProperties();

		// An empty page ends the chain: no markers or cards are added and no further page is
		// requested.
		if (!items.isEmpty()) {

			// Unlike addMarkers, the map is not cleared, so new markers are added alongside the
			// earlier ones and the camera is fitted to this page's points only.
			LatLngBounds.Builder builder = new LatLngBounds.Builder();

			for (int i = 0; i < items.size(); i++) {
				addMarker(items.get(i).getPlan().getMapPin(),
						items.get(i).getLocation().getLat(),
						items.get(i).getLocation().getLng(),
						items.get(i).getName(), (int) items.get(i).getAmount(), i,
						items.get(i).getPlan().getVouchersSelectionId() == 3);

				builder.include(new LatLng(items.get(i).getLocation().getLat(),
						items.get(i).getLocation().getLng()));
			}

			LatLngBounds bounds = builder.build();
			int width = getResources().getDisplayMetrics().widthPixels;
			int height = getResources().getDisplayMetrics().heightPixels;
			int padding = (int) (width * 0.25);

			CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);

			if (!dropMarkerEnabled) {
				mMap.animateCamera(cu, speed, null);
			}

			addItemsToList(model.getItemModel().getProperties());

			// Each successful page schedules the next one, so pages keep loading one after another
			// until loadMoreProperties finds no more.
			loadMoreProperties(model);
		}
	}


	/**
	 * Drop-pin mode shows a fixed pin over the map centre: panning moves mLocation through the
	 * camera-idle listener, and tapping the pin opens the radius picker for a search around that
	 * point.
	 */
	private void dropRemovePin(boolean drop) {
		if (drop) {
			mBinding.btnRadiusFilter.setBackground(ContextCompat.getDrawable(mContext, R.drawable.square_primary));
			mBinding.btnRadiusFilter.setColorFilter(Color.WHITE);

			hideMapRadar();
			// Entering the mode clears every marker and circle from the map.
			mMap.clear();

			mBinding.imgDropMarker.setVisibility(View.VISIBLE);
			mBinding.txtHelp.setVisibility(View.VISIBLE);
			mBinding.recyclerView.setVisibility(View.GONE);

			dropMarkerEnabled = true;
		} else {
			mBinding.btnRadiusFilter.setBackground(ContextCompat.getDrawable(mContext, R.drawable.square_white));
			mBinding.btnRadiusFilter.setColorFilter(ContextCompat.getColor(mContext, R.color.colorPrimary));

			hideMapRadar();

			mBinding.imgDropMarker.setVisibility(View.GONE);
			mBinding.txtHelp.setVisibility(View.GONE);

			dropMarkerEnabled = false;
			// Leaving the mode restores the default radius from settings, or 50 km when no
			// settings are loaded.
			mRadarRadius = AppSession.getSettings() != null ? AppSession.getSettings().getSettings().getDefaultSearchRadius() : 50;
		}
	}


	private void showUnitTypesDialog() {
		NavHostFragment.findNavController(mFragment)
				.navigate(HomeFragmentDirections.actionNavigationSearchToUnitTypesDialogFragment());
	}

	private void showRadiusPicker() {
		try {
			// Any picker still showing is dismissed first so only one exists at a time.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		dialog = new Dialog(mContext);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_number_picker);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);

		Window window = dialog.getWindow();
		WindowManager.LayoutParams wlp = window.getAttributes();

		wlp.gravity = Gravity.BOTTOM;
		// The dialog is anchored to the bottom of the screen without dimming, so the pin and the
		// map behind it stay visible while choosing.
		wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		window.setAttributes(wlp);

		NumberPicker integerPicker = dialog.findViewById(R.id.integer_picker);
		Button btnPositive = dialog.findViewById(R.id.btn_positive);
		Button btnNegative = dialog.findViewById(R.id.btn_negative);
		// Radius choices run from 1 to 1000 km.
		integerPicker.setMinValue(1);
		integerPicker.setMaxValue(1000);

		// Confirming stores the chosen radius, starts the radar if it is not already running and
		// searches around the current mLocation.
		btnPositive.setOnClickListener(v -> {
			if (dialog != null) {
				dialog.cancel();
			}

			Log.d(TAG, "btnPositiveClick: " + mLocation);
			mRadarRadius = integerPicker.getValue();

			if (!mapRadarRunning) {
				showMapRadar();
			}

			performSearch();
		});

		btnNegative.setOnClickListener(v -> {
			if (dialog != null) {
				dialog.dismiss();
			}
		});

		// The radar stops while the picker is open.
		hideMapRadar();

		if (dialog != null) {
			dialog.show();
		}
	}

	private void showMapRadar() {
		if (mMap == null) {
			// initMap only requests the map asynchronously, so if mMap was null it is still null
			// for the rest of this call and no radar is built.
			initMap();
		}

		if ((mapRadar == null) && (mMap != null)) {
			mapRadar = new MapRadar(mMap, mLocation, mContext);
		}

		// mapRadarRunning stops a second start while one animation is playing; a null mLocation or
		// radar ends in the catch and leaves the flag false.
		if (!mapRadarRunning && handler != null) {
			try {
				// Example: a 300 km radius is passed as 300000 m to getZoomLevel, giving a zoom of
				// about 6.77.
				CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(mLocation, (float) getZoomLevel((mRadarRadius * 1000)));
				mMap.animateCamera(cameraUpdate, speed, null);
				mapRadar.withLatLng(mLocation);
				// The radar's distance is the radius multiplied by 1750, e.g. 8750 for a radius of
				// 5.
				mapRadar.withDistance(mRadarRadius * 1750);
				mapRadar.withOuterCircleStrokeColor(0xFCCD29);
				mapRadar.withOuterCircleStrokeWidth(7);
				mapRadar.withOuterCircleTransparency(0.4f);
				mapRadar.withOuterCircleFillColor(0x12000000);
				mapRadar.withRadarColors(0xFCCD29, 0xFFFCCD29);
				mapRadar.withRadarSpeed(3);
				mapRadar.withRadarTransparency(0.4f);
				mapRadar.startRadarAnimation();

				mBinding.layoutLoading.setVisibility(View.VISIBLE);

				mapRadarRunning = true;
			} catch (NullPointerException e) {
				Log.e(TAG, "showMapRadar: ", e);
			}
		}
	}

	private void hideMapRadar() {
		// The instance is dropped after stopping, so the next showMapRadar builds a fresh radar at
		// the current mLocation.
		if ((mapRadar != null) && mapRadarRunning) {
			mapRadar.stopRadarAnimation();
			mapRadarRunning = false;
			mapRadar = null;

			mBinding.layoutLoading.setVisibility(View.GONE);
		}
	}

	// Zoom level that fits the given radius in metres on screen
	public double getZoomLevel(double radius) {
		// 500 m maps to zoom 16 and each doubling of the radius subtracts one level, e.g. 50000 m
		// gives a scale of 100, log2 about 6.64, zoom about 9.36.
		double scale = radius / 500;
		return (16 - Math.log(scale) / Math.log(2));
	}


	@Override
	public void onMapReady(GoogleMap googleMap) {
		this.mMap = googleMap;

		// The blue location dot is enabled only when fine location is already granted; the
		// built-in locate button stays off because btnMyLocation handles that.
		if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			mMap.setMyLocationEnabled(true);
		}

		mMap.getUiSettings().setMapToolbarEnabled(false);

		mMap.getUiSettings().setMyLocationButtonEnabled(false);
		mMap.setMapType(mMapType);

		mMap.setOnMapClickListener(point -> {
			if (mBinding.recyclerView.getVisibility() == View.VISIBLE) {
				mBinding.recyclerView.setVisibility(View.GONE);
			}
		});

		// Any camera movement hides the help text and stops the radar; the reason for the move is
		// not checked.
		mMap.setOnCameraMoveStartedListener(reason -> {
			mBinding.txtHelp.setVisibility(View.GONE);
			hideMapRadar();
		});

		mMap.setOnCameraIdleListener(new OnCameraReallyIdleListener(100) {
			@Override
			public void onCameraReallyIdle() {
				// The settled camera centre becomes the search centre, which is how a panned map
				// or drop-pin placement changes where the next search looks.
				mLocation = mMap.getCameraPosition().target;

				if (dropMarkerEnabled) {
					mBinding.txtHelp.setVisibility(View.VISIBLE);
				}
			}
		});
	}


	/**
	 * EventBus matches subscribers by parameter type, so every posted Event reaches both this
	 * method and onListingTypeChanged.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUnitTypeChanged(Event event) {
		mChosenUnitTypeModel = event.model;

		setUnitText(mChosenUnitTypeModel);
		Log.d(TAG, "onEventMainThread: performSearch");

		performSearch();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onListingTypeChanged(Event event) {
		// Listing type 2 selects rent and any other non-zero value selects sale, each starting its
		// own search; 0 changes nothing on screen.
		mFilterMain = event.listingType;

		if (mFilterMain != 0) {
			if (mFilterMain == 2) {
				setRent();
			} else {
				setSale();
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onFiltersSet(SearchEvent event) {
		// The event's parameters replace params entirely, so an earlier q, page or listing_type is
		// kept only if the event includes it; coordinates are added back by mSearchRunnable.
		if (event.getParams() != null) {
			mBinding.imgClearFilter.setVisibility(View.VISIBLE);

			params.clear();
			params.putAll(event.getParams());

			performSearch();
		}
	}


	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		// Typing only shows the search button and hides the bottom navigation; q in params changes
		// only on submit, so clearing the box leaves the last submitted query in place.
		if (Validator.isEmptyOrNull(charSequence.toString())) {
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
	public void afterTextChanged(Editable editable) {
	}

	@Override
	public void onResume() {
		super.onResume();

		// onPause drops the handler, so searches can run again once the screen is back.
		if (handler == null) {
			handler = new Handler();
		}

		setHomeStatusBarStyle();
		showBottomNav();
	}

	@Override
	public void onPause() {
		super.onPause();

		// Removing the pending search and nulling handler makes performSearch skip scheduling
		// until onResume creates a new Handler.
		if (handler != null) {
			handler.removeCallbacks(mSearchRunnable);
			handler = null;
			loadMoreProperties = null;
		}

		hideMapRadar();
	}

	@Override
	public void onStart() {
		super.onStart();

		// The fragment stays registered from its first onStart until onDestroy, so events posted
		// while it is stopped but alive are still delivered.
		if (!EventBus.getDefault().isRegistered(mFragment)) {
			EventBus.getDefault().register(mFragment);
		}
	}

	@Override
	public void onDestroy() {
		// Resetting the flag means a later new instance starts with filters cleared unless the
		// convert-to-list button sets it again.
		AppSession.putBoolean("keep_filters", false);

		if (EventBus.getDefault().isRegistered(mFragment)) {
			EventBus.getDefault().unregister(mFragment);
		}

		super.onDestroy();
	}
}
