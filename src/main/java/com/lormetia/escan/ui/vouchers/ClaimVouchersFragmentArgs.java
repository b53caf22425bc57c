/*
 * Holds the claim-vouchers screen's three navigation arguments: a non-null message string, an int
 * property id and an int deal id. It converts them between a Bundle, a SavedStateHandle and typed
 * getters. Both factory methods need all three keys, checked in the order message, property_id,
 * deal_id, and throw IllegalArgumentException naming the first one missing; a null message also
 * throws. The Builder starts either from three values or from a copy of an existing instance, and
 * build copies its map into a new instance. toBundle and toSavedStateHandle write back under the
 * same keys, so a full instance survives a round trip as an equal object.
 */
package com.lormetia.escan.ui.vouchers;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ClaimVouchersFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to boxed value; getters cast back, so keys and types must stay in
     * step with the factories and writers.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Empty instance that the factory methods fill through the map directly.
     */
    private ClaimVouchersFragmentArgs() {
    }

    /**
     * Copies the builder's entries, so later builder setters do not change an instance already
     * built.
     */
    private ClaimVouchersFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static ClaimVouchersFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ClaimVouchersFragmentArgs __result = new ClaimVouchersFragmentArgs();
        bundle.setClassLoader(ClaimVouchersFragmentArgs.class.getClassLoader());
        // Keys are checked in nested order, e.g. a Bundle with message and deal_id but no
        // property_id fails on property_id even though deal_id is there.
        if (bundle.containsKey("message")) {
            String message = bundle.getString("message");
            if (message == null) {
                throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("message", message);
                if (bundle.containsKey("property_id")) {
                    // getInt is reached only after containsKey succeeds, so a missing id throws
                    // instead of quietly becoming 0.
                    int propertyId = bundle.getInt("property_id");
                    __result.arguments.put("property_id", propertyId);
                    if (bundle.containsKey("deal_id")) {
                        int dealId = bundle.getInt("deal_id");
                        __result.arguments.put("deal_id", dealId);
                        return __result;
                    } else {
                        throw new IllegalArgumentException("Required argument \"deal_id\" is missing and does not have an android:defaultValue");
                    }
                } else {
                    throw new IllegalArgumentException("Required argument \"property_id\" is missing and does not have an android:defaultValue");
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
        }
    }

    @NonNull
    public static ClaimVouchersFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        ClaimVouchersFragmentArgs __result = new ClaimVouchersFragmentArgs();
        if (savedStateHandle.contains("message")) {
            // SavedStateHandle returns untyped values, so each is cast; the ids are unboxed from
            // Integer, and a value stored under another type throws ClassCastException.
            String message = (String) savedStateHandle.get("message");
            if (message == null) {
                throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("message", message);
                if (savedStateHandle.contains("property_id")) {
                    int propertyId = (Integer) savedStateHandle.get("property_id");
                    __result.arguments.put("property_id", propertyId);
                    if (savedStateHandle.contains("deal_id")) {
                        int dealId = (Integer) savedStateHandle.get("deal_id");
                        __result.arguments.put("deal_id", dealId);
                        return __result;
                    } else {
                        throw new IllegalArgumentException("Required argument \"deal_id\" is missing and does not have an android:defaultValue");
                    }
                } else {
                    throw new IllegalArgumentException("Required argument \"property_id\" is missing and does not have an android:defaultValue");
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
        }
    }

    @NonNull
    public String getMessage() {
        // Never null for an instance from the factories or the Builder, since every path that sets
        // message rejects null.
        return (String) this.arguments.get("message");
    }

    public int getPropertyId() {
        // Unboxes the stored Integer; every construction path puts this key.
        return (Integer) this.arguments.get("property_id");
    }

    public int getDealId() {
        return (Integer) this.arguments.get("deal_id");
    }

    /**
     * Writes only the keys present in the map, unboxing the ids to ints; every instance made by
     * the factories or the Builder holds all three.
     */
    @SuppressLint("RestrictedApi")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("message")) {
            String message = (String) this.arguments.get("message");
            __result.putString("message", message);
        }

        if (this.arguments.containsKey("property_id")) {
            int propertyId = (Integer) this.arguments.get("property_id");
            __result.putInt("property_id", propertyId);
        }

        if (this.arguments.containsKey("deal_id")) {
            int dealId = (Integer) this.arguments.get("deal_id");
            __result.putInt("deal_id", dealId);
        }

        return __result;
    }

    /**
     * Same keys and types as toBundle, so fromSavedStateHandle reads back exactly what this
     * writes.
     */
    @SuppressLint("RestrictedApi")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("message")) {
            String message = (String) this.arguments.get("message");
            __result.set("message", message);
        }

        if (this.arguments.containsKey("property_id")) {
            int propertyId = (Integer) this.arguments.get("property_id");
            __result.set("property_id", propertyId);
        }

        if (this.arguments.containsKey("deal_id")) {
            int dealId = (Integer) this.arguments.get("deal_id");
            __result.set("deal_id", dealId);
        }

        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            ClaimVouchersFragmentArgs that = (ClaimVouchersFragmentArgs) object;
            if (this.arguments.containsKey("message") != that.arguments.containsKey("message")) {
                return false;
            } else if (this.getMessage() != null ? !this.getMessage().equals(that.getMessage()) : that.getMessage() != null) {
                return false;
            } else if (this.arguments.containsKey("property_id") != that.arguments.containsKey("property_id")) {
                return false;
            } else if (this.getPropertyId() != that.getPropertyId()) {
                return false;
            } else if (this.arguments.containsKey("deal_id") != that.arguments.containsKey("deal_id")) {
                return false;
            } else {
                return this.getDealId() == that.getDealId();
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getMessage() != null ? this.getMessage().hashCode() : 0);
        result = 31 * result + this.getPropertyId();
        result = 31 * result + this.getDealId();
        return result;
    }

    @Override
    public String toString() {
        return "ClaimVouchersFragmentArgs{message=" + this.getMessage() + ", propertyId=" + this.getPropertyId() + ", dealId=" + this.getDealId() + "}";
    }

    /**
     * Mutable counterpart used to create or adjust arguments before building an immutable-looking
     * instance.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the original's entries, so edits through this builder leave the original
         * untouched.
         */
        public Builder(ClaimVouchersFragmentArgs original) {
            this.arguments = new HashMap();
            this.arguments.putAll(original.arguments);
        }

        /**
         * Puts all three keys at once, which is what lets every built instance pass the getters'
         * unboxing.
         */
        public Builder(@NonNull String message, int propertyId, int dealId) {
            this.arguments = new HashMap();
            if (message == null) {
                throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("message", message);
                this.arguments.put("property_id", propertyId);
                this.arguments.put("deal_id", dealId);
            }
        }

        @NonNull
        public ClaimVouchersFragmentArgs build() {
            // Hands the map to the private constructor, which copies it, so the builder can keep
            // being changed and reused.
            ClaimVouchersFragmentArgs result = new ClaimVouchersFragmentArgs(this.arguments);
            return result;
        }

        @NonNull
        public Builder setMessage(@NonNull String message) {
            if (message == null) {
                throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("message", message);
                return this;
            }
        }

        @NonNull
        public Builder setPropertyId(int propertyId) {
            this.arguments.put("property_id", propertyId);
            return this;
        }

        @NonNull
        public Builder setDealId(int dealId) {
            this.arguments.put("deal_id", dealId);
            return this;
        }

        @NonNull
        public String getMessage() {
            return (String) this.arguments.get("message");
        }

        public int getPropertyId() {
            return (Integer) this.arguments.get("property_id");
        }

        public int getDealId() {
            return (Integer) this.arguments.get("deal_id");
        }
    }
}
