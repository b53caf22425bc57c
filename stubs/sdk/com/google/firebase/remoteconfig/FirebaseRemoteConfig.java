/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig of Firebase Remote Config
 * (com.google.firebase:firebase-config, not served by any registry).
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Remote Config without a server. The values "on the server" are the ones in a JSON file (one
 * object, key to value; a value that is not a string is taken as its JSON text), read at each
 * {@link #fetchAndActivate()}. The file is named by the system property
 * {@value #STORE_PROPERTY} and defaults to {@value #DEFAULT_STORE}, relative to the working
 * directory; when it is absent there are no server values, and the app's defaults apply.
 */
public class FirebaseRemoteConfig {

    public static final String STORE_PROPERTY = "escan.remoteConfig.file";
    public static final String DEFAULT_STORE = "stubs/remote-config.json";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        // Needs no FirebaseApp here; the real getInstance throws IllegalStateException when none
        // is initialized.
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are only kept here; fetchAndActivate never applies the minimum fetch
        // interval, which the real client uses to throttle fetches.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Replaces the defaults; each value is kept as its text (String.valueOf). */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /**
     * Reads the store file and activates its values. The task succeeds with true when the store
     * held values, false when it is absent; it fails when the file can't be read or parsed.
     */
    public Task<Boolean> fetchAndActivate() {
        // Gives true whenever the file holds values, even ones already active, where the real
        // client gives false.
        File store = new File(System.getProperty(STORE_PROPERTY, DEFAULT_STORE));
        if (!store.isFile()) {
            activated.clear();
            return Tasks.forResult(false);
        }
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8));
            Map<String, String> values = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, String.valueOf(json.get(key)));
            }
            activated.clear();
            activated.putAll(values);
            return Tasks.forResult(true);
        } catch (IOException | JSONException e) {
            return Tasks.forException(e);
        }
    }

    /** The active values: the defaults, overridden by the activated server values. */
    public Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (Map.Entry<String, String> entry : defaults.entrySet()) {
            all.put(entry.getKey(), value(entry.getValue()));
        }
        for (Map.Entry<String, String> entry : activated.entrySet()) {
            all.put(entry.getKey(), value(entry.getValue()));
        }
        return Collections.unmodifiableMap(all);
    }

    private static FirebaseRemoteConfigValue value(String text) {
        return () -> text;
    }
}
