/*
 * Stand-in for com.mastercard.gateway.android.sdk.GatewayMap of the Mastercard Gateway Android
 * SDK (com.mastercard.gateway:gateway-android, a JCenter-only library no registry serves).
 */
package com.mastercard.gateway.android.sdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A map of request or response fields. Keys with dots are paths into nested maps:
 * {@code set("a.b", v)} puts v under "b" in the map held at "a", and {@code get("a.b")} reads it.
 */
public class GatewayMap extends LinkedHashMap<String, Object> {

    public GatewayMap() {
    }

    /** Parses a JSON object: objects become nested GatewayMaps, arrays lists. */
    public GatewayMap(String jsonMapString) {
        try {
            putAll(fromJson(new JSONObject(jsonMapString)));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON string", e);
        }
    }

    public GatewayMap set(String keyPath, Object value) {
        String[] keys = keyPath.split("\\.");
        GatewayMap map = this;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = map.get(keys[i]);
            if (!(child instanceof GatewayMap)) {
                child = new GatewayMap();
                map.put(keys[i], child);
            }
            map = (GatewayMap) child;
        }
        map.put(keys[keys.length - 1], value);
        return this;
    }

    @Override
    public Object get(Object key) {
        if (!(key instanceof String) || !((String) key).contains(".")) {
            return super.get(key);
        }
        Object value = this;
        for (String part : ((String) key).split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(part);
        }
        return value;
    }

    private static GatewayMap fromJson(JSONObject json) throws JSONException {
        GatewayMap map = new GatewayMap();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, fromJsonValue(json.get(key)));
        }
        return map;
    }

    private static Object fromJsonValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return fromJson((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJsonValue(array.get(i)));
            }
            return list;
        }
        if (value == JSONObject.NULL) {
            return null;
        }
        return value;
    }
}
