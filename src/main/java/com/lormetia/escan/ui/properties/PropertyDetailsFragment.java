/*
 * Shows one property's details screen. It loads the property by the id from its navigation
 * arguments, then loads the settings, and only then fills the header, voucher text, image pager
 * with dots, amenity and payment chips, map pin and the related, category and bank lists. A
 * progress indicator stays up and the details layout stays hidden until the settings observer has
 * run. Many click handlers read the loaded PropertyDetails kept in propertyDetailsModel. The
 * embedded MapView gets its lifecycle calls by hand from this fragment's own callbacks.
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
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.viewpager.widget.ViewPager;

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
import com.lormetia.base.models.Property;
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
import com.lormetia.escan.ui.base.BaseFragment;
import com.lormetia.mapradar.legacy.MapRipple;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.material.chip.Chip;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

public class PropertyDetailsFragment extends BaseFragment {
    private PropertyDetailsFragmentBinding mBinding;
    private FragmentActivity mContext;
    private GoogleMap mMap;
    /**
     * This fragment itself, kept so that lambdas and anonymous classes can pass it to
     * NavHostFragment.findNavController and to the list adapters.
     */
    private PropertyDetailsFragment mFragment;
    /**
     * Set by the details observer in init and null until the first result arrives; the settings
     * step and most click handlers read it.
     */
    private PropertyDetails propertyDetailsModel;
    /**
     * Stays 0 when the fragment gets no arguments.
     */
    private int propertyId;
    /**
     * True while the message, WhatsApp and call buttons are out. showFabMenu and closeFabMenu set
     * it at their start, and the close animation checks it when it ends.
     */
    private boolean isFabOpen;
    /**
     * One indicator view per pager image, in page order; addBottomDots rebuilds it and
     * setSelectedDot indexes into it.
     */
    private List<ImageView> dots;
    /**
     * True while the vouchers section is at WRAP_CONTENT height rather than the fixed 1200 pixel
     * height.
     */
    private boolean expanded;
    /**
     * Assigned in updateSettings before setPaymentChips runs; while it is null, no payment chip is
     * shown.
     */
    private SettingsModel.Settings settings;
    private Target pinTarget;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The Safe Args class reads the propertyId argument out of the bundle.
            PropertyDetailsFragmentArgs args = PropertyDetailsFragmentArgs.fromBundle(getArguments());
            propertyId = args.getPropertyId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContext = getActivity();
        mFragment = this;
        mBinding = PropertyDetailsFragmentBinding.inflate(inflater, container, false);
        // The callback is registered against the view lifecycle, so it is removed together with
        // this fragment's view.
        mContext.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Checks the destination below this one on the back stack. When this screen was
                // reached from one of the payment screens, a plain pop would go back to payment.
                // In that case the stack is unwound to myPropertiesFragment instead, and with
                // inclusive false that screen stays on top.
                int id = NavHostFragment.findNavController(mFragment)
                        .getPreviousBackStackEntry().getDestination().getId();
                if (id == R.id.makePaymentFragment || id == R.id.makeCreditCardPaymentFragment) {
                    NavHostFragment.findNavController(mFragment).popBackStack(R.id.myPropertiesFragment, false);
                } else {
                    NavHostFragment.findNavController(mFragment).popBackStack();
                }
            }
        });

        // MapView needs the lifecycle forwarded by hand, beginning here with onCreate. The
        // matching calls are in onResume, onPause, onDestroyView and onLowMemory.
        mBinding.mapView.onCreate(savedInstanceState);
        try {
            // Maps are initialized before the map view is used; a failure is only logged and the
            // view is still returned.
            MapsInitializer.initialize(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusBarStyle();
        hideBottomNav();
        // init runs here because it needs the binding from onCreateView and observes on the view
        // lifecycle owner.
        init();
    }

    private void init() {
        // Progress stays up and the details stay hidden until updateSettings finishes, or until a
        // failed result leaves the screen.
        showProgress(getString(R.string.please_wait));
        mBinding.layoutDetails.setVisibility(View.GONE);
        // Each emission is stored in the field that the click handlers read. On success, map setup
        // is started with the property's coordinates and then setDataToViews starts the settings
        // load. On failure, the error text is toasted and the screen pops.
        mMainViewModel.getPropertyDetails(propertyId).observe(getViewLifecycleOwner(), propertyDetailsModel -> {
            this.propertyDetailsModel = propertyDetailsModel;
            if (propertyDetailsModel.getStatus()) {
                setMapFragment(
                        new LatLng(propertyDetailsModel.getProperty().getLocation().getLat(),
                                propertyDetailsModel.getProperty().getLocation().getLng()));
                setDataToViews();
            } else {
                dismissProgress();
                mBinding.layoutDetails.setVisibility(View.GONE);
                Alerts.with(mContext).showToast("" + propertyDetailsModel.getError());
                NavHostFragment.findNavController(mFragment).popBackStack();
            }
        });

        // Guests get only a toast. For a logged-in user, a property already marked as favourite
        // gets a toast and no request. Otherwise the add request runs, and on success the filled
        // icon and a toast are shown; an error shows the generic error text.
        mBinding.imgFavorite.setOnClickListener(view -> {
            if (AppSession.getLoggedIn()) {
                if (!propertyDetailsModel.getProperty().isFavourite()) {
                    repository.addPropertyToFavorites(propertyId, new ApiCallback<BaseModel>() {
                        @Override
                        public void onSuccess(BaseModel result, String source) {
                            Alerts.with(mContext).showToast(mContext.getString(R.string.added_to_wishlist));
                            mBinding.imgFavorite.setImageDrawable(
                                    ContextCompat.getDrawable(mContext, R.drawable.ic_favorite_fill));
                        }

                        @Override
                        public void onError(String message, String error) {
                            Alerts.with(mContext)
                                    .showToast(mContext.getString(R.string.err_error));
                        }
                    });
                } else {
                    Alerts.with(mContext).showToast(mContext.getString(R.string.msg_aleready_in_wishlist));
                }
            } else {
                Alerts.with(mContext).showToast(getString(R.string.msg_not_logged_in));
            }
        });

        // Sharing first asks for a short dynamic link; see createDynamicLink.
        mBinding.imgShare.setOnClickListener(view -> createDynamicLink());

        // The gallery gets the property's image list, wrapped in GalleryImages, as a navigation
        // argument.
        mBinding.imgPhotoGallery.setOnClickListener(view -> NavHostFragment.findNavController(mFragment)
                .navigate(PropertyDetailsFragmentDirections
                        .actionPropertyDetailsFragmentToFragmentGallery(
                                new GalleryImages(propertyDetailsModel.getProperty().getImages()))));

        mBinding.imgInfoExplanation.setOnClickListener(view -> {
            String message = getString(R.string.txt_voucher_explanation);
            NavHostFragment.findNavController(mFragment).navigate(
                    PropertyDetailsFragmentDirections.actionPropertyDetailsFragmentToExplanationDialog(
                            2000, getString(R.string.about_vouchers), message));
        });

        // A single button toggles the contact menu, and isFabOpen decides which way.
        mBinding.fabContact.setOnClickListener(view -> {
            if (!isFabOpen) {
                showFabMenu();
            } else {
                closeFabMenu();
            }
        });

        // The call and WhatsApp buttons pass the property's contact numbers to Utils, with no
        // login check.
        mBinding.fabCall.setOnClickListener(view -> Utils.with(mContext)
                .callNumber(propertyDetailsModel.getProperty().getContactNumber()));

        // Messaging needs a login because it starts a conversation on the server.
        mBinding.fabMessage.setOnClickListener(view -> {
            if (AppSession.getLoggedIn()) {
                showSendMessageDialog();
            } else {
                Alerts.with(mContext).showToast(getString(R.string.msg_not_logged_in));
            }
        });

        mBinding.fabWhatsapp.setOnClickListener(view -> Utils.with(mContext)
                .openWhatsApp(propertyDetailsModel.getProperty().getContactWhatsappNumber()));

        // Tapping the id row copies the hash id, not the numeric propertyId, to the clipboard
        // under the label property_id.
        mBinding.layoutPropertyId.setOnClickListener(view -> Helper
                .copyToClipBoard(mContext, "property_id", propertyDetailsModel.getProperty().getHashID()));

        // The latitude and longitude are passed as strings for a route from the current position
        // to the property.
        mBinding.txtNavigate.setOnClickListener(view -> Utils.with(mContext).openMapsCurrentToDestination(
                String.valueOf(propertyDetailsModel.getProperty().getLocation().getLat()),
                String.valueOf(propertyDetailsModel.getProperty().getLocation().getLng())));

        mBinding.btnMakeDeal.setOnClickListener(view -> {
            if (AppSession.getLoggedIn()) {
                showMakeDealDialog();
            } else {
                Alerts.with(mContext).showToast(getString(R.string.msg_not_logged_in));
            }
        });

        mBinding.btnUpgrade.setOnClickListener(view -> {
            // The plans screen receives the property id, its current plan id and its listing type
            // id. The button is visible only to the owner; see updateSettings.
            PropertyDetailsFragmentDirections.ActionPropertyDetailsFragmentToPlansFragment action =
                    PropertyDetailsFragmentDirections.actionPropertyDetailsFragmentToPlansFragment(
                            propertyDetailsModel.getProperty().getId(),
                            propertyDetailsModel.getProperty().getPlan().getId(),
                            propertyDetailsModel.getProperty().getListingTypeID());
            NavHostFragment.findNavController(mFragment).navigate(action);
        });

        // Toggles the vouchers section between its full height and a clipped one, and switches the
        // label between hide and show more.
        mBinding.txtShowMoreCategories.setOnClickListener(view -> {
            if (expanded) {
                mBinding.txtShowMoreCategories.setText(getString(R.string.show_more));
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mBinding.layoutVouchers.getLayoutParams();
                // LayoutParams heights are in pixels, so when collapsed the section shows at most
                // 1200 pixels of the category grid.
                linearParams.height = 1200;
                mBinding.layoutVouchers.setLayoutParams(linearParams);
                expanded = false;
            } else {
                mBinding.txtShowMoreCategories.setText(R.string.hide);
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mBinding.layoutVouchers.getLayoutParams();
                linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                mBinding.layoutVouchers.setLayoutParams(linearParams);
                expanded = true;
            }
        });
    }

    private void updateSettings() {
        // Runs only after the details have arrived, because every step below reads
        // propertyDetailsModel.
        mMainViewModel.getSettings().observe(getViewLifecycleOwner(), settings -> {
            this.settings = settings.getSettings();
            // The whole settings model is serialized into AppSession as JSON.
            AppSession.setSettings(new Gson().toJson(settings));
            mBinding.setSettings(this.settings);

            if (AppSession.getLoggedIn()) {
                // The logged-in user is parsed from the JSON kept in AppSession and compared by id
                // with the property's owner. The owner gets Upgrade and has the contact controls
                // hidden. Any other logged-in user gets Make deal. A guest gets neither button.
                User user = new Gson().fromJson(AppSession.getUser(), User.class);
                mBinding.setHideContact(user.getUser().getId() == propertyDetailsModel.getProperty().getUser().getId());
                if (user.getUser().getId() == propertyDetailsModel.getProperty().getUser().getId()) {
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

            // These fill steps run after this.settings has been assigned, which setPaymentChips
            // relies on.
            setHeaderData();
            setVouchersPepsi();
            setBanners();
            setAmenityChips(propertyDetailsModel.getProperty().getAmenities());
            setPaymentChips(propertyDetailsModel.getProperty().getPaymentIDs());

            // Related properties are shown only for a successful result, while categories and
            // banks are shown as returned.
            mMainViewModel.getRelatedProperties(propertyId).observe(getViewLifecycleOwner(), model -> {
                if (model.getStatus()) {
                    setRelatedPropertiesRecyclerView(model.getProperties());
                }
            });
            mMainViewModel.getCategories().observe(getViewLifecycleOwner(), categoriesModel ->
                    setCategoriesRecyclerView(categoriesModel.getCategories()));
            mMainViewModel.getBanks().observe(getViewLifecycleOwner(), banksModel ->
                    setBanksRecyclerView(banksModel.getBanks()));

            // Progress is dismissed and the details shown right after the fill calls, without
            // waiting for the three list requests above.
            dismissProgress();
            mBinding.layoutDetails.setVisibility(View.VISIBLE);
        });
    }

    private void setDataToViews() {
        mBinding.setItem(propertyDetailsModel.getProperty());
        updateSettings();
    }

    /**
     * Builds a one-line summary of the property's figures joined by " | ". A count of -1, an area
     * of 0 or a null floor leaves that part out. Each numeric part is led by an HTML character
     * reference, which Html.fromHtml resolves after Helper.prepareHtmlBody. Example: bedrooms 3,
     * bathrooms 2, floors -1, floor null, surface 120, land 0, a Semi-Furnished description and
     * age id 2 give: ref 3 | ref 2 | ref 120 plus the square-metre text and ² | semi-furnished
     * text | age text (5-10) years text.
     */
    private String setFormattedDesc(Property property) {
        StringBuilder formatted = new StringBuilder();
        if (property.getBedroomsCount() != -1) {
            formatted.append("&#xf236;");
            formatted.append(" ");
            formatted.append(property.getBedroomsCount());
            formatted.append(" | ");
        }
        if (property.getBathroomsCount() != -1) {
            formatted.append("&#xf2cd;");
            formatted.append(" ");
            formatted.append(property.getBathroomsCount());
            formatted.append(" | ");
        }
        if (property.getNumberOfFloors() != -1) {
            formatted.append("&#xf0cb;");
            formatted.append(" ");
            formatted.append(property.getNumberOfFloors());
            formatted.append(" | ");
        }
        if (property.getFloor() != null) {
            int floor = property.getFloor();
            // Floors -2 to 3 map to named strings. Any other floor prints the number, a space and
            // the txt_th suffix, so 7 gives 7 followed by the suffix.
            if (floor == -2) {
                formatted.append(getString(R.string.txt_basement_2));
            } else if (floor == -1) {
                formatted.append(getString(R.string.txt_basement_1));
            } else if (floor == 0) {
                formatted.append(getString(R.string.txt_ground_floor));
            } else if (floor == 1) {
                formatted.append(getString(R.string.txt_first_floor));
            } else if (floor == 2) {
                formatted.append(getString(R.string.txt_2nd_floor));
            } else if (floor == 3) {
                formatted.append(getString(R.string.txt_3rd_floor));
            } else {
                formatted.append(propertyDetailsModel.getProperty().getFloor())
                        .append(" ").append(getString(R.string.txt_th));
            }
            formatted.append(" | ");
        }
        if (property.getSurfaceArea() != 0) {
            formatted.append("&#xf2b0;");
            formatted.append(" ");
            formatted.append(property.getSurfaceArea());
            formatted.append(getString(R.string.txt_square_meter));
            formatted.append("\u00b2");
            formatted.append(" | ");
        }
        if (property.getLandSurfaceArea() != 0) {
            formatted.append("&#xf20e;");
            formatted.append(" ");
            formatted.append(property.getLandSurfaceArea());
            formatted.append(getString(R.string.txt_square_meter));
            formatted.append("\u00b2");
            formatted.append(" | ");
        }
        // Order matters here. Not-Furnished and Semi-Furnished both contain Furnished, so the
        // longer forms are tested first. A description with none of the three adds nothing.
        if (property.getFormattedDescription().contains("Not-Furnished")) {
            formatted.append(getString(R.string.txt_not_furnished));
            formatted.append(" | ");
        } else if (property.getFormattedDescription().contains("Semi-Furnished")) {
            formatted.append(getString(R.string.txt_semi_furnished));
            formatted.append(" | ");
        } else if (property.getFormattedDescription().contains("Furnished")) {
            formatted.append(getString(R.string.txt_furnished));
            formatted.append(" | ");
        }
        String age = "";
        // Age ids 1 to 6 map to year ranges or to under construction. Any other id appends an
        // empty string, so a trailing " | " from the previous part stays at the end.
        switch (property.getAgeID()) {
            case 1:
                age = getString(R.string.txt_age) + " (0-5) " + getString(R.string.txt_years);
                break;
            case 2:
                age = getString(R.string.txt_age) + " (5-10) " + getString(R.string.txt_years);
                break;
            case 3:
                age = getString(R.string.txt_age) + " (10-15) " + getString(R.string.txt_years);
                break;
            case 4:
                age = getString(R.string.txt_age) + " (15-20) " + getString(R.string.txt_years);
                break;
            case 5:
                age = getString(R.string.txt_age) + " (+20) " + getString(R.string.txt_years);
                break;
            case 6:
                age = getString(R.string.txt_under_construction);
                break;
        }
        formatted.append(age);
        String formattedString = Html.fromHtml(Helper.prepareHtmlBody(formatted.toString())).toString();
        return formattedString;
    }

    private void setHeaderData() {
        // The poster line reads: by, the ownership text, a bar, then the owner's name.
        String posterText = getString(R.string.by) + " " + propertyDetailsModel
                .getProperty().getOwnership() + " | " + propertyDetailsModel
                .getProperty().getUser().getName();
        mBinding.txtPoster.setText(posterText);
        mBinding.txtPropertyHashId.setText(propertyDetailsModel.getProperty().getHashID());
        String viewText = getString(R.string.views) + " " + propertyDetailsModel.getProperty().getUniqueViews();
        mBinding.txtViews.setText(viewText);
    }

    /**
     * Chooses the voucher sentence from the plan's voucher selection id. Ids other than 1, 2 and 3
     * leave txtVouchers as it was.
     */
    private void setVouchersPepsi() {
        Plan plan = propertyDetailsModel.getProperty().getPlan();
        switch (plan.getVouchersSelectionId()) {
            case 1:
                String detailsText = "";
                // A plan whose slug is Standard, matched without regard to case, shows a fixed two
                // selected vouchers and no voucher total. Other plans with id 1 show the total
                // with one voucher per single category.
                if (plan.getSlug().equalsIgnoreCase("Standard")) {
                    String vouchersPer = "2 " + getString(R.string.selected_vouchers);
                    detailsText = String.format(getString(R.string.txt_vouchers_1) + " %s %s ", " (" + vouchersPer + ") ", getString(R.string.txt_vouchers_2));
                } else {
                    String vouchersPer = "1 " + getString(R.string.vouchers_per) + getString(R.string.single_category);
                    detailsText = getString(R.string.txt_vouchers_1) + " " + propertyDetailsModel.getProperty().getVouchers() + " " + getString(R.string.voucher) + " (" + vouchersPer + ") " + getString(R.string.txt_vouchers_2);
                }
                mBinding.txtVouchers.setText(detailsText);
                break;
            case 2:
                String vouchersPer = "2 " + getString(R.string.vouchers_per) + getString(R.string.single_category);
                // detailsText was declared under case 1, but a switch body is one scope in Java,
                // so cases 2 and 3 assign it before they read it.
                detailsText = getString(R.string.txt_vouchers_1) + " " + propertyDetailsModel.getProperty().getVouchers() + " " + getString(R.string.voucher) + " (" + vouchersPer + ") " + getString(R.string.txt_vouchers_2);
                mBinding.txtVouchers.setText(detailsText);
                break;
            case 3:
                // Id 3 shows the total with the unlimited text in place of a per-category count.
                String selectedCategories = getString(R.string.unlimited);
                detailsText = getString(R.string.txt_vouchers_1)
                        + " " + propertyDetailsModel.getProperty().getVouchers()
                        + " " + getString(R.string.voucher) + " (" + selectedCategories
                        + ") " + getString(R.string.txt_vouchers_2);
                mBinding.txtVouchers.setText(detailsText);
                break;
        }
    }

    private void setMapFragment(final LatLng latLng) {
        // The view is resumed here and the map is requested asynchronously, so the callback can
        // run after this method has returned.
        mBinding.mapView.onResume();
        // The lambda parameter shadows the field, which is why the field is assigned from it
        // explicitly.
        mBinding.mapView.getMapAsync(mMap -> {
            this.mMap = mMap;
            this.mMap.getUiSettings().setZoomGesturesEnabled(false);
            // Turning off every gesture leaves the map static; the camera moves only in code.
            this.mMap.getUiSettings().setAllGesturesEnabled(false);
            if (this.mMap != null && isVisible()) {
                // While visible, the camera first animates to its current target at zoom 0, the
                // widest view. The pin callback later zooms in to 15.
                CameraUpdate cameraUpdate = CameraUpdateFactory
                        .newLatLngZoom(this.mMap.getCameraPosition().target, 0);
                this.mMap.animateCamera(cameraUpdate);
            }
            try {
                // A failure while placing the pin is only logged; the map stays shown without a
                // marker.
                setLocInMap(latLng);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mBinding.mapView.setVisibility(View.VISIBLE);
    }

    private void setLocInMap(LatLng latLng) {
        try {
            // With no map yet, or with the fragment not visible, no pin is requested and the
            // camera stays where it is.
            if (mMap == null || !(isVisible())) {
                return;
            }
            // Picasso holds Target only weakly, so this anonymous Target is kept in pinTarget
            // until onBitmapLoaded runs.
            Picasso.get().load(propertyDetailsModel.getProperty().getPlan().getMapPin()).into(pinTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // The loaded pin is scaled to 140 by 140 pixels without filtering and centred
                    // on the location with the 0.5 anchors. The camera then jumps to it, animates
                    // to zoom 15 and starts the ripple. A failed image load draws nothing, not
                    // even the ripple.
                    MarkerOptions markerOptions = new MarkerOptions()
                            .position(new LatLng(latLng.latitude, latLng.longitude))
                            .anchor(0.5f, 0.5f).icon(
                                    BitmapDescriptorFactory.fromBitmap(
                                            Bitmap.createScaledBitmap(bitmap, 140, 140, false)));
                    PropertyDetailsFragment.this.mMap.addMarker(markerOptions);
                    PropertyDetailsFragment.this.mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                    PropertyDetailsFragment.this.mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                    setupMapRipple(latLng);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setupMapRipple(LatLng latLng) {
        if (mMap != null) {
            // The ripple is drawn around the pin in the accent colours, with the stroke width,
            // distance and duration values passed to MapRipple as they stand.
            MapRipple mapRipple = new MapRipple(mMap, latLng, mContext);
            mapRipple.withFillColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            mapRipple.withStrokeColor(ContextCompat.getColor(mContext, R.color.colorAccentDark));
            mapRipple.withStrokewidth(20);
            mapRipple.withDistance(500);
            mapRipple.withRippleDuration(2000);
            mapRipple.startRippleMapAnimation();
        }
    }

    private void setAmenityChips(List<Amenity> amenities) {
        // An empty list hides the amenities section. Otherwise one chip per amenity is appended in
        // list order, with no check or close icon and no checked state. The minimum height of 90
        // is in pixels, while the paddings are converted from 10 dp.
        if (amenities.size() != 0) {
            for (int i = 0; i < amenities.size(); i++) {
                Chip chip = new Chip(mContext);
                chip.setText(amenities.get(i).getName());
                chip.setChipBackgroundColorResource(R.color.colorPrimary);
                chip.setTextColor(getResources().getColor(R.color.white));
                chip.setChipMinHeight(90f);
                chip.setChipStartPadding(Helper.convertDpToPixels(mContext, 10));
                chip.setChipEndPadding(Helper.convertDpToPixels(mContext, 10));
                chip.setCloseIconVisible(false);
                chip.setCheckedIconVisible(false);
                chip.setCheckable(false);
                chip.setElevation(5);
                mBinding.groupAmenities.addView(chip);
            }
        } else {
            mBinding.layoutAmenities.setVisibility(View.GONE);
        }
    }

    private void setPaymentChips(List<Integer> paymentIds) {
        // An empty id list hides the whole section. Example: property ids [1, 3] with settings
        // values 1, 2 and 3 give two chips, labelled for values 1 and 3, in the order the settings
        // list them.
        if (paymentIds.size() != 0) {
            List<SettingsModel.Settings.Details> paymentList = null;
            // When settings are missing, paymentList stays null and no payment chip is shown.
            if (settings != null) {
                paymentList = settings.getEnums().getProperty().getPaymentList();
            }
            // Each payment method of the settings shows when the property's ids hold its value.
            for (int i = 0; paymentList != null && i < paymentList.size(); i++) {
                if (paymentIds.contains(paymentList.get(i).getValue())) {
                    Chip chip = new Chip(mContext);
                    chip.setText(paymentList.get(i).getLabel());
                    chip.setChipBackgroundColorResource(R.color.colorPrimary);
                    chip.setTextColor(getResources().getColor(R.color.white));
                    chip.setChipMinHeight(90f);
                    chip.setChipStartPadding(Helper.convertDpToPixels(mContext, 10));
                    chip.setChipEndPadding(Helper.convertDpToPixels(mContext, 10));
                    chip.setCloseIconVisible(false);
                    chip.setCheckedIconVisible(false);
                    chip.setCheckable(false);
                    chip.setElevation(5);
                    mBinding.groupPaymentMethods.addView(chip);
                }
            }
        } else {
            mBinding.layoutPaymentMethods.setVisibility(View.GONE);
        }
    }

    private void setCategoriesRecyclerView(List<Category> categories) {
        // Four columns. An empty list hides the vouchers section. A tap passes the id and name of
        // the category at that position, from the list captured here, to the stores dialog.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        mBinding.recyclerCategories.setLayoutManager(gridLayoutManager);
        CategoriesGridAdapter categoriesGridAdapter = new CategoriesGridAdapter(mContext, mFragment, categories);
        mBinding.recyclerCategories.setAdapter(categoriesGridAdapter);
        if (categories.size() != 0) {
            mBinding.layoutVouchers.setVisibility(View.VISIBLE);
        } else {
            mBinding.layoutVouchers.setVisibility(View.GONE);
        }
        categoriesGridAdapter.setOnItemClickListener(position -> NavHostFragment.findNavController(mFragment)
                .navigate(PropertyDetailsFragmentDirections.actionPropertyDetailsFragmentToStoresDialog(
                        categories.get(position).getId(),
                        categories.get(position).getName())));
    }

    private void setBanksRecyclerView(List<Bank> banks) {
        // Four columns as for categories, but this section is never hidden here, even for an empty
        // list. A tap passes the whole Bank object to the bank details dialog.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        mBinding.recyclerBanks.setLayoutManager(gridLayoutManager);
        BanksGridAdapter banksAdapter = new BanksGridAdapter(mContext, mFragment, banks);
        mBinding.recyclerBanks.setAdapter(banksAdapter);
        banksAdapter.setOnItemClickListener(position -> {
            Bank bank = banks.get(position);
            NavHostFragment.findNavController(mFragment)
                    .navigate(PropertyDetailsFragmentDirections.actionPropertyDetailsFragmentToBankDetailsDialog(bank));
        });
    }

    private void setRelatedPropertiesRecyclerView(List<PropertyListItemModel> relatedProperties) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.HORIZONTAL, false);
        // The snap helper makes the horizontal list settle on one item after each fling, like a
        // pager.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mBinding.recyclerRelatedProperties);
        mBinding.recyclerRelatedProperties.setLayoutManager(linearLayoutManager);
        RelatedPropertiesAdapter relatedAdapter = new RelatedPropertiesAdapter(mContext, mFragment, relatedProperties);
        mBinding.recyclerRelatedProperties.setAdapter(relatedAdapter);
        // The section shows only when there is at least one related property.
        if (relatedProperties.size() != 0) {
            mBinding.layoutRelatedProperties.setVisibility(View.VISIBLE);
        } else {
            mBinding.layoutRelatedProperties.setVisibility(View.GONE);
        }
        // A tap opens the details sheet for the id of the related property at that position.
        relatedAdapter.setOnItemClickListener(position -> NavHostFragment.findNavController(mFragment)
                .navigate(PropertyDetailsFragmentDirections
                        .actionPropertyDetailsFragmentToPropertyDetailsSheetFragment(
                                relatedProperties.get(position).getId())));
    }

    private void setBanners() {
        // The image list is copied into a new list for the pager adapter, and the dot count equals
        // the image count.
        List imageUrls = new ArrayList<>(propertyDetailsModel.getProperty().getImages());
        ImagesViewPagerAdapter pagerAdapter = new ImagesViewPagerAdapter(mContext, imageUrls);
        mBinding.pagerTop.setAdapter(pagerAdapter);
        addBottomDots(imageUrls.size());
    }

    private void addBottomDots(int dotCount) {
        // Each dot is 20 by 20 pixels with 2 pixel margins. Dot 0 starts selected to match the
        // pager's first page.
        dots = new ArrayList<>();
        for (int i = 0; i < dotCount; i++) {
            ImageView iv = new ImageView(mContext);
            iv.setImageDrawable(
                    ResourcesCompat.getDrawable(getResources(), R.drawable.tab_indicator_selected, null));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20,
                    20);
            params.setMargins(2, 2, 2, 2);
            if (i != 0) {
                iv.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.tab_indicator_default, null));
            }
            mBinding.dots.addView(iv, params);
            dots.add(iv);
        }

        // Only onPageSelected does anything: it recolours the dots for the new page.
        mBinding.pagerTop.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setSelectedDot(i, dotCount);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Recolours every dot, so exactly one shows as selected. Example: with 3 images and page 1
     * selected, dots 0 and 2 get the default drawable and dot 1 the selected one. totalDotCount
     * and dots.size() both come from the same image count in setBanners.
     */
    private void setSelectedDot(int currentSelectedDot, int totalDotCount) {
        Resources res = getResources();
        for (int i = 0; i < totalDotCount; i++) {
            Drawable drawable = ResourcesCompat.getDrawable(res,
                    i == currentSelectedDot ?
                            R.drawable.tab_indicator_selected :
                            R.drawable.tab_indicator_default, null);
            dots.get(i).setImageDrawable(drawable);
        }
    }

    private void shareProperty(String dynamicLink) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // An empty or null link, which the failure path of createDynamicLink passes, falls back to
        // the dynamic link stored on the property.
        if (!Validator.isEmptyOrNull(dynamicLink)) {
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    getString(R.string.share_text) + "\n " + dynamicLink);
        } else {
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    getString(R.string.share_text) + "\n " + propertyDetailsModel.getProperty().getDynamicLink());
        }
        sendIntent.setType("text/plain");
        // The chooser lets the user pick the target app for the plain-text share.
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_via)));
    }

    private void createDynamicLink() {
        // Asks Firebase Dynamic Links for a short link to this property id. The link carries the
        // app id for Android, iOS parameters and a social preview built from the property's name,
        // cover description and header image. The task is asynchronous, and either way the share
        // sheet opens: with the short link on success, or through the stored-link fallback on
        // failure.
        Task<ShortDynamicLink> shortLinkTask = FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse("https://app.listings.example/show/" + propertyId))
                .setDomainUriPrefix("https://app.listings.example/show")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder(BuildConfig.APPLICATION_ID)
                                .build())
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

        shortLinkTask.addOnSuccessListener(shortDynamicLink ->
                shareProperty(shortDynamicLink.getShortLink().toString()));
        shortLinkTask.addOnFailureListener(e -> shareProperty(""));

    }

    private void showFabMenu() {
        isFabOpen = true;
        // With d the standard_65 dimension, the message, WhatsApp and call buttons slide up by d,
        // 2d and 3d, stacking above the contact button, which turns into a close icon.
        mBinding.fabContact.animate().rotationBy(180);
        mBinding.fabContact.setImageResource(R.drawable.ic_baseline_close);
        mBinding.fabMessage.animate().translationY(-getResources().getDimension(R.dimen.standard_65));
        mBinding.fabWhatsapp.animate().translationY(-getResources().getDimension(R.dimen.standard_65) * 2);
        // The listener set on the call button's animator makes all three buttons visible as soon
        // as the slide starts, so they can be seen moving out.
        mBinding.fabCall.animate().translationY(-getResources().getDimension(R.dimen.standard_65) * 3)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mBinding.fabMessage.setVisibility(View.VISIBLE);
                        mBinding.fabWhatsapp.setVisibility(View.VISIBLE);
                        mBinding.fabCall.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
    }

    private void closeFabMenu() {
        isFabOpen = false;
        mBinding.fabContact.animate().rotationBy(0);
        mBinding.fabContact.setImageResource(R.drawable.ic_contact);
        // The three buttons slide back to their resting position under the contact button, which
        // shows its contact icon again.
        mBinding.fabMessage.animate().translationY(0);
        mBinding.fabWhatsapp.animate().translationY(0);
        mBinding.fabCall.animate().translationY(0);
        // A view's animate() returns the same animator each time, and setListener replaces any
        // earlier listener, so this one takes the place of the listener set in showFabMenu.
        mBinding.fabCall.animate().translationY(0)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The buttons are hidden only if the menu is still closed when the slide
                        // back ends, so reopening during the animation keeps them visible.
                        if (!isFabOpen) {
                            mBinding.fabMessage.setVisibility(View.GONE);
                            mBinding.fabWhatsapp.setVisibility(View.GONE);
                            mBinding.fabCall.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
    }

    private void showSendMessageDialog() {
        // The message box starts with a predefined text followed by the property's hash id.
        // Sending needs non-empty trimmed text and starts a conversation with the property's
        // owner. Both outcomes close the dialog, with a success toast or the server's message.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        DialogSendMessageBinding dialogSendMessageBinding =
                DialogSendMessageBinding.inflate(getLayoutInflater());
        builder.setView(dialogSendMessageBinding.getRoot());
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();

        String predefinedMessage = getString(R.string.msg_predefined) + " " + propertyDetailsModel.getProperty().getHashID();
        dialogSendMessageBinding.edtMessage.setText(predefinedMessage);

        dialogSendMessageBinding.imgCancel.setOnClickListener(view -> dialog.dismiss());
        dialogSendMessageBinding.btnSendMessage.setOnClickListener(view -> {
            String message = dialogSendMessageBinding.edtMessage.getText().toString().trim();
            if (!Validator.isEmptyOrNull(message)) {
                StartConversationRequest startConversationRequest = new StartConversationRequest();
                startConversationRequest.setUserId(propertyDetailsModel.getProperty().getUser().getId());
                startConversationRequest.setMessage(message);

                repository.startConversation(startConversationRequest, new ApiCallback<MessagesModel>() {
                    @Override
                    public void onSuccess(MessagesModel result, String source) {
                        Alerts.with(mContext).showToast(mContext.getString(R.string.message_sent));
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(String message, String error) {
                        dialog.dismiss();
                        Alerts.with(mContext).showToast(message);
                    }
                });
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void showMakeDealDialog() {
        // The request carries only this property id and a fixed deal-request string from
        // resources. On success a confirmation alert with an OK button opens and the deal dialog
        // closes. On error the server message is toasted and the dialog closes.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        DialogMakeDealBinding dialogMakeDealBinding =
                DialogMakeDealBinding.inflate(getLayoutInflater());
        builder.setView(dialogMakeDealBinding.getRoot());
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialogMakeDealBinding.imgCancel.setOnClickListener(view -> dialog.dismiss());
        dialogMakeDealBinding.btnSend.setOnClickListener(view -> {
            String message = getString(R.string.deal_request);
            if (!Validator.isEmptyOrNull(message)) {
                MakeDealRequest makeDealRequest = new MakeDealRequest();
                makeDealRequest.setPropertyId(propertyId);
                makeDealRequest.setMessage(message);

                repository.makeDeal(makeDealRequest, new ApiCallback<DealsModel>() {
                    @Override
                    public void onSuccess(DealsModel result, String source) {
                        Alerts.with(mContext)
                                .show("", getString(R.string.deal_request_sent), true, getString(R.string.ok),
                                        false, "", new Alerts.DialogInterface() {
                                            @Override
                                            public void onPositiveClick(Dialog dialog) {
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onNegativeClick(Dialog dialog) {

                                            }
                                        });

                        dialog.dismiss();
                    }

                    @Override
                    public void onError(String message, String error) {
                        Alerts.with(mContext).showToast(message);
                        dialog.dismiss();
                    }
                });
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Besides resuming the map, the status bar style is applied again, since another screen
        // may have changed it.
        mBinding.mapView.onResume();
        setStatusBarStyle();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the map view mirrors the onResume call.
        mBinding.mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding may be unusable by the time onDestroyView runs, so a failure is only logged.
        try {
            mBinding.mapView.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Forwards low-memory events so the map view can release its caches.
        mBinding.mapView.onLowMemory();
    }
}
