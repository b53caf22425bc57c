/*
 * Holds the property id that the property-details screen receives, read from a navigation Bundle
 * or a SavedStateHandle and written back to either form. Both readers throw
 * IllegalArgumentException when property_id is absent, so an instance they return always carries
 * the key. The Builder makes instances from an id or by copying another instance's map.
 */
package com.lormetia.escan.ui.properties;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PropertyDetailsFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private PropertyDetailsFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private PropertyDetailsFragmentArgs(@NonNull HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static PropertyDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PropertyDetailsFragmentArgs __result = new PropertyDetailsFragmentArgs();
        // The class loader is set before any read so that values unparcelled from the Bundle
        // resolve with this app's classes.
        bundle.setClassLoader(PropertyDetailsFragmentArgs.class.getClassLoader());
        // The id has no default, so a missing key is rejected rather than silently taking
        // Bundle.getInt's fallback of 0.
        if (bundle.containsKey("property_id")) {
            int propertyId;
            propertyId = bundle.getInt("property_id");
            __result.arguments.put("property_id", propertyId);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"property_id\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static PropertyDetailsFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        PropertyDetailsFragmentArgs __result = new PropertyDetailsFragmentArgs();
        if (savedStateHandle.contains("property_id")) {
            int propertyId;
            // SavedStateHandle.get returns the stored object, which is unboxed into the int here.
            propertyId = savedStateHandle.get("property_id");
            __result.arguments.put("property_id", propertyId);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"property_id\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getPropertyId() {
        return (int) arguments.get("property_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        // Mirrors fromBundle by using the same property_id key, so a round trip through toBundle
        // and fromBundle yields an equal object.
        Bundle __result = new Bundle();
        if (arguments.containsKey("property_id")) {
            int propertyId = (int) arguments.get("property_id");
            __result.putInt("property_id", propertyId);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Writes the same key fromSavedStateHandle reads, giving the same round trip through a
        // SavedStateHandle.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("property_id")) {
            int propertyId = (int) arguments.get("property_id");
            __result.set("property_id", propertyId);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PropertyDetailsFragmentArgs that = (PropertyDetailsFragmentArgs) object;
        // Presence and then value of the id decide equality; the matching hashCode for id 5 is 31
        // + 5 = 36.
        if (arguments.containsKey("property_id") != that.arguments.containsKey("property_id")) {
            return false;
        }
        if (getPropertyId() != that.getPropertyId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + getPropertyId();
        return result;
    }

    @Override
    public String toString() {
        return "PropertyDetailsFragmentArgs{" +
                "propertyId=" + getPropertyId() +
                "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(PropertyDetailsFragmentArgs original) {
            // Copies the entries, so edits made through this builder leave the original args
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        public Builder(int propertyId) {
            this.arguments.put("property_id", propertyId);
        }

        @NonNull
        public PropertyDetailsFragmentArgs build() {
            // The private constructor copies the map again, so later setter calls on this builder
            // do not alter an object already built.
            PropertyDetailsFragmentArgs __result = new PropertyDetailsFragmentArgs(arguments);
            return __result;
        }

        @NonNull
        public Builder setPropertyId(int propertyId) {
            this.arguments.put("property_id", propertyId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getPropertyId() {
            return (int) arguments.get("property_id");
        }
    }
}
