/*
 * Stand-in for com.google.android.libraries.maps.CameraUpdateFactory of the Maps SDK v3 beta
 * (com.google.android.libraries.maps:maps, not served by any registry).
 */
package com.google.android.libraries.maps;

import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.LatLngBounds;

import java.util.Objects;

public final class CameraUpdateFactory {

    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    /** Width in pixels of the whole world at zoom 0 (Web Mercator tiles). */
    private static final double WORLD_PX = 256.0;

    private CameraUpdateFactory() {
    }

    /** Throws NullPointerException when latLng is null. */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        Objects.requireNonNull(latLng, "latLng must not be null");
        // The zoom is kept as given, with no clamp to the 2 to 21 range that the SDK applies, so a
        // zoom of 25 stays 25 here.
        return new CameraUpdate(current -> new CameraPosition(latLng, zoom));
    }

    /**
     * Centres the bounds and takes the largest zoom at which they fit a width x height view with
     * padding pixels left free on each side.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate(current -> {
            double freeWidth = Math.max(1, width - 2 * padding);
            double freeHeight = Math.max(1, height - 2 * padding);

            double lngSpan = (bounds.northeast.longitude - bounds.southwest.longitude) / 360.0;
            double latSpan = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude))
                    / (2 * Math.PI);

            double zoom = MAX_ZOOM;
            if (lngSpan > 0) {
                zoom = Math.min(zoom, log2(freeWidth / (WORLD_PX * lngSpan)));
            }
            if (latSpan > 0) {
                zoom = Math.min(zoom, log2(freeHeight / (WORLD_PX * latSpan)));
            }
            zoom = Math.max(MIN_ZOOM, zoom);

            return new CameraPosition(bounds.getCenter(), (float) zoom);
        });
    }

    private static double mercatorY(double latitude) {
        double phi = Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + phi / 2));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
