/*
 * Holds the five arguments the credit card payment screen needs: upgrade flag, property id, plan
 * id, amount and payment code. They are kept in one map keyed by the same strings used in a Bundle
 * or SavedStateHandle. fromBundle and fromSavedStateHandle check every key and fill the map, and
 * the getters unbox its values. toBundle and toSavedStateHandle write back only the keys that are
 * present. Builder fills its own map, either from an existing instance or from all five values,
 * and build hands that map to the private constructor, which copies it.
 */
package com.lormetia.escan.ui.wallet;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MakeCreditCardPaymentFragmentArgs implements NavArgs {
    /**
     * Raw map from argument key to a boxed Boolean, Integer, Float or String, which is why every
     * getter casts.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used by the two factories, which put each entry themselves after checking it.
     */
    private MakeCreditCardPaymentFragmentArgs() {
    }

    /**
     * Copies the entries rather than keeping the map, so setters called on a Builder after build()
     * do not change the built instance.
     */
    private MakeCreditCardPaymentFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static MakeCreditCardPaymentFragmentArgs fromBundle(Bundle bundle) {
        MakeCreditCardPaymentFragmentArgs __result = new MakeCreditCardPaymentFragmentArgs();
        // The class loader is set before any value is read, so unparcelling resolves classes
        // through the app's loader.
        bundle.setClassLoader(MakeCreditCardPaymentFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("is_upgrade")) {
            boolean isUpgrade;
            // The containsKey check above means a missing key fails instead of quietly becoming
            // false, which is what getBoolean returns when nothing is stored.
            isUpgrade = bundle.getBoolean("is_upgrade");
            __result.arguments.put("is_upgrade", isUpgrade);
        } else {
            throw new IllegalArgumentException("Required argument \"is_upgrade\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("property_id")) {
            int propertyId;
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
            amount = bundle.getFloat("amount");
            __result.arguments.put("amount", amount);
        } else {
            throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("code")) {
            String code;
            // A key that is present but mapped to null passes containsKey, so it is rejected here
            // instead.
            code = bundle.getString("code");
            if (code == null) {
                throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
                           }
            __result.arguments.put("code", code);
        } else {
            throw new IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static MakeCreditCardPaymentFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        MakeCreditCardPaymentFragmentArgs __result = new MakeCreditCardPaymentFragmentArgs();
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

    @SuppressWarnings("unchecked")
    public boolean getIsUpgrade() {
        // Instances from the factories or the all-values Builder constructor always hold this key,
        // so the cast has a value to unbox.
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

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCode() {
        // No null check on read; non-null is enforced when code is stored by fromBundle,
        // fromSavedStateHandle, the Builder constructor and setCode.
        return (String) arguments.get("code");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        // Writes only the keys that are present, under the names fromBundle reads, so
        // fromBundle(args.toBundle()) gives an instance equal to args.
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

    @NonNull
    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle with SavedStateHandle.set, using the keys fromSavedStateHandle expects.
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

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MakeCreditCardPaymentFragmentArgs that = (MakeCreditCardPaymentFragmentArgs) object;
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

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getIsUpgrade() ? 1 : 0);
        result = 31 * result + getPropertyId();
        result = 31 * result + getPlanId();
        result = 31 * result + (Float.floatToIntBits(getAmount()));
        result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MakeCreditCardPaymentFragmentArgs{"
                + "isUpgrade=" + getIsUpgrade()
                + ", propertyId=" + getPropertyId()
                + ", planId=" + getPlanId()
                + ", amount=" + getAmount()
                + ", code=" + getCode()
                + "}";
    }

    /**
     * Mutable map of the same keys and value types as the outer class; it can be built again after
     * changes because build copies the map.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(MakeCreditCardPaymentFragmentArgs original) {
            // Takes over every entry of an existing instance, so a single field can then be
            // changed with one setter.
            this.arguments.putAll(original.arguments);
        }

        /**
         * The first four values are stored before code is checked, but a null code still throws,
         * so no builder is returned.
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

        @NonNull
        public MakeCreditCardPaymentFragmentArgs build() {
            MakeCreditCardPaymentFragmentArgs result = new MakeCreditCardPaymentFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setIsUpgrade(boolean isUpgrade) {
            this.arguments.put("is_upgrade", isUpgrade);
            return this;
        }

        @NonNull
        public Builder setPropertyId(int propertyId) {
            this.arguments.put("property_id", propertyId);
            return this;
        }

        @NonNull
        public Builder setPlanId(int planId) {
            this.arguments.put("plan_id", planId);
            return this;
        }

        @NonNull
        public Builder setAmount(float amount) {
            this.arguments.put("amount", amount);
            return this;
        }

        @NonNull
        public Builder setCode(@NonNull String code) {
            if (code == null) {
                throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("code", code);
            return this;
        }

        @SuppressWarnings("unchecked")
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

        @SuppressWarnings("unchecked")
        @Nullable
        public String getCode() {
            return (String) arguments.get("code");
        }
    }
}
