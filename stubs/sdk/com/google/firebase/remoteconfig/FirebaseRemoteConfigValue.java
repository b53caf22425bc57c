/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigValue of Firebase Remote
 * Config (com.google.firebase:firebase-config, not served by any registry).
 */
package com.google.firebase.remoteconfig;

/**
 * One config value, as text.
 */
public interface FirebaseRemoteConfigValue {
    String asString();
}
