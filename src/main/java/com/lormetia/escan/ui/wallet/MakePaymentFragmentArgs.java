/*
 * Carries the five arguments the payment screen needs: an upgrade flag, a property id, a plan id,
 * an amount and a non-null code. They are held in one untyped map, keyed by the same strings used
 * in the Bundle and the SavedStateHandle. fromBundle and fromSavedStateHandle read every key and
 * throw IllegalArgumentException on the first one that is absent, so an instance they return
 * always holds all five. toBundle and toSavedStateHandle write back whichever keys are present.
 * The Builder starts from an existing instance or from all five values, lets any value be
 * replaced, and build copies its map into a new instance.
 */
package com.lormetia.escan.ui.wallet;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MakePaymentFragmentArgs implements NavArgs {
    /**
     * Boxed Boolean, Integer, Float and String values keyed by argument name. The map is raw, so
     * every getter casts, and a value of the wrong type under a key fails at that cast with
     * ClassCastException.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two factory methods, which fill the map themselves before returning the
     * instance.
     */
    private MakePaymentFragmentArgs() {
    }

    /**
     * Copies the builder's map instead of sharing it, so calling setters on the same Builder
     * afterwards does not change an instance it already built.
     */
    private MakePaymentFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static MakePaymentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MakePaymentFragmentArgs __result = new MakePaymentFragmentArgs();
        // The class loader is set before any read so the bundle can unparcel its contents with the
        // app's classes.
        bundle.setClassLoader(MakePaymentFragmentArgs.class.getClassLoader());
        // Keys are checked in a fixed order, and there are no defaults. For example, a bundle
        // holding everything except "plan_id" stores is_upgrade and property_id, then throws at
        // the plan_id check, and the partly filled result is dropped.
        if (bundle.containsKey("is_upgrade")) {
            boolean isUpgrade = bundle.getBoolean("is_upgrade");
            __result.arguments.put("is_upgrade", isUpgrade);
        } else {
            throw new IllegalArgumentException("Required argument \"is_upgrade\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("property_id")) {
            int propertyId;
            // Bundle.getInt returns 0 instead of throwing when the key holds a value of another
            // type, so a mistyped id arrives here as zero.
            propertyId = bundle.getInt("property_id");
            __result.arguments.put("property_id", propertyId);
        } else {
            throw new IllegalArgumentException("Required argument \"property_id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("plan_id")) {
            int planId;
            planId = bundle.getInt("plan_id");
            __result.arguments.put("plan_id", planId);
        } else {
            throw new IllegalArgumentException("Required argument \"plan_id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("amount")) {
            float amount;
            // Bundle.getFloat likewise yields 0.0 for a value of another type, so a mistyped
            // amount passes as zero.
            amount = bundle.getFloat("amount");
            __result.arguments.put("amount", amount);
        } else {
            throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("code")) {
            String code;
            code = bundle.getString("code");
            // getString also returns null when the key is present but mapped to null, so this case
            // gets its own error, separate from a missing key.
            if (code == null) {
                throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("code", code);
        } else {
            throw new IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Mirrors fromBundle, but SavedStateHandle.get returns the stored object as is. Assigning it
     * to a primitive unboxes it, so a key present with a null value raises NullPointerException
     * and one of another type raises ClassCastException, instead of falling back to zero.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static MakePaymentFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        MakePaymentFragmentArgs __result = new MakePaymentFragmentArgs();
        if (savedStateHandle.contains("is_upgrade")) {
            boolean isUpgrade;
            isUpgrade = savedStateHandle.get("is_upgrade");
            __result.arguments.put("is_upgrade", isUpgrade);
        } else {
            throw new IllegalArgumentException("Required argument \"is_upgrade\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("property_id")) {
            int propertyId;
            propertyId = savedStateHandle.get("property_id");
            __result.arguments.put("property_id", propertyId);
        } else {
            throw new IllegalArgumentException("Required argument \"property_id\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("plan_id")) {
            int planId;
            planId = savedStateHandle.get("plan_id");
            __result.arguments.put("plan_id", planId);
        } else {
            throw new IllegalArgumentException("Required argument \"plan_id\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("amount")) {
            float amount;
            amount = savedStateHandle.get("amount");
            __result.arguments.put("amount", amount);
        } else {
            throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("code")) {
            String code;
            code = savedStateHandle.get("code");
            if (code == null) {
                throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("code", code);
        } else {
            throw new IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Each getter unboxes the map entry. Instances from the factories or from either Builder
     * constructor hold every key; an absent key would unbox null and throw NullPointerException.
     */
    public boolean getIsUpgrade() {
        return (boolean) arguments.get("is_upgrade");
    }

    @SuppressWarnings("unchecked")
    public int getPropertyId() {
        return (int) arguments.get("property_id");
    }

    @SuppressWarnings("unchecked")
    public int getPlanId() {
        return (int) arguments.get("plan_id");
    }

    @SuppressWarnings("unchecked")
    public float getAmount() {
        return (float) arguments.get("amount");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getCode() {
        return (String) arguments.get("code");
    }

    /**
     * Writes each present key with its typed put, so fromBundle applied to the result gives back
     * an instance equal to this one.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("is_upgrade")) {
            boolean isUpgrade = (boolean) arguments.get("is_upgrade");
            __result.putBoolean("is_upgrade", isUpgrade);
        }
        if (arguments.containsKey("property_id")) {
            int propertyId = (int) arguments.get("property_id");
            __result.putInt("property_id", propertyId);
        }
        if (arguments.containsKey("plan_id")) {
            int planId = (int) arguments.get("plan_id");
            __result.putInt("plan_id", planId);
        }
        if (arguments.containsKey("amount")) {
            float amount = (float) arguments.get("amount");
            __result.putFloat("amount", amount);
        }
        if (arguments.containsKey("code")) {
            String code = (String) arguments.get("code");
            __result.putString("code", code);
        }
        return __result;
    }

    /**
     * Starts from an empty handle and sets each present key as a boxed value, which is the form
     * fromSavedStateHandle reads back.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("is_upgrade")) {
            boolean isUpgrade = (boolean) arguments.get("is_upgrade");
            __result.set("is_upgrade", isUpgrade);
        }
        if (arguments.containsKey("property_id")) {
            int propertyId = (int) arguments.get("property_id");
            __result.set("property_id", propertyId);
        }
        if (arguments.containsKey("plan_id")) {
            int planId = (int) arguments.get("plan_id");
            __result.set("plan_id", planId);
        }
        if (arguments.containsKey("amount")) {
            float amount = (float) arguments.get("amount");
            __result.set("amount", amount);
        }
        if (arguments.containsKey("code")) {
            String code = (String) arguments.get("code");
            __result.set("code", code);
        }
        return __result;
    }

    /**
     * Compares the presence and then the value of each key, in a fixed order. Float.compare makes
     * NaN equal to NaN and keeps 0.0 apart from -0.0, which agrees with the floatToIntBits step in
     * hashCode. The code is compared with a null-aware equals.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MakePaymentFragmentArgs that = (MakePaymentFragmentArgs) object;
        if (arguments.containsKey("is_upgrade") != that.arguments.containsKey("is_upgrade")) {
            return false;
        }
        if (getIsUpgrade() != that.getIsUpgrade()) {
            return false;
        }
        if (arguments.containsKey("property_id") != that.arguments.containsKey("property_id")) {
            return false;
        }
        if (getPropertyId() != that.getPropertyId()) {
            return false;
        }
        if (arguments.containsKey("plan_id") != that.arguments.containsKey("plan_id")) {
            return false;
        }
        if (getPlanId() != that.getPlanId()) {
            return false;
        }
        if (arguments.containsKey("amount") != that.arguments.containsKey("amount")) {
            return false;
        }
        if (Float.compare(that.getAmount(), getAmount()) != 0) {
            return false;
        }
        if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
            return false;
        }
        if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds the five values with multiplier 31, starting from 1, and int overflow simply wraps.
     * For example, with the flag true, propertyId 2 and planId 3 the running value goes 31*1+1=32,
     * then 31*32+2=994, then 31*994+3=30817 before the amount and code are folded in.
     */
    @Override
    public int hashCode() {
        int __result = 1;
        __result = 31 * __result + (getIsUpgrade() ? 1 : 0);
        __result = 31 * __result + getPropertyId();
        __result = 31 * __result + getPlanId();
        __result = 31 * __result + Float.floatToIntBits(getAmount());
        __result = 31 * __result + (getCode() != null ? getCode().hashCode() : 0);
        return __result;
    }

    /**
     * Calls every getter, so it needs all five keys to be present.
     */
    @Override
    public String toString() {
        return "MakePaymentFragmentArgs{"
                + "isUpgrade=" + getIsUpgrade()
                + ", propertyId=" + getPropertyId()
                + ", planId=" + getPlanId()
                + ", amount=" + getAmount()
                + ", code=" + getCode()
                + "}";
    }

    /**
     * A mutable builder. Both constructors fill all five keys, so each build returns a complete
     * instance.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the original's map so edits made through the builder leave the original
         * unchanged. A shallow copy is enough because the values are boxed primitives and Strings.
         */
        public Builder(@NonNull MakePaymentFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * A null code is rejected only after the other four values are stored; the exception means
         * the builder is never handed back.
         */
        public Builder(boolean isUpgrade, int propertyId, int planId, float amount,
                @NonNull String code) {
            this.arguments.put("is_upgrade", isUpgrade);
            this.arguments.put("property_id", propertyId);
            this.arguments.put("plan_id", planId);
            this.arguments.put("amount", amount);
            if (code == null) {
                throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("code", code);
        }

        /**
         * Can be called repeatedly, and each call snapshots the current map through the copying
         * constructor.
         */
        @NonNull
        public MakePaymentFragmentArgs build() {
            MakePaymentFragmentArgs result = new MakePaymentFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public MakePaymentFragmentArgs.Builder setIsUpgrade(boolean isUpgrade) {
            this.arguments.put("is_upgrade", isUpgrade);
            return this;
        }

        @NonNull
        public MakePaymentFragmentArgs.Builder setPropertyId(int propertyId) {
            this.arguments.put("property_id", propertyId);
            return this;
        }

        @NonNull
        public MakePaymentFragmentArgs.Builder setPlanId(int planId) {
            this.arguments.put("plan_id", planId);
            return this;
        }

        @NonNull
        public MakePaymentFragmentArgs.Builder setAmount(float amount) {
            this.arguments.put("amount", amount);
            return this;
        }

        /**
         * Keeps the non-null rule that getCode is annotated with. The other setters take
         * primitives, so they cannot receive null.
         */
        @NonNull
        public MakePaymentFragmentArgs.Builder setCode(@NonNull String code) {
            if (code == null) {
                throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("code", code);
            return this;
        }

        /**
         * Reads the builder's own map, so it reflects every setter called so far.
         */
        public boolean getIsUpgrade() {
            return (boolean) arguments.get("is_upgrade");
        }

        @SuppressWarnings("unchecked")
        public int getPropertyId() {
            return (int) arguments.get("property_id");
        }

        @SuppressWarnings("unchecked")
        public int getPlanId() {
            return (int) arguments.get("plan_id");
        }

        @SuppressWarnings("unchecked")
        public float getAmount() {
            return (float) arguments.get("amount");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getCode() {
            return (String) arguments.get("code");
        }
    }
}
