/*
 * Stand-in for com.mastercard.gateway.android.sdk.GatewayCallback of the Mastercard Gateway
 * Android SDK (com.mastercard.gateway:gateway-android, a JCenter-only library no registry serves).
 */
package com.mastercard.gateway.android.sdk;

/**
 * The answer to a gateway request, delivered on the main thread.
 */
public interface GatewayCallback {
    void onSuccess(GatewayMap response);

    void onError(Throwable throwable);
}
