/*
 * Stand-in for com.google.android.libraries.maps.model.CameraPosition of the Maps SDK v3 beta
 * (com.google.android.libraries.maps:maps, not served by any registry).
 */
package com.google.android.libraries.maps.model;

/**
 * Where the camera looks: its target and zoom level.
 */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    /**
     * The SDK's constructor also takes tilt and bearing.
     */
    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + "}";
    }
}
