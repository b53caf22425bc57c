/*
 * Stand-in for com.google.android.libraries.maps.OnMapReadyCallback of the Maps SDK v3 beta
 * (com.google.android.libraries.maps:maps, not served by any registry).
 */
package com.google.android.libraries.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
