/*
 * Stand-in for com.mastercard.gateway.android.sdk.Gateway3DSecureCallback of the Mastercard
 * Gateway Android SDK (com.mastercard.gateway:gateway-android, a JCenter-only library no registry
 * serves).
 */
package com.mastercard.gateway.android.sdk;

public interface Gateway3DSecureCallback {
    void on3DSecureComplete(GatewayMap result);

    void on3DSecureCancel();
}
