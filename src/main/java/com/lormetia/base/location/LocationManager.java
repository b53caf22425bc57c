/*
 * Resolves the device position once per triggerLocation call and reports it as a maps LatLng. The
 * call checks the permission first, then scans the GPS and network providers for one that is
 * switched on and for a cached fix. A cached fix is reported at once; otherwise a single update is
 * requested and a main-thread timer races it. An instance holds only the Context, so calls share
 * no state.
 */
package com.lormetia.base.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;

/**
 * One-shot device location through the platform location service (no Play services needed).
 * Every call ends in exactly one callback: the last known fix, else the next fix, else
 * onLocationAvailable(null) after FIX_TIMEOUT_MS; or onFail(DENIED_LOCATION_SETTING) when the
 * fine-location permission is missing or no location provider is switched on.
 */
public class LocationManager {
    /**
     * Ten seconds; after that the pending update is cancelled and null is reported.
     */
    private static final long FIX_TIMEOUT_MS = 10000;
    /**
     * Order matters: GPS is picked first for the live request, and its cached fix is tried before
     * the network one.
     */
    private static final String[] PROVIDERS = {
            android.location.LocationManager.GPS_PROVIDER,
            android.location.LocationManager.NETWORK_PROVIDER};

    private final Context context;

    private LocationManager(Context context) {
        this.context = context;
    }

    public static LocationManager with(Context context) {
        return new LocationManager(context);
    }

    /**
     * The lint warning is silenced because the fine-location check at the top returns before any
     * provider call.
     */
    @SuppressLint("MissingPermission")
    public void triggerLocation(LocationListener listener) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            listener.onFail(LocationListener.Status.DENIED_LOCATION_SETTING);
            return;
        }
        android.location.LocationManager manager = (android.location.LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        String provider = null;
        Location lastKnown = null;
        // Example: GPS is on with no cached fix and network is on with one; provider becomes GPS
        // but lastKnown comes from network, so that fix is reported without waiting.
        for (String candidate : PROVIDERS) {
            if (manager.isProviderEnabled(candidate)) {
                if (provider == null) {
                    provider = candidate;
                }
                if (lastKnown == null) {
                    lastKnown = manager.getLastKnownLocation(candidate);
                }
            }
        }
        if (provider == null) {
            listener.onFail(LocationListener.Status.DENIED_LOCATION_SETTING);
        } else if (lastKnown != null) {
            listener.onLocationAvailable(toLatLng(lastKnown));
        } else {
            // The timer and the update both run on the main looper, so they never run at once;
            // whichever comes first cancels the other, through removeCallbacksAndMessages or
            // removeUpdates.
            Handler timeout = new Handler(Looper.getMainLooper());
            android.location.LocationListener update = location -> {
                timeout.removeCallbacksAndMessages(null);
                listener.onLocationAvailable(toLatLng(location));
            };
            manager.requestSingleUpdate(provider, update, Looper.getMainLooper());
            timeout.postDelayed(() -> {
                manager.removeUpdates(update);
                listener.onLocationAvailable(null);
            }, FIX_TIMEOUT_MS);
        }
    }

    /**
     * Keeps only latitude and longitude; accuracy, time and provider are dropped.
     */
    private static LatLng toLatLng(Location location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    public interface LocationListener {
        /**
         * latLng is null when no fix came in time.
         */
        void onLocationAvailable(LatLng latLng);

        void onFail(Status status);

        enum Status {
            /** Kept for the callers' switch; this platform-based lookup never reports it. */
            NO_PLAY_SERVICE,
            /** Location permission refused, or every location provider switched off. */
            DENIED_LOCATION_SETTING
        }
    }
}
