/*
 * Turns one loaded pin image into a map marker labelled with its price. The caller creates the
 * target with withMarkers, then calls setMap and setMarkerDetails, then hands it to Picasso.
 * onBitmapLoaded reads all of those fields, so both setters must run before the image arrives.
 * Every target built with the same list appends to it, so the list holds markers in load order,
 * not position order.
 */
package com.lormetia.base.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.model.BitmapDescriptorFactory;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

/**
 * Picasso target for one property pin: when the pin image arrives it draws the price on it, adds
 * the marker to the map with the property's list position as its tag, and appends the marker to
 * the shared list. A pin whose image fails gets no marker. Picasso holds targets weakly, so the
 * caller keeps a reference until the image loads.
 */
public class MarkerPicassoTarget implements Target {
    private static final int PIN_SIZE = 150;
    private static final int FEATURED_PIN_SIZE = 180;

    /**
     * Shared with the caller and possibly with other targets; this class only ever appends to it.
     */
    private final List<Marker> markers;
    private GoogleMap map;
    private String title;
    private String price;
    private double lat;
    private double lng;
    /**
     * Boxed to an Integer when it is set as the marker tag.
     */
    private int position;
    private boolean featured;

    private MarkerPicassoTarget(List<Marker> markers) {
        this.markers = markers;
    }

    public static MarkerPicassoTarget withMarkers(List<Marker> markers) {
        return new MarkerPicassoTarget(markers);
    }

    public MarkerPicassoTarget setMap(GoogleMap map) {
        this.map = map;
        return this;
    }

    /**
     * title and price become the marker's title and snippet; a featured pin is drawn larger.
     */
    public MarkerPicassoTarget setMarkerDetails(String title, String price, double lat, double lng,
                                                int position, boolean featured) {
        this.title = title;
        this.price = price;
        this.lat = lat;
        this.lng = lng;
        this.position = position;
        this.featured = featured;
        return this;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Featured pins are 180 px square and others 150 px, whatever the source size; the scaling
        // ignores aspect ratio.
        int size = featured ? FEATURED_PIN_SIZE : PIN_SIZE;
        // A mutable copy, since Picasso's bitmap may be immutable and the Canvas draws on it.
        Bitmap pin = Bitmap.createScaledBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true),
                size, size, false);
        Canvas canvas = new Canvas(pin);
        Paint paint = new Paint();
        paint.setTextSize(20f);
        paint.setColor(Color.BLACK);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        float textWidth = paint.measureText(price);
        // Centres the text horizontally. With a 180 px pin and a 40 px wide price, x starts at 90
        // - 20 = 70. y is the baseline at mid height, so the text sits just above the centre.
        canvas.drawText(price, size / 2f - textWidth / 2f, size / 2f, paint);

        Marker marker = map.addMarker(new MarkerOptions()
                .position(new LatLng(lat, lng))
                .title(title)
                .snippet(price));
        // The drawn pin replaces the default icon that addMarker gave the marker.
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(pin));
        marker.setTag(position);
        markers.add(marker);
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
