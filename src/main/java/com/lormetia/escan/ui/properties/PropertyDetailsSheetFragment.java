/*
 * Shows one property's details in a bottom sheet. The property id comes from navigation arguments,
 * and the view model loads the details. Once they arrive, the code fills the map, header, voucher
 * text, image pager, amenity and payment chips, and the category, bank and related-property grids.
 * Settings are fetched only after the details load, and nearly every filler and click handler
 * reads the stored propertyDetailsModel, so they depend on that first successful reply. Favourite,
 * message and deal actions call DataRepository directly rather than the view model. The embedded
 * MapView gets its lifecycle forwarded by hand from this fragment's callbacks.
 */
package com.lormetia.escan.ui.properties;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewpager.widget.ViewPager;

import com.lormetia.base.http.DataRepository;
import com.lormetia.base.http.interfaces.ApiCallback;
import com.lormetia.base.http.requests.MakeDealRequest;
import com.lormetia.base.http.requests.StartConversationRequest;
import com.lormetia.base.models.Amenity;
import com.lormetia.base.models.Bank;
import com.lormetia.base.models.BaseModel;
import com.lormetia.base.models.Category;
import com.lormetia.base.models.DealsModel;
import com.lormetia.base.models.GalleryImages;
import com.lormetia.base.models.MessagesModel;
import com.lormetia.base.models.Plan;
import com.lormetia.base.models.PropertyDetails;
import com.lormetia.base.models.PropertyListItemModel;
import com.lormetia.base.models.SettingsModel;
import com.lormetia.base.models.User;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.AppSession;
import com.lormetia.base.utils.Helper;
import com.lormetia.base.utils.Utils;
import com.lormetia.base.utils.Validator;
import com.lormetia.escan.BuildConfig;
import com.lormetia.escan.R;
import com.lormetia.escan.adapters.BanksGridAdapter;
import com.lormetia.escan.adapters.CategoriesGridAdapter;
import com.lormetia.escan.adapters.ImagesViewPagerAdapter;
import com.lormetia.escan.adapters.RelatedPropertiesAdapter;
import com.lormetia.escan.databinding.DialogMakeDealBinding;
import com.lormetia.escan.databinding.DialogSendMessageBinding;
import com.lormetia.escan.databinding.PropertyDetailsFragmentBinding;
import com.lormetia.escan.viewmodel.MainVMFactory;
import com.lormetia.escan.viewmodel.MainViewModel;
import com.lormetia.mapradar.legacy.MapRipple;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.chip.Chip;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

/**
 * State is spread across fields set in different callbacks: the binding and view model in
 * onCreateView, the details in the first observer, the map in the async map callback, and the
 * contact-menu and voucher-expansion flags in click handlers.
 */
public class PropertyDetailsSheetFragment extends BottomSheetDialogFragment {

    /**
     * Set to this in onCreateView; it is the owner passed to NavHostFragment.findNavController and
     * handed to the three grid adapters.
     */
    private PropertyDetailsSheetFragment mFragment;
    /**
     * Host activity captured in onCreateView; it serves as the Context for Alerts, Utils, chips,
     * dialogs and the map ripple.
     */
    private FragmentActivity mContext;
    private MainViewModel mMainViewModel;
    private PropertyDetailsFragmentBinding mBinding;
    /**
     * Latest reply from getPropertyDetails, replaced on each emission; it is null until the first
     * one arrives, and almost every handler dereferences it.
     */
    private PropertyDetails propertyDetailsModel;
    /**
     * Indicator views for the image pager, indexed the same as pages; rebuilt by addBottomDots and
     * restyled by setSelectedDot.
     */
    private List<ImageView> dots;
    /**
     * True while the contact menu is open; closeFabMenu's end listener also reads it so the
     * buttons are not hidden if the menu was reopened mid-animation.
     */
    private boolean isFabOpen = false;
    private GoogleMap mMap;
    /**
     * Held in a field because Picasso keeps only a weak reference to a Target; a local would be
     * eligible for collection before the pin bitmap arrives.
     */
    private Target mapPinTarget;

    /**
     * Comes from navigation arguments; it stays at the int default 0 when the fragment has no
     * arguments, and that 0 is what init then requests.
     */
    private int propertyId;
    private DataRepository repository;

    /**
     * False means the vouchers section is clamped to a fixed 1200-pixel height; true means it
     * wraps its content. It starts false.
     */
    private boolean expanded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional here; without them propertyId keeps 0.
        if (getArguments() != null) {
            PropertyDetailsFragmentArgs args = PropertyDetailsFragmentArgs.fromBundle(getArguments());
            propertyId = args.getPropertyId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mFragment = this;
        mBinding = PropertyDetailsFragmentBinding.inflate(inflater, container, false);
        // Scoped to this fragment, so each sheet gets its own MainViewModel instance built by
        // MainVMFactory from the activity.
        mMainViewModel = new ViewModelProvider(this, new MainVMFactory(mContext)).get(MainViewModel.class);
        // MapView needs its host's lifecycle forwarded, and onCreate must precede the getMapAsync
        // call made later in setMapFragment.
        mBinding.mapView.onCreate(savedInstanceState);
        try {
            // Prepares Maps factories such as BitmapDescriptorFactory and CameraUpdateFactory used
            // when placing the pin; a failure is only printed and the sheet still opens.
            MapsInitializer.initialize(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs here rather than in onCreateView because it observes with
        // getViewLifecycleOwner, which needs the view to exist.
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Teardown of the map is wrapped so an exception there is printed instead of crashing
            // the fragment's destruction.
            mBinding.mapView.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mBinding.mapView.onLowMemory();
    }

    /**
     * Shows a progress indicator and hides the details layout, then starts the load chain:
     * details, then map and views, then settings and the remaining sections. It also wires every
     * click handler once.
     */
    private void init() {
        Alerts.with(mContext).showProgress(getString(R.string.please_wait));
        mBinding.layoutDetails.setVisibility(View.GONE);
        repository = new DataRepository(mContext);
        // A status of true fills the map and views; false shows the error, hides the progress and
        // closes the sheet. The progress is dismissed again in updateSettings, which is also where
        // the details layout is finally made visible.
        mMainViewModel.getPropertyDetails(propertyId).observe(getViewLifecycleOwner(), propertyDetailsModel -> {
            this.propertyDetailsModel = propertyDetailsModel;
            if (propertyDetailsModel.getStatus()) {
                Alerts.with(mContext).dismissProgress();
                // The location must be present in the reply; it feeds both the map camera and the
                // pin.
                LatLng latLng = new LatLng(propertyDetailsModel.getProperty().getLocation().getLat(), propertyDetailsModel.getProperty().getLocation().getLng());
                setMapFragment(latLng);
                setDataToViews();
            } else {
                // Concatenating with "" turns a null error into the text "null" rather than
                // passing null to showToast.
                Alerts.with(mContext).showToast(propertyDetailsModel.getError() + "");
                Alerts.with(mContext).dismissProgress();
                dismiss();
            }
        });

        // Favouriting only ever adds. A logged-out user gets a login message, and a property
        // already marked as favourite by the server gets a message instead of a request. On
        // success only the icon changes; the isFavourite flag in the loaded model is left as it
        // was.
        mBinding.imgFavorite.setOnClickListener(view -> {
            if (AppSession.getLoggedIn()) {
                if (!propertyDetailsModel.getProperty().isFavourite()) {
                    repository.addPropertyToFavorites(propertyId, new ApiCallback<BaseModel>() {
                        @Override
                        public void onSuccess(BaseModel model, String message) {
                            Alerts.with(mContext).showToast(mContext.getString(R.string.added_to_wishlist));
                            mBinding.imgFavorite.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_favorite_fill));
                        }

                        @Override
                        public void onError(String message, String code) {
                            Alerts.with(mContext).showToast(mContext.getString(R.string.err_error));
                        }
                    });
                } else {
                    Alerts.with(mContext).showToast(mContext.getString(R.string.msg_aleready_in_wishlist));
                }
            } else {
                Alerts.with(mContext).showToast(getString(R.string.msg_not_logged_in));
            }
        });

        // Sharing first asks Firebase for a short link and shares whatever createDynamicLink hands
        // to shareProperty.
        mBinding.imgShare.setOnClickListener(view -> createDynamicLink());

        mBinding.imgPhotoGallery.setOnClickListener(view -> {
            NavHostFragment.findNavController(mFragment).navigate(PropertyDetailsSheetFragmentDirections.actionPropertyDetailsSheetFragmentToFragmentGallery(new GalleryImages(propertyDetailsModel.getProperty().getImages())));
        });

        // Hidden right after its click listener is set, so the gallery navigation runs only if the
        // button is made visible elsewhere.
        mBinding.imgPhotoGallery.setVisibility(View.GONE);

        mBinding.imgInfoExplanation.setOnClickListener(view -> {
            String tips = getString(R.string.txt_voucher_explanation);
            NavHostFragment.findNavController(mFragment).navigate(PropertyDetailsSheetFragmentDirections.actionPropertyDetailsSheetFragmentToExplanationDialog(2000, getString(R.string.about_vouchers), tips));
        });

        // One button toggles the contact menu, and isFabOpen decides which direction the animation
        // runs.
        mBinding.fabContact.setOnClickListener(view -> {
            if (!isFabOpen) {
                showFabMenu();
            } else {
                closeFabMenu();
            }
        });

        mBinding.fabCall.setOnClickListener(view -> Utils.with(mContext).callNumber(propertyDetailsModel.getProperty().getContactNumber()));

        mBinding.fabMessage.setOnClickListener(view -> {
            if (AppSession.getLoggedIn()) {
                showSendMessageDialog();
            } else {
                Alerts.with(mContext).showToast(getString(R.string.msg_not_logged_in));
            }
        });

        mBinding.fabWhatsapp.setOnClickListener(view -> Utils.with(mContext).openWhatsApp(propertyDetailsModel.getProperty().getContactWhatsappNumber()));

        // Tapping the id row copies the property's hash id to the clipboard under the label
        // "property_id".
        mBinding.layoutPropertyId.setOnClickListener(view -> Helper.copyToClipBoard(mContext, "property_id", propertyDetailsModel.getProperty().getHashID()));

        // Coordinates are handed to the maps helper as strings made by String.valueOf on the
        // stored doubles.
        mBinding.txtNavigate.setOnClickListener(view -> Utils.with(mContext).openMapsCurrentToDestination(String.valueOf(propertyDetailsModel.getProperty().getLocation().getLat()), String.valueOf(propertyDetailsModel.getProperty().getLocation().getLng())));

        // A logged-in check is still needed here even though updateSettings hides this button for
        // logged-out users, because the listener exists from init onward.
        mBinding.btnMakeDeal.setOnClickListener(view -> {
            if (AppSession.getLoggedIn()) {
                showMakeDealDialog();
            } else {
                Alerts.with(mContext).showToast(getString(R.string.msg_not_logged_in));
            }
        });

        mBinding.btnUpgrade.setOnClickListener(view -> {
            // The plans screen receives three values: the property id, the property's current plan
            // id and its listing type id.
            PropertyDetailsSheetFragmentDirections.ActionPropertyDetailsSheetFragmentToPlansFragment action = PropertyDetailsSheetFragmentDirections.actionPropertyDetailsSheetFragmentToPlansFragment(propertyDetailsModel.getProperty().getId(), propertyDetailsModel.getProperty().getPlan().getId(), propertyDetailsModel.getProperty().getListingTypeID());
            NavHostFragment.findNavController(mFragment).navigate(action);
        });

        // Toggles the vouchers section. On the first tap expanded is false, so the height becomes
        // WRAP_CONTENT, the label becomes hide and expanded becomes true; the next tap restores
        // the 1200-pixel clamp and the show_more label.
        mBinding.txtShowMoreCategories.setOnClickListener(v -> {
            if (expanded) {
                mBinding.txtShowMoreCategories.setText(getString(R.string.show_more));
                // The cast requires layoutVouchers to sit inside a LinearLayout; any other parent
                // type would throw ClassCastException here.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.layoutVouchers.getLayoutParams();
                params.height = 1200;
                mBinding.layoutVouchers.setLayoutParams(params);
                expanded = false;
            } else {
                mBinding.txtShowMoreCategories.setText(R.string.hide);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.layoutVouchers.getLayoutParams();
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                mBinding.layoutVouchers.setLayoutParams(params);
                expanded = true;
            }
        });

    }

    /**
     * Builds a plain-text ACTION_SEND intent made of share_text, a newline and a space, then the
     * link. An empty or null link falls back to the dynamic link stored on the property, and a
     * chooser titled share_via lets the user pick the target app.
     */
    private void shareProperty(String link) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        if (!Validator.isEmptyOrNull(link)) {
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text) + "\n " + link);
        } else {
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text) + "\n " + propertyDetailsModel.getProperty().getDynamicLink());
        }
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_via)));
    }

    private void createDynamicLink() {
        // The deep link ends in propertyId, and the social preview uses the property's name, cover
        // description and header image. The "" prefixes turn a null name or description into
        // "null" text, while the header URL must be non-null for Uri.parse.
        Task<ShortDynamicLink> dynamicLink = FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse("https://app.realty.example/show/" + propertyId))
                .setDomainUriPrefix("https://app.realty.example/show")
                // Open links with this app on Android
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder(BuildConfig.APPLICATION_ID)
                                .build())
                // Open links with this app on iOS
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder("com.lormetia.escan")
                                .setAppStoreId("YOUR_APP_STORE_ID")
                                .build())
                .setSocialMetaTagParameters(
                        new DynamicLink.SocialMetaTagParameters.Builder()
                                .setTitle("" + propertyDetailsModel.getProperty().getName())
                                .setDescription("" + propertyDetailsModel.getProperty().getCoverDescription())
                                .setImageUrl(Uri.parse(propertyDetailsModel.getProperty().getHeader()))
                                .build())
                .buildShortDynamicLink();

        // The Task completes one way or the other. Success shares the short link; failure passes
        // an empty string, which makes shareProperty fall back to the property's stored link.
        dynamicLink.addOnSuccessListener(shortDynamicLink -> {
            shareProperty(shortDynamicLink.getShortLink().toString());
        });
        dynamicLink.addOnFailureListener(e -> {
            shareProperty("");
        });
    }

    /**
     * Settings come back as a model, which is saved to AppSession as Gson JSON and then read back
     * through AppSession.getSettings for binding. Next the owner check picks the action buttons:
     * the owner sees upgrade, other logged-in users see make deal, and logged-out users see
     * neither. After that it fills the sections that need the details, starts the related,
     * category and bank loads, and finally reveals the details layout.
     */
    private void updateSettings() {
        mMainViewModel.getSettings().observe(getViewLifecycleOwner(), model -> {
            AppSession.setSettings(new Gson().toJson(model));
            mBinding.setSettings(AppSession.getSettings().getSettings());
            if (AppSession.getLoggedIn()) {
                // The logged-in user is stored in the session as a JSON string and parsed on each
                // settings emission; ownership compares its nested user id with the property
                // owner's id.
                User mUser = new Gson().fromJson(AppSession.getUser(), User.class);
                // hideContact is a layout variable set true for the owner's own property,
                // alongside the button swap just below.
                mBinding.setHideContact(mUser.getUser().getId() == propertyDetailsModel.getProperty().getUser().getId());
                if (mUser.getUser().getId() == propertyDetailsModel.getProperty().getUser().getId()) {
                    mBinding.btnMakeDeal.setVisibility(View.GONE);
                    mBinding.btnUpgrade.setVisibility(View.VISIBLE);
                } else {
                    mBinding.btnMakeDeal.setVisibility(View.VISIBLE);
                    mBinding.btnUpgrade.setVisibility(View.GONE);
                }
            } else {
                mBinding.btnMakeDeal.setVisibility(View.GONE);
                mBinding.btnUpgrade.setVisibility(View.GONE);
            }

            // These fillers run inside the settings observer because setPaymentChips needs the
            // settings model to turn payment ids into labels.
            setHeaderData();
            setVouchersPepsi();
            setBanners();
            setAmenityChips(propertyDetailsModel.getProperty().getAmenities());
            setPaymentChips(propertyDetailsModel.getProperty().getPaymentIDs(), model);
            // Related properties are shown only when status is true; otherwise that section keeps
            // whatever visibility it had.
            mMainViewModel.getRelatedProperties(propertyId).observe(getViewLifecycleOwner(), relatedPropertiesModel -> {
                if (relatedPropertiesModel.getStatus()) {
                    setRelatedPropertiesRecyclerView(relatedPropertiesModel.getProperties());
                }
            });

            // Categories and banks are bound without a status check, so their lists must be
            // non-null.
            mMainViewModel.getCategories().observe(getViewLifecycleOwner(), categoriesModel -> setCategoriesRecyclerView(categoriesModel.getCategories()));
            mMainViewModel.getBanks().observe(getViewLifecycleOwner(), banksModel -> setBanksRecyclerView(banksModel.getBanks()));

            Alerts.with(mContext).dismissProgress();
            // The details layout becomes visible only here, so the sheet stays blank until both
            // details and settings have arrived.
            mBinding.layoutDetails.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Binds the loaded property to the layout's item variable first, then starts the settings load
     * that fills everything else.
     */
    private void setDataToViews() {
        mBinding.setItem(propertyDetailsModel.getProperty());
        updateSettings();
    }

    private void setHeaderData() {
        // Produces text of the form "<by> <ownership> | <owner name>"; the views line below
        // follows the same pattern with the unique view count.
        String myString = getString(R.string.by) + " " + propertyDetailsModel.getProperty().getOwnership() + " | " + propertyDetailsModel.getProperty().getUser().getName();
        mBinding.txtPoster.setText(myString);
        mBinding.txtPropertyHashId.setText(propertyDetailsModel.getProperty().getHashID());
        myString = getString(R.string.views) + " " + propertyDetailsModel.getProperty().getUniqueViews();
        mBinding.txtViews.setText(myString);
    }

    /**
     * Picks the voucher sentence by the plan's vouchers selection id. Case 1 with slug Standard
     * (any letter case) says 2 selected vouchers and omits the voucher count. Case 1 otherwise
     * says 1 per single category, case 2 says 2 per single category, and case 3 says unlimited.
     * Any other id leaves txtVouchers untouched. For example, id 2 with 5 vouchers gives
     * txt_vouchers_1 " 5 " voucher " (2 " vouchers_per single_category ") " txt_vouchers_2.
     */
    private void setVouchersPepsi() {
        Plan plan = propertyDetailsModel.getProperty().getPlan();
        switch (plan.getVouchersSelectionId()) {
            case 1:
                // Declared in case 1 but in scope for the whole switch block, so cases 2 and 3
                // assign it without redeclaring it.
                String myString = "";
                if (plan.getSlug().equalsIgnoreCase("Standard")) {
                    myString = "2" + " " + getString(R.string.selected_vouchers);
                    // txt_vouchers_1 becomes part of the format string itself, with two %s slots
                    // filled by " (2 selected_vouchers) " and txt_vouchers_2. A percent sign in
                    // that resource would therefore be read as a format specifier.
                    String allVoucherCount = String.format(getString(R.string.txt_vouchers_1) + " %s %s ", " (" + myString + ") ", getString(R.string.txt_vouchers_2));
                    mBinding.txtVouchers.setText(allVoucherCount);
                } else {
                    myString = "1" + " " + getString(R.string.vouchers_per) + getString(R.string.single_category);
                    String allVoucherCount = getString(R.string.txt_vouchers_1) + " " + propertyDetailsModel.getProperty().getVouchers() + " " + getString(R.string.voucher) + " (" + myString + ") " + getString(R.string.txt_vouchers_2);
                    mBinding.txtVouchers.setText(allVoucherCount);
                }
                break;
            case 2:
                myString = "2" + " " + getString(R.string.vouchers_per) + getString(R.string.single_category);
                String allVoucherCount = getString(R.string.txt_vouchers_1) + " " + propertyDetailsModel.getProperty().getVouchers() + " " + getString(R.string.voucher) + " (" + myString + ") " + getString(R.string.txt_vouchers_2);
                mBinding.txtVouchers.setText(allVoucherCount);
                break;
            case 3:
                myString = getString(R.string.unlimited);
                // A different name is needed here because case 2's allVoucherCount is declared at
                // switch scope and cannot be redeclared in case 3.
                String allVouchers = getString(R.string.txt_vouchers_1) + " " + propertyDetailsModel.getProperty().getVouchers() + " " + getString(R.string.voucher) + " (" + myString + ") " + getString(R.string.txt_vouchers_2);
                mBinding.txtVouchers.setText(allVouchers);
                break;
        }
    }

    /**
     * Forwards onResume to the MapView, then requests the map asynchronously; the callback runs
     * later on the main thread. All gestures are switched off so the map acts as a static preview,
     * and the visibility change below happens before the map is ready.
     */
    private void setMapFragment(LatLng latLng) {
        mBinding.mapView.onResume();
        mBinding.mapView.getMapAsync(googleMap -> {
            mMap = googleMap;
            mMap.getUiSettings().setZoomGesturesEnabled(false);
            mMap.getUiSettings().setAllGesturesEnabled(false);
            if (mMap != null && isVisible()) {
                // Zoom 0 over the current target shows the whole world first; setLocInMap later
                // zooms in to 15 on the property once the pin image has loaded.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(mMap.getCameraPosition().target, 0);
                mMap.animateCamera(cameraUpdate);
            }

            // Any exception from placing the pin is printed and the map stays at the world view.
            try {
                setLocInMap(latLng);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        });
        mBinding.mapView.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only when the map is ready and the fragment is visible. It loads the plan's map-pin
     * image with Picasso, and when the bitmap arrives it adds the marker, centres the camera,
     * zooms to 15 and starts the ripple. A failed load leaves the map with no marker, no zoom and
     * no ripple, since onBitmapFailed is empty.
     */
    private void setLocInMap(LatLng latLng) {
        try {
            if (mMap != null && isVisible()) {
                mapPinTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        MarkerOptions markerOptions = new MarkerOptions()
                                .position(new LatLng(latLng.latitude, latLng.longitude)).anchor(0.5f, 0.5f)
                                .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bitmap, 140, 140, false)));
                        mMap.addMarker(markerOptions);
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
                        setupMapRipple(latLng);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                };
                Picasso.get().load(propertyDetailsModel.getProperty().getPlan().getMapPin()).into(mapPinTarget);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Draws an animated ripple around the property using the accent colours, with distance 500 and
     * duration 2000 passed to MapRipple. The MapRipple object is not kept, so nothing here can
     * stop it later.
     */
    private void setupMapRipple(LatLng latLng) {
        if (mMap != null) {
            MapRipple mapRipple = new MapRipple(mMap, latLng, mContext);
            mapRipple.withFillColor(ContextCompat.getColor(mContext, R.color.colorAccent)); // FillColor
            mapRipple.withStrokeColor(ContextCompat.getColor(mContext, R.color.colorAccentDark)); // StrokeColor
            mapRipple.withDistance(500);
            mapRipple.withRippleDuration(2000);
            mapRipple.startRippleMapAnimation();
        }
    }

    /**
     * Adds one non-checkable chip per amenity, in list order, to groupAmenities without clearing
     * it first. An empty list hides the whole amenities section; a null list would throw on
     * size().
     */
    private void setAmenityChips(List<Amenity> amenities) {
        if (amenities.size() != 0) {
            for (int i = 0; i < amenities.size(); i++) {
                Chip chip = new Chip(mContext);
                chip.setText(amenities.get(i).getName());
                chip.setChipBackgroundColorResource(R.color.colorPrimary);
                chip.setTextColor(getResources().getColor(R.color.white));
                // Heights and paddings are given in dp and converted to pixels, so a 40 dp minimum
                // height scales with screen density.
                chip.setMinHeight((int) Helper.convertDpToPixels(mContext, 40));
                chip.setChipStartPadding(Helper.convertDpToPixels(mContext, 10));
                chip.setChipEndPadding(Helper.convertDpToPixels(mContext, 10));
                chip.setCloseIconVisible(false);
                chip.setCheckedIconVisible(false);
                chip.setCheckable(false);
                mBinding.groupAmenities.addView(chip);
            }
        } else {
            mBinding.layoutAmenities.setVisibility(View.GONE);
        }
    }

    /**
     * For each payment id, scans the settings' payment list and adds a chip for every entry whose
     * value equals that id. With ids [2, 5] and list values 1, 2 and 3, only one chip appears, for
     * value 2, and id 5 adds nothing. An empty id list hides the section; null settings with ids
     * present leave it visible but empty.
     */
    private void setPaymentChips(List<Integer> paymentIDs, SettingsModel settingsModel) {

        if (paymentIDs.size() != 0) {
            SettingsModel.Settings settings = settingsModel.getSettings();
            // A reply without settings shows no payment chip.
            for (int i = 0; settings != null && i < paymentIDs.size(); i++) {
                // Find the payment method whose value matches this id
                for (int j = 0; j < settings.getEnums().getProperty().getPaymentList().size(); j++) {
                    if (settings.getEnums().getProperty().getPaymentList().get(j).getValue() == paymentIDs.get(i)) {
                        Chip chip = new Chip(mContext);
                        chip.setText(settings.getEnums().getProperty().getPaymentList().get(j).getLabel());
                        chip.setChipBackgroundColorResource(R.color.colorPrimary);
                        chip.setTextColor(getResources().getColor(R.color.white));
                        chip.setMinHeight((int) Helper.convertDpToPixels(mContext, 50));
                        chip.setChipStartPadding(Helper.convertDpToPixels(mContext, 10));
                        chip.setChipEndPadding(Helper.convertDpToPixels(mContext, 10));
                        chip.setCloseIconVisible(false);
                        chip.setCheckedIconVisible(false);
                        chip.setCheckable(false);
                        // setElevation takes pixels, so this 5 is not density-scaled like the dp
                        // sizes above.
                        chip.setElevation(5);
                        mBinding.groupPaymentMethods.addView(chip);
                    }
                }
            }
        } else {
            mBinding.layoutPaymentMethods.setVisibility(View.GONE);
        }
    }

    /**
     * Four-column grid of categories, with the vouchers section shown only when at least one
     * category exists. Tapping a category opens the stores dialog with that category's id and
     * name, read from the same list given to the adapter.
     */
    private void setCategoriesRecyclerView(List<Category> categories) {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        mBinding.recyclerCategories.setLayoutManager(layoutManager);
        CategoriesGridAdapter adapter = new CategoriesGridAdapter(mContext, mFragment, categories);
        mBinding.recyclerCategories.setAdapter(adapter);

        if (categories.size() != 0) {
            mBinding.layoutVouchers.setVisibility(View.VISIBLE);
        } else {
            mBinding.layoutVouchers.setVisibility(View.GONE);
        }

        adapter.setOnItemClickListener(position -> {
            NavHostFragment.findNavController(mFragment).navigate(PropertyDetailsSheetFragmentDirections.actionPropertyDetailsSheetFragmentToStoresDialog(categories.get(position).getId(), categories.get(position).getName()));
        });
    }

    /**
     * Four-column grid of banks; tapping one passes the whole Bank object to the bank details
     * dialog. Unlike categories, an empty list does not hide anything.
     */
    private void setBanksRecyclerView(List<Bank> banks) {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        mBinding.recyclerBanks.setLayoutManager(layoutManager);
        BanksGridAdapter adapter = new BanksGridAdapter(mContext, mFragment, banks);
        mBinding.recyclerBanks.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            Bank bank = banks.get(position);
            NavHostFragment.findNavController(mFragment).navigate(PropertyDetailsSheetFragmentDirections.actionPropertyDetailsSheetFragmentToBankDetailsDialog(bank));
        });
    }

    /**
     * Horizontal list where PagerSnapHelper snaps one item into place per fling. Tapping an item
     * navigates to this same destination with the chosen id, so a fresh sheet loads that property.
     * An empty list hides the related section.
     */
    private void setRelatedPropertiesRecyclerView(List<PropertyListItemModel> items) {
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mBinding.recyclerRelatedProperties);
        mBinding.recyclerRelatedProperties.setLayoutManager(horizontalLayoutManager);
        RelatedPropertiesAdapter adapter = new RelatedPropertiesAdapter(mContext, mFragment, items);
        mBinding.recyclerRelatedProperties.setAdapter(adapter);

        if (items.size() != 0) {
            mBinding.layoutRelatedProperties.setVisibility(View.VISIBLE);
        } else {
            mBinding.layoutRelatedProperties.setVisibility(View.GONE);
        }

        adapter.setOnItemClickListener(position -> NavHostFragment.findNavController(mFragment).navigate(PropertyDetailsSheetFragmentDirections.actionPropertyDetailsSheetFragmentToSelf(items.get(position).getId())));

    }

    private void setBanners() {
        // Copies the property's images into a new raw List for the pager adapter; the dot count
        // below matches this list's size.
        List arrayList = new ArrayList<>(propertyDetailsModel.getProperty().getImages());
        ImagesViewPagerAdapter adapter = new ImagesViewPagerAdapter(mContext, arrayList);
        mBinding.pagerTop.setAdapter(adapter);
        addBottomDots(arrayList.size());
    }

    /**
     * Creates one 20 by 20 pixel dot per page with 2-pixel margins, showing the first as selected,
     * and appends each to both the dots container and the dots list. The page listener captures
     * total, so with 3 images, selecting page 2 restyles dots 0 and 1 as default and dot 2 as
     * selected. With zero images no dots are added, but the listener is still registered.
     */
    private void addBottomDots(int size) {
        final int total = size;
        dots = new ArrayList<>();
        ImageView[] dotsA = new ImageView[size];
        for (int i = 0; i < size; i++) {
            dotsA[i] = new ImageView(mContext);
            dotsA[i].setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.tab_indicator_selected, null));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    20,
                    20);
            params.setMargins(2, 2, 2, 2);
            if (i != 0) {
                dotsA[i].setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.tab_indicator_default, null));
            }
            mBinding.dots.addView(dotsA[i], params);
            dots.add(dotsA[i]);
        }
        mBinding.pagerTop.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                setSelectedDot(i, total);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Restyles exactly total dots, so the dots list must hold at least total entries or get(i)
     * throws.
     */
    private void setSelectedDot(int position, int total) {
        Resources resources = getResources();
        for (int i = 0; i < total; i++) {
            Drawable drawable = ResourcesCompat.getDrawable(resources, i == position ? R.drawable.tab_indicator_selected : R.drawable.tab_indicator_default, null);
            dots.get(i).setImageDrawable(drawable);
        }
    }

    /**
     * Sets the flag first, spins the main button 180 degrees and swaps in the close icon, then
     * slides message, chat and call up by one, two and three standard_65 steps. Only fabCall's
     * animator has a listener, and it makes all three visible when that animation starts. A
     * ViewPropertyAnimator listener persists across later animations until replaced, which
     * closeFabMenu does.
     */
    private void showFabMenu() {
        isFabOpen = true;
        mBinding.fabContact.animate().rotationBy(180);
        mBinding.fabContact.setImageResource(R.drawable.ic_baseline_close);
        mBinding.fabMessage.animate().translationY(-getResources().getDimension(R.dimen.standard_65));
        mBinding.fabWhatsapp.animate().translationY(-getResources().getDimension(R.dimen.standard_65) * 2);
        mBinding.fabCall.animate().translationY(-getResources().getDimension(R.dimen.standard_65) * 3).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mBinding.fabMessage.setVisibility(View.VISIBLE);
                mBinding.fabWhatsapp.setVisibility(View.VISIBLE);
                mBinding.fabCall.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Clears the flag, restores the contact icon and slides all three buttons back to translation
     * 0. Its listener replaces the one from showFabMenu on fabCall's animator. When the slide
     * ends, the buttons are hidden only if the menu is still closed, so reopening mid-slide keeps
     * them visible.
     */
    private void closeFabMenu() {
        isFabOpen = false;
        mBinding.fabContact.animate().rotationBy(0);
        mBinding.fabContact.setImageResource(R.drawable.ic_contact);
        mBinding.fabMessage.animate().translationY(0);
        mBinding.fabWhatsapp.animate().translationY(0);
        mBinding.fabCall.animate().translationY(0);
        mBinding.fabCall.animate().translationY(0).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isFabOpen) {
                    mBinding.fabMessage.setVisibility(View.GONE);
                    mBinding.fabWhatsapp.setVisibility(View.GONE);
                    mBinding.fabCall.setVisibility(View.GONE);
                }
            }


            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Pre-fills the message with msg_predefined followed by the property's hash id. On send, the
     * text is trimmed; if that leaves nothing, no request goes out and the dialog stays open.
     * Otherwise a conversation is started with the property owner's user id. Success shows a toast
     * and closes the dialog; an error closes it and shows the server's message.
     */
    private void showSendMessageDialog() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        DialogSendMessageBinding dialogBinding = DialogSendMessageBinding.inflate(getLayoutInflater());
        dialogBuilder.setView(dialogBinding.getRoot());
        dialogBuilder.setCancelable(true);
        AlertDialog alertDialog = dialogBuilder.create();
        String defText = getString(R.string.msg_predefined) + " " + propertyDetailsModel.getProperty().getHashID();
        dialogBinding.edtMessage.setText(defText);
        dialogBinding.imgCancel.setOnClickListener(view -> alertDialog.dismiss());
        dialogBinding.btnSendMessage.setOnClickListener(view -> {
            String finalMessage = dialogBinding.edtMessage.getText().toString().trim();
            if (!Validator.isEmptyOrNull(finalMessage)) {
                StartConversationRequest request = new StartConversationRequest();
                request.setUserId(propertyDetailsModel.getProperty().getUser().getId());
                request.setMessage(finalMessage);
                repository.startConversation(request, new ApiCallback<MessagesModel>() {
                    @Override
                    public void onSuccess(MessagesModel model, String message) {
                        Alerts.with(mContext).showToast(mContext.getString(R.string.message_sent));
                        alertDialog.dismiss();
                    }

                    @Override
                    public void onError(String message, String code) {
                        alertDialog.dismiss();
                        Alerts.with(mContext).showToast(message);
                    }
                });
            }
        });

        // A dialog fresh from create() is not yet showing, so this shows it on each call.
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * The deal request carries only propertyId and the fixed deal_request string; the dialog has
     * no editable text. Success opens a confirmation alert whose OK button dismisses it, then
     * closes this dialog. An error shows the server's message and closes the dialog.
     */
    private void showMakeDealDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        DialogMakeDealBinding dialogBinding = DialogMakeDealBinding.inflate(getLayoutInflater());
        dialogBuilder.setView(dialogBinding.getRoot());
        dialogBuilder.setCancelable(true);
        AlertDialog alertDialog = dialogBuilder.create();
        dialogBinding.imgCancel.setOnClickListener(view -> alertDialog.dismiss());
        dialogBinding.btnSend.setOnClickListener(view -> {
            String finalMessage = getString(R.string.deal_request);
            if (!Validator.isEmptyOrNull(finalMessage)) {
                MakeDealRequest request = new MakeDealRequest();
                request.setPropertyId(propertyId);
                request.setMessage(finalMessage);
                repository.makeDeal(request, new ApiCallback<DealsModel>() {
                    @Override
                    public void onSuccess(DealsModel model, String message) {
                        // Only the positive button does anything here; the negative handler is
                        // left empty, with its button text passed as "".
                        Alerts.with(mContext).show("", getString(R.string.deal_request_sent), true, getString(R.string.ok), false, "", new Alerts.DialogInterface() {
                            @Override
                            public void onPositiveClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegativeClick(Dialog dialog) {

                            }
                        });
                        alertDialog.dismiss();
                    }

                    @Override
                    public void onError(String message, String code) {
                        Alerts.with(mContext).showToast(message);
                        alertDialog.dismiss();
                    }
                });
            }
        });

        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }


}
