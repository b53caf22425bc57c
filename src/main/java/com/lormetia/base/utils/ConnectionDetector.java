/*
 * Checks whether the device currently has a connected active network, for a given context.
 */
package com.lormetia.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected active network.
 */
public class ConnectionDetector {
    private final Context context;

    private ConnectionDetector(Context context) {
        this.context = context;
    }

    public static ConnectionDetector with(Context context) {
        return new ConnectionDetector(context);
    }

    public boolean isInternetConnected() {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, as in airplane mode.
        // This reports only the link state and sends no traffic.
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
