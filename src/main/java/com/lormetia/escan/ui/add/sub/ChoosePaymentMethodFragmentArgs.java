/*
 * Holds the fragment's three navigation arguments (property id, plan id, amount) in a map keyed by
 * their bundle names. fromBundle and fromSavedStateHandle fill the map and require all three keys,
 * throwing IllegalArgumentException at the first one absent. toBundle and toSavedStateHandle write
 * back only the keys present, and the getters unbox the stored values. Builder assembles or copies
 * a set of values before build creates the instance. equals, hashCode and toString work from the
 * same three values.
 */
package com.lormetia.escan.ui.add.sub;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ChoosePaymentMethodFragmentArgs implements NavArgs {
  /**
   * Raw map from key strings to boxed Integer or Float values; each getter casts and unboxes, so
   * every stored value must have the matching type.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts empty; only the factory methods use it and fill the map right after.
   */
  @SuppressWarnings("unchecked")
  private ChoosePaymentMethodFragmentArgs() {
  }

  /**
   * Used by Builder.build; putAll copies the entries, so later Builder setters do not change an
   * instance already built.
   */
  @SuppressWarnings("unchecked")
  private ChoosePaymentMethodFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChoosePaymentMethodFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChoosePaymentMethodFragmentArgs __result = new ChoosePaymentMethodFragmentArgs();
    // Set before any read so unparcelling uses this class's loader.
    bundle.setClassLoader(ChoosePaymentMethodFragmentArgs.class.getClassLoader());
    // Keys are checked in the order property_id, plan_id, amount. A bundle holding only the first
    // two gets both stored, then throws at amount.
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
    return __result;
  }

  /**
   * Same required-key checks as fromBundle, but reading from a SavedStateHandle.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static ChoosePaymentMethodFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ChoosePaymentMethodFragmentArgs __result = new ChoosePaymentMethodFragmentArgs();
    if (savedStateHandle.contains("property_id")) {
      int propertyId;
      // get returns the stored value typed by inference, and the assignment unboxes it to int.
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
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getPropertyId() {
    // Casting the Object to int unboxes it as an Integer.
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
  @NonNull
  public Bundle toBundle() {
    // Keys absent from the map are skipped, so a fully populated instance comes back through
    // fromBundle as an equal one.
    Bundle __result = new Bundle();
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
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, writing each present key into a new SavedStateHandle.
    SavedStateHandle __result = new SavedStateHandle();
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
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ChoosePaymentMethodFragmentArgs that = (ChoosePaymentMethodFragmentArgs) object;
    // Each key is compared first by presence in both maps, then by value.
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
    // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, which matches the
    // floatToIntBits use in hashCode.
    if (Float.compare(that.getAmount(), getAmount()) != 0) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the three values with multiplier 31. For property 2, plan 3, amount 0f: 1 becomes
    // 31+2=33, then 33*31+3=1026, then 1026*31+0=31806.
    int result = 1;
    result = 31 * result + getPropertyId();
    result = 31 * result + getPlanId();
    result = 31 * result + Float.floatToIntBits(getAmount());
    return result;
  }

  @Override
  public String toString() {
    // Reads through the getters, so all three values must be in the map.
    return "ChoosePaymentMethodFragmentArgs{"
        + "propertyId=" + getPropertyId()
        + ", planId=" + getPlanId()
        + ", amount=" + getAmount()
        + "}";
  }

  /**
   * Keeps its own map, started either from an existing instance or from all three values.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ChoosePaymentMethodFragmentArgs original) {
      // Copies the original's entries; setters change only this Builder's map.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@SuppressLint("UnknownNullness") int propertyId, @SuppressLint("UnknownNullness") int planId,
        @SuppressLint("UnknownNullness") float amount) {
      // All three keys are set here, so an instance built from this constructor has every value
      // its getters and hashCode read.
      this.arguments.put("property_id", propertyId);
      this.arguments.put("plan_id", planId);
      this.arguments.put("amount", amount);
    }

    @NonNull
    public ChoosePaymentMethodFragmentArgs build() {
      // Each call makes a new instance holding a copy of the current map.
      ChoosePaymentMethodFragmentArgs result = new ChoosePaymentMethodFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPropertyId(@SuppressLint("UnknownNullness") int propertyId) {
      // Overwrites any earlier value and returns this so calls can be chained.
      this.arguments.put("property_id", propertyId);
      return this;
    }

    @NonNull
    public Builder setPlanId(@SuppressLint("UnknownNullness") int planId) {
      this.arguments.put("plan_id", planId);
      return this;
    }

    @NonNull
    public Builder setAmount(@SuppressLint("UnknownNullness") float amount) {
      this.arguments.put("amount", amount);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getPropertyId() {
      // Reports the value currently held, including any set after construction.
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
  }
}
