/*
 * Carries the plans screen's three int navigation arguments between a Bundle or SavedStateHandle
 * and typed getters: "property_id", "property_plan_id" and "listing_type". PlansFragment reads
 * them in onCreate through fromBundle. It uses the property id to load plans, the plan id to mark
 * the current plan, and the listing type to pick sale (1) or rent (2) prices. Every construction
 * path either stores all three keys or throws, and the unboxing getters rely on this. toBundle and
 * toSavedStateHandle write the same keys back out.
 */
package com.lormetia.escan.ui.plan;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PlansFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed Integer; every read casts and unboxes.
   */
  @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
  private final HashMap arguments = new HashMap();

  /**
   * Reached only from the two factories, which populate all three keys before returning.
   */
  @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
  private PlansFragmentArgs() {
  }

  /**
   * Copies the Builder's map so a built instance does not change when that Builder is modified
   * afterward.
   */
  @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
  private PlansFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
  @NonNull
  public static PlansFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PlansFragmentArgs __result = new PlansFragmentArgs();
    bundle.setClassLoader(PlansFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("property_id")) {
      int propertyId;
      // Checked with containsKey first because getInt returns 0 for a missing key, which could not
      // be told apart from a real id of 0.
      propertyId = bundle.getInt("property_id");
      __result.arguments.put("property_id", propertyId);
    } else {
      // Each of the three arguments is required; the first missing one stops the read with this
      // exception, so no partly filled instance is returned.
      throw new IllegalArgumentException("Required argument \"property_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("property_plan_id")) {
      int propertyPlanId;
      propertyPlanId = bundle.getInt("property_plan_id");
      __result.arguments.put("property_plan_id", propertyPlanId);
    } else {
      throw new IllegalArgumentException("Required argument \"property_plan_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("listing_type")) {
      int listingType;
      // Stored unchecked; PlansFragment rewrites plan prices only for 1 (sale) and 2 (rent) and
      // leaves them as received for any other value.
      listingType = bundle.getInt("listing_type");
      __result.arguments.put("listing_type", listingType);
    } else {
      throw new IllegalArgumentException("Required argument \"listing_type\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
  @NonNull
  public static PlansFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PlansFragmentArgs __result = new PlansFragmentArgs();
    if (savedStateHandle.contains("property_id")) {
      int propertyId;
      // Auto-unboxes the stored value; a stored null throws NullPointerException and a value of
      // another type throws ClassCastException.
      propertyId = savedStateHandle.get("property_id");
      __result.arguments.put("property_id", propertyId);
    } else {
      throw new IllegalArgumentException("Required argument \"property_id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("property_plan_id")) {
      int propertyPlanId;
      propertyPlanId = savedStateHandle.get("property_plan_id");
      __result.arguments.put("property_plan_id", propertyPlanId);
    } else {
      throw new IllegalArgumentException("Required argument \"property_plan_id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("listing_type")) {
      int listingType;
      listingType = savedStateHandle.get("listing_type");
      __result.arguments.put("listing_type", listingType);
    } else {
      throw new IllegalArgumentException("Required argument \"listing_type\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
  public int getPropertyId() {
    // Unboxing cannot meet a missing key, because the factories and the Builder constructor all
    // store this key.
    return (int) arguments.get("property_id");
  }

  @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
  public int getPropertyPlanId() {
    // PlansFragment compares this id with a tapped plan's id to choose between the subscribe
    // prompt and the already-set message.
    return (int) arguments.get("property_plan_id");
  }

  @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
  public int getListingType() {
    return (int) arguments.get("listing_type");
  }

  @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // These guards hold for every instance built by this class, since every path stores all three
    // keys.
    if (arguments.containsKey("property_id")) {
      int propertyId = (int) arguments.get("property_id");
      __result.putInt("property_id", propertyId);
    }
    if (arguments.containsKey("property_plan_id")) {
      int propertyPlanId = (int) arguments.get("property_plan_id");
      __result.putInt("property_plan_id", propertyPlanId);
    }
    if (arguments.containsKey("listing_type")) {
      int listingType = (int) arguments.get("listing_type");
      __result.putInt("listing_type", listingType);
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Writes the same three keys as toBundle, so fromSavedStateHandle can read the handle back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("property_id")) {
      int propertyId = (int) arguments.get("property_id");
      __result.set("property_id", propertyId);
    }
    if (arguments.containsKey("property_plan_id")) {
      int propertyPlanId = (int) arguments.get("property_plan_id");
      __result.set("property_plan_id", propertyPlanId);
    }
    if (arguments.containsKey("listing_type")) {
      int listingType = (int) arguments.get("listing_type");
      __result.set("listing_type", listingType);
    }
    return __result;
  }

  @SuppressWarnings("unchecked,deprecation")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PlansFragmentArgs that = (PlansFragmentArgs) object;
    // For each key, presence is compared before the value; the first mismatch returns false.
    if (arguments.containsKey("property_id") != that.arguments.containsKey("property_id")) {
      return false;
    }
    if (getPropertyId() != that.getPropertyId()) {
      return false;
    }
    if (arguments.containsKey("property_plan_id") != that.arguments.containsKey("property_plan_id")) {
      return false;
    }
    if (getPropertyPlanId() != that.getPropertyPlanId()) {
      return false;
    }
    if (arguments.containsKey("listing_type") != that.arguments.containsKey("listing_type")) {
      return false;
    }
    if (getListingType() != that.getListingType()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the three ints with the 31 multiplier in the order equals checks them; e.g. property
    // 5, plan 3, listing type 1 gives 31+5 = 36, then 36*31+3 = 1119, then 1119*31+1 = 34690.
    // Large ids wrap around silently, which only changes the hash value.
    result = 31 * result + getPropertyId();
    result = 31 * result + getPropertyPlanId();
    result = 31 * result + getListingType();
    return result;
  }

  @Override
  public String toString() {
    return "PlansFragmentArgs{"
        + "propertyId=" + getPropertyId()
        + ", propertyPlanId=" + getPropertyPlanId()
        + ", listingType=" + getListingType()
        + "}";
  }

  /**
   * Mutable builder; each build call copies the current map, so later setter calls do not alter
   * objects already built.
   */
  public static final class Builder {
    @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
    private final HashMap arguments = new HashMap();

    @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
    public Builder(@NonNull PlansFragmentArgs original) {
      // Copies an existing instance so a caller can change one argument, such as the listing type,
      // and keep the rest.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
    public Builder(int propertyId, int propertyPlanId, int listingType) {
      this.arguments.put("property_id", propertyId);
      this.arguments.put("property_plan_id", propertyPlanId);
      this.arguments.put("listing_type", listingType);
    }

    @NonNull
    public PlansFragmentArgs build() {
      PlansFragmentArgs result = new PlansFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
    @NonNull
    public Builder setPropertyId(int propertyId) {
      this.arguments.put("property_id", propertyId);
      return this;
    }

    @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
    @NonNull
    public Builder setPropertyPlanId(int propertyPlanId) {
      this.arguments.put("property_plan_id", propertyPlanId);
      return this;
    }

    @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
    @NonNull
    public Builder setListingType(int listingType) {
      this.arguments.put("listing_type", listingType);
      return this;
    }

    @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
    public int getPropertyId() {
      // Reads the builder's current value, so it reflects setter calls made after construction.
      return (int) arguments.get("property_id");
    }

    @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
    public int getPropertyPlanId() {
      return (int) arguments.get("property_plan_id");
    }

    @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
    public int getListingType() {
      return (int) arguments.get("listing_type");
    }
  }
}
