/*
 * Stand-in for com.mastercard.gateway.android.sdk.Gateway of the Mastercard Gateway Android SDK
 * (com.mastercard.gateway:gateway-android, a JCenter-only library no registry serves).
 *
 * This is a billing stand-in with no gateway behind it: it answers declined.
 */
package com.mastercard.gateway.android.sdk;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.VisibleForTesting;

/**
 * The payment gateway client. {@link #updateSession} is declined: its callback gets {@code
 * onError} with a {@link GatewayException} "declined". Only a test may make it approve, by calling
 * {@link #approveForTesting(boolean)}; nothing else switches it.
 */
public class Gateway {

    public enum Region {
        ASIA_PACIFIC,
        EUROPE,
        NORTH_AMERICA,
        INDIA,
        CHINA,
        MTF
    }

    private static volatile boolean approvedForTesting = false;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String merchantId;
    private Region region;

    public Gateway() {
    }

    /**
     * Test-only: true makes {@link #updateSession} answer as an approving gateway would; false
     * (the default) declines. No app code calls this.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public static void approveForTesting(boolean approve) {
        approvedForTesting = approve;
    }

    public Gateway setMerchantId(String merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public Gateway setRegion(Region region) {
        // The region is kept but nothing here reads it, whereas the real SDK uses it to choose the
        // gateway host it sends requests to.
        this.region = region;
        return this;
    }

    /**
     * Sends the card details in payload to the payment session. The callback is called on the
     * main thread: declined ({@code onError}) unless a test approved, then {@code onSuccess} with
     * the session's id, version and update status.
     */
    public void updateSession(String sessionId, String apiVersion, GatewayMap payload, GatewayCallback callback) {
        // No request is ever sent, unlike the real SDK, which sends the payload to the gateway
        // over the network; here the payload is not read.
        if (!approvedForTesting) {
            mainHandler.post(() -> callback.onError(new GatewayException("declined")));
            return;
        }

        GatewayMap response = new GatewayMap()
                .set("merchant", merchantId)
                .set("session.id", sessionId)
                .set("session.updateStatus", "SUCCESS")
                .set("session.version", apiVersion);
        mainHandler.post(() -> callback.onSuccess(response));
    }
}
