/*
 * Stand-in for com.google.android.libraries.maps.UiSettings of the Maps SDK v3 beta
 * (com.google.android.libraries.maps:maps, not served by any registry).
 */
package com.google.android.libraries.maps;

/**
 * The map's own controls. The plain stand-in map draws none; it only keeps the settings.
 */
public final class UiSettings {

    private boolean mapToolbarEnabled = true;
    private boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
        this.mapToolbarEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }
}
