/*
 * Carries the plan details sheet's two navigation arguments between a Bundle or SavedStateHandle
 * and typed getters: a Plan under "plan" and an int under "listing_type". Instances come only from
 * fromBundle, fromSavedStateHandle or Builder.build. Each of these either stores both keys or
 * throws, so the getters never meet a missing key. The dialog reads the values in onCreate through
 * fromBundle. toBundle and toSavedStateHandle write the same two keys back out.
 */
package com.lormetia.escan.ui.plan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lormetia.base.models.Plan;

import java.io.Serializable;
import java.util.HashMap;

public class PlanDetailsBottomDialogArgs implements NavArgs {
  /**
   * Raw map from argument name to value; "listing_type" holds a boxed Integer, so every read casts
   * and unboxes.
   */
  @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
  private final HashMap arguments = new HashMap();

  /**
   * Reached only from the two static factories, which fill both keys before returning.
   */
  @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
  private PlanDetailsBottomDialogArgs() {
  }

  /**
   * Copies the entries so the built object does not share its map with the Builder; later setter
   * calls on that Builder leave it unchanged, though the Plan reference itself is shared.
   */
  @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
  private PlanDetailsBottomDialogArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
  @NonNull
  public static PlanDetailsBottomDialogArgs fromBundle(@NonNull Bundle bundle) {
    PlanDetailsBottomDialogArgs __result = new PlanDetailsBottomDialogArgs();
    // Sets the loader the bundle uses when it unparcels its values, so the Plan entry can be
    // rebuilt from the app's own classes.
    bundle.setClassLoader(PlanDetailsBottomDialogArgs.class.getClassLoader());
    if (bundle.containsKey("plan")) {
      Plan plan;
      // Runtime reflection check; a Plan that is neither Parcelable nor Serializable makes the
      // read fail with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(Plan.class) || Serializable.class.isAssignableFrom(Plan.class)) {
        plan = (Plan) bundle.get("plan");
      } else {
        throw new UnsupportedOperationException(Plan.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("plan", plan);
    } else {
      // Both arguments are required; a bundle lacking either key is rejected, which is what lets
      // the getters unbox without a null check.
      throw new IllegalArgumentException("Required argument \"plan\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("listing_type")) {
      int listingType;
      // The key was just confirmed present; Bundle.getInt would return 0 for a value of another
      // type.
      listingType = bundle.getInt("listing_type");
      __result.arguments.put("listing_type", listingType);
    } else {
      throw new IllegalArgumentException("Required argument \"listing_type\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
  @NonNull
  public static PlanDetailsBottomDialogArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PlanDetailsBottomDialogArgs __result = new PlanDetailsBottomDialogArgs();
    // Unlike fromBundle, no Parcelable or Serializable check is made and the stored plan is taken
    // as is, so a stored null passes through.
    if (savedStateHandle.contains("plan")) {
      Plan plan;
      plan = savedStateHandle.get("plan");
      __result.arguments.put("plan", plan);
    } else {
      throw new IllegalArgumentException("Required argument \"plan\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("listing_type")) {
      int listingType;
      // Auto-unboxes the stored Integer; a null stored under the key throws NullPointerException
      // here.
      listingType = savedStateHandle.get("listing_type");
      __result.arguments.put("listing_type", listingType);
    } else {
      throw new IllegalArgumentException("Required argument \"listing_type\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Plan getPlan() {
    // Non-null by annotation only; the value can be null when it came from a SavedStateHandle
    // holding null.
    return (Plan) arguments.get("plan");
  }

  @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
  public int getListingType() {
    // Unboxing cannot meet a missing key because every construction path stores listing_type; the
    // dialog treats 1 as sale pricing and any other value as rent.
    return (int) arguments.get("listing_type");
  }

  @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("plan")) {
      Plan plan = (Plan) arguments.get("plan");
      // A null plan takes the Parcelable branch whatever Plan implements, because
      // Parcelable.class.cast(null) returns null and putParcelable accepts it.
      if (Parcelable.class.isAssignableFrom(Plan.class) || plan == null) {
        __result.putParcelable("plan", Parcelable.class.cast(plan));
      } else if (Serializable.class.isAssignableFrom(Plan.class)) {
        __result.putSerializable("plan", Serializable.class.cast(plan));
      } else {
        throw new UnsupportedOperationException(Plan.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Both guards hold for every instance of this class, since all construction paths store both
    // keys.
    if (arguments.containsKey("listing_type")) {
      int listingType = (int) arguments.get("listing_type");
      __result.putInt("listing_type", listingType);
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("plan")) {
      Plan plan = (Plan) arguments.get("plan");
      // Same type dispatch as toBundle, so the handle keeps the plan in the form
      // fromSavedStateHandle reads back.
      if (Parcelable.class.isAssignableFrom(Plan.class) || plan == null) {
        __result.set("plan", Parcelable.class.cast(plan));
      } else if (Serializable.class.isAssignableFrom(Plan.class)) {
        __result.set("plan", Serializable.class.cast(plan));
      } else {
        throw new UnsupportedOperationException(Plan.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    PlanDetailsBottomDialogArgs that = (PlanDetailsBottomDialogArgs) object;
    // Presence is compared before the value, so two objects differ when only one of them holds a
    // key.
    if (arguments.containsKey("plan") != that.arguments.containsKey("plan")) {
      return false;
    }
    // Null-safe comparison: two null plans are equal, a null and a non-null plan are not, and
    // otherwise Plan.equals decides.
    if (getPlan() != null ? !getPlan().equals(that.getPlan()) : that.getPlan() != null) {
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
    // Combines the same two fields that equals uses, with the 31 multiplier; e.g. a null plan with
    // listing type 2 gives 31*1+0 = 31, then 31*31+2 = 963.
    result = 31 * result + (getPlan() != null ? getPlan().hashCode() : 0);
    result = 31 * result + getListingType();
    return result;
  }

  @Override
  public String toString() {
    return "PlanDetailsBottomDialogArgs{"
        + "plan=" + getPlan()
        + ", listingType=" + getListingType()
        + "}";
  }

  /**
   * Mutable builder whose map is copied on each build, so one builder can produce several
   * independent argument objects.
   */
  public static final class Builder {
    @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
    private final HashMap arguments = new HashMap();

    @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
    public Builder(@NonNull PlanDetailsBottomDialogArgs original) {
      // Starts from a copy of an existing instance's entries, letting a caller change one argument
      // and keep the other.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
    public Builder(@NonNull Plan plan, int listingType) {
      this.arguments.put("plan", plan);
      this.arguments.put("listing_type", listingType);
    }

    @NonNull
    public PlanDetailsBottomDialogArgs build() {
      PlanDetailsBottomDialogArgs result = new PlanDetailsBottomDialogArgs(arguments);
      return result;
    }

    @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
    @NonNull
    public Builder setPlan(@NonNull Plan plan) {
      this.arguments.put("plan", plan);
      return this;
    }

    @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
    @NonNull
    public Builder setListingType(int listingType) {
      this.arguments.put("listing_type", listingType);
      return this;
    }

    @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
    @NonNull
    public Plan getPlan() {
      return (Plan) arguments.get("plan");
    }

    @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
    public int getListingType() {
      return (int) arguments.get("listing_type");
    }
  }
}
