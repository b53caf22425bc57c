/*
 * Stand-in for com.google.android.libraries.maps.model.BitmapDescriptor of the Maps SDK v3 beta
 * (com.google.android.libraries.maps:maps, not served by any registry).
 */
package com.google.android.libraries.maps.model;

import android.graphics.Bitmap;

/**
 * A marker icon: the bitmap it was made from.
 */
public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * The Maps SDK's BitmapDescriptor is opaque and has no such getter.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
