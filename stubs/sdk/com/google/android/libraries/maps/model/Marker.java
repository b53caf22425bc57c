/*
 * Stand-in for com.google.android.libraries.maps.model.Marker of the Maps SDK v3 beta
 * (com.google.android.libraries.maps:maps, not served by any registry).
 */
package com.google.android.libraries.maps.model;

import com.google.android.libraries.maps.GoogleMap;

/**
 * A marker on a {@link GoogleMap}: its position, icon, title, snippet and tag, and whether its
 * info window is open. Made only by {@link GoogleMap#addMarker(MarkerOptions)}.
 */
public final class Marker {

    private final GoogleMap map;
    private final LatLng position;
    private BitmapDescriptor icon;
    private final String title;
    private final String snippet;
    private Object tag;

    /** Called by {@link GoogleMap#addMarker(MarkerOptions)}. */
    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.title = options.getTitle();
        // The options' anchor is dropped here, while the SDK places the icon by it.
        this.snippet = options.getSnippet();
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * The SDK's Marker has setIcon but no getIcon.
     */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** Opens this marker's info window on the map, closing any other. */
    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        map.hideInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return map.isInfoWindowShown(this);
    }
}
