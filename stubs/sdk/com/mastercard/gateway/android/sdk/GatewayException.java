/*
 * Stand-in for com.mastercard.gateway.android.sdk.GatewayException of the Mastercard Gateway
 * Android SDK (com.mastercard.gateway:gateway-android, a JCenter-only library no registry serves).
 */
package com.mastercard.gateway.android.sdk;

/**
 * A request the gateway refused.
 */
public class GatewayException extends Exception {
    public GatewayException(String message) {
        super(message);
    }
}
