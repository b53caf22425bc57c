/*
 * Stand-in for com.google.android.libraries.maps.model.BitmapDescriptorFactory of the Maps SDK
 * v3 beta (com.google.android.libraries.maps:maps, not served by any registry).
 */
package com.google.android.libraries.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
