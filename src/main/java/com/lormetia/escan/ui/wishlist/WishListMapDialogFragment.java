/*
 * Shows an array of wishlist pins as markers on a full-screen map dialog. The pins are read from
 * the navigation arguments in onCreate. onViewCreated then asks the child map fragment for its
 * map, and onMapReady stores it, sets it up and calls addMarkers, so mMap is set before any marker
 * code runs. addMarkers fits the camera to every pin position at once and starts one Picasso image
 * load per pin. Each marker is added only when its image arrives, scaled to 150 px square with the
 * formatted price drawn across its middle.
 */
package com.lormetia.escan.ui.wishlist;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lormetia.base.models.WishlistPinsModel;
import com.lormetia.base.utils.Helper;
import com.lormetia.escan.R;
import com.lormetia.escan.adapters.CustomInfoWindowAdapter;
import com.lormetia.escan.databinding.DialogWishlistMapBinding;
import com.google.android.libraries.maps.CameraUpdate;
import com.google.android.libraries.maps.CameraUpdateFactory;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.OnMapReadyCallback;
import com.google.android.libraries.maps.SupportMapFragment;
import com.google.android.libraries.maps.model.BitmapDescriptor;
import com.google.android.libraries.maps.model.BitmapDescriptorFactory;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.LatLngBounds;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

public class WishListMapDialogFragment extends DialogFragment implements OnMapReadyCallback {
    // Variables
    private DialogWishlistMapBinding mBinding;
    private WishListMapDialogFragment mFragment;
    /**
     * Taken from requireActivity in onCreateView; used for the permission checks and the info
     * window adapter.
     */
    private FragmentActivity mContext;
    private WishlistPinsModel[] mPins;

    // Map
    private GoogleMap mMap;
    // Strong references to pending Picasso targets, which Picasso itself holds only weakly
    private final List<Target> mTargets = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Reading the args throws if "pins" is missing or null, so once arguments exist,
            // mPins is non-null whenever the map draws the markers.
            mPins = WishListMapDialogFragmentArgs.fromBundle(getArguments()).getPins();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = requireActivity();
        mFragment = this;
        mBinding = DialogWishlistMapBinding.inflate(inflater, container, false);
        // Back presses and outside touches no longer close the dialog, so the dismiss button is
        // its only way out.
        setCancelable(false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();
        setClickListeners();
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog is null when the fragment is not shown as a dialog, so the window is only
        // resized when a dialog exists.
        Dialog dialog = getDialog();

        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // The layout is set in onStart, after the dialog window exists, so the map fills the
            // whole screen rather than the default dialog size.
            dialog.getWindow().setLayout(width, height);
        }
    }

    private void init() {
        // The map is a child fragment of this dialog's layout with id map. If it is not found,
        // getMapAsync never runs, onMapReady is never called and no markers appear.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    private void setClickListeners() {
        mBinding.btnDismiss.setOnClickListener(view -> dismiss());
    }

    /**
     * Adds one marker asynchronously: nothing is drawn until Picasso delivers the pin image, and a
     * failed load adds no marker at all. id becomes the marker tag.
     */
    protected void addMarker(String pinUrl, double lat, double lng, String title, int price, int id) {
        // Formatted once here so that each callback draws the same text the snippet is based on.
        final String priceText = Helper.prettyCount(String.valueOf(price));
        // Picasso holds targets weakly, so this anonymous target is kept in mTargets until the
        // image arrives or fails.
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Dropped first so the target is released whatever happens in the drawing below.
                mTargets.remove(this);
                // A mutable ARGB_8888 copy is made because a Canvas can only draw on a mutable
                // bitmap.
                Bitmap bm = Bitmap.createBitmap(bitmap).copy(Bitmap.Config.ARGB_8888, true);
                Bitmap scaledBmp = Bitmap.createScaledBitmap(bm, 150, 150, false);

                Canvas canvas = new Canvas(scaledBmp);
                Paint paint = new Paint();
                paint.setTextSize(20f);
                paint.setFakeBoldText(true);
                paint.setColor(Color.BLACK);
                Typeface typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
                paint.setTypeface(typeface);

                // Get the width that your string will take in the canvas
                float textWidth = paint.measureText(priceText);
                // With the 150 px icon, x = 75 - textWidth / 2 centres the text horizontally, and
                // y = 75 puts the text baseline on the middle line. For example, a 60 px wide
                // price starts at x = 45.
                canvas.drawText(priceText, ((scaledBmp.getWidth() / 2) - (textWidth / 2)), ((scaledBmp.getHeight()) / 2), paint);
                BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(scaledBmp);

                // The 0.5/0.5 anchor puts the image centre on the coordinate. The snippet holds
                // the raw price, while the drawn text holds the formatted one.
                MarkerOptions markerOptions = new MarkerOptions()
                        .icon(icon)
                        .position(new LatLng(lat, lng))
                        .anchor(0.5f, 0.5f)
                        .snippet(String.valueOf(price))
                        .title(title);

                // The tag is the pin's index in the array passed to addMarkers, which links a
                // marker back to its pin.
                mMap.addMarker(markerOptions).setTag(id);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // A failed image only releases the target; the pin gets no marker.
                mTargets.remove(this);

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        mTargets.add(target);
        // Picasso loads asynchronously, so markers appear in the order their images finish and
        // after the camera move has begun.
        Picasso.get().load(pinUrl).into(target);
    }

    /**
     * The data array must hold at least one pin, because LatLngBounds.Builder.build throws
     * IllegalStateException when no point has been included.
     */
    protected void addMarkers(WishlistPinsModel[] data) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Add markers to map
        for (int i = 0; i < data.length; i++) {
            addMarker(data[i].getPin(), data[i].getLatitude(), data[i].getLongitude(), data[i].getName(), data[i].getPrice(), i);
            // The bounds come from the raw coordinates, so the camera fits every pin even if its
            // image never loads.
            builder.include(new LatLng(data[i].getLatitude(), data[i].getLongitude()));
        }
        LatLngBounds bounds = builder.build();
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // On a 1080 px wide screen this leaves 216 px between the outermost pins and the map edge.
        int padding = (int) (width * 0.20); // offset from edges of the map 20% of screen width
        // The full screen size is passed explicitly because the dialog is sized to match the
        // screen in onStart.
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
        mMap.animateCamera(cu);
        CustomInfoWindowAdapter infoWindowAdapter = new CustomInfoWindowAdapter(mContext);
        mMap.setInfoWindowAdapter(infoWindowAdapter);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        this.mMap = googleMap;
        // The location layer is enabled only when both coarse and fine location are already
        // granted; no permission is requested here.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
        }
        mMap.getUiSettings().setMapToolbarEnabled(false);
        // The built-in my-location button and the map toolbar stay hidden even when the location
        // dot is shown.
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Markers can only be added once mMap is set, which is why addMarkers is called from this
        // callback.
        addMarkers(mPins);
    }
}
