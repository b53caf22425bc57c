/*
 * Builds the navigation actions that leave the plans screen. One action carries no arguments and
 * goes to the properties list. One carries a property id, plan id and amount to the payment-method
 * screen. One carries a Plan and a listing type to the plan details dialog. Each action with
 * arguments keeps its values in a raw map keyed by the destination's argument names, lets callers
 * overwrite them through chainable setters, and turns them into a Bundle only when getArguments is
 * called. Equality and hashing cover every argument plus the action id.
 */
package com.lormetia.escan.ui.plan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lormetia.base.models.Plan;
import com.lormetia.escan.R;

import java.io.Serializable;
import java.util.HashMap;

public class PlansFragmentDirections {
  /**
   * The class holds only static factories, and the private constructor keeps it from being
   * instantiated.
   */
  private PlansFragmentDirections() {
  }

  /**
   * No arguments travel with this action, so the library's ActionOnlyNavDirections holding just
   * the action id is enough.
   */
  public static NavDirections actionPlansFragmentToMyPropertiesFragment() {
    return new ActionOnlyNavDirections(R.id.action_plansFragment_to_myPropertiesFragment);
  }

  /**
   * All three values are required here and stored by the constructor, so an action made through
   * this factory always has every key its getters read.
   */
  public static ActionPlansFragmentToChoosePaymentMethodFragment actionPlansFragmentToChoosePaymentMethodFragment(
      int property_id, int plan_id, float amount) {
    return new ActionPlansFragmentToChoosePaymentMethodFragment(property_id, plan_id, amount);
  }

  public static ActionPlansFragmentToPlansDetailsDialog actionPlansFragmentToPlansDetailsDialog(
      @NonNull Plan plan, int listing_type) {
    return new ActionPlansFragmentToPlansDetailsDialog(plan, listing_type);
  }

  public static class ActionPlansFragmentToChoosePaymentMethodFragment implements NavDirections {
    /**
     * Keys are the argument names the destination reads back, such as "property_id". Values are
     * boxed Integer and Float objects, which the getters unbox with casts.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionPlansFragmentToChoosePaymentMethodFragment(int property_id, int plan_id,
        float amount) {
      this.arguments.put("property_id", property_id);
      this.arguments.put("plan_id", plan_id);
      this.arguments.put("amount", amount);
    }

    @Override
    public int getActionId() {
      return R.id.action_plansFragment_to_choosePaymentMethodFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on every call, so a setter used after one call is reflected in the
      // next. Each key is copied only if present in the map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("property_id")) {
        int property_id = (int) arguments.get("property_id");
        __result.putInt("property_id", property_id);
      }
      if (arguments.containsKey("plan_id")) {
        int plan_id = (int) arguments.get("plan_id");
        __result.putInt("plan_id", plan_id);
      }
      if (arguments.containsKey("amount")) {
        float amount = (float) arguments.get("amount");
        __result.putFloat("amount", amount);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPlansFragmentToChoosePaymentMethodFragment setPropertyId(int propertyId) {
      // Setters overwrite the stored value and return this, so calls can be chained before
      // navigating.
      this.arguments.put("property_id", propertyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPlansFragmentToChoosePaymentMethodFragment setPlanId(int planId) {
      this.arguments.put("plan_id", planId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPlansFragmentToChoosePaymentMethodFragment setAmount(float amount) {
      this.arguments.put("amount", amount);
      return this;
    }

    public int getPropertyId() {
      // The cast unboxes the stored Integer back to int.
      return (int) arguments.get("property_id");
    }

    public int getPlanId() {
      return (int) arguments.get("plan_id");
    }

    public float getAmount() {
      return (float) arguments.get("amount");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionPlansFragmentToChoosePaymentMethodFragment that = (ActionPlansFragmentToChoosePaymentMethodFragment) object;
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
      // Float.compare is used rather than != so that NaN matches NaN and 0.0f differs from -0.0f.
      // This keeps equals consistent with the floatToIntBits value used in hashCode.
      if (Float.compare(that.getAmount(), getAmount()) != 0) {
        return false;
      }
      // Both objects are the same class here, so their action ids are the same constant; this
      // check does not change the result.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // This is the usual 31-multiplier hash over the arguments and action id. The float enters
      // through its bit pattern; for example 1.0f contributes 1065353216.
      int result = 1;
      result = 31 * result + getPropertyId();
      result = 31 * result + getPlanId();
      result = 31 * result + Float.floatToIntBits(getAmount());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPlansFragmentToChoosePaymentMethodFragment(actionId=" + getActionId() + "){"
          + "propertyId=" + getPropertyId()
          + ", planId=" + getPlanId()
          + ", amount=" + getAmount()
          + "}";
    }
  }

  public static class ActionPlansFragmentToPlansDetailsDialog implements NavDirections {
    /**
     * Holds the Plan reference and the listing type under the destination's argument names.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionPlansFragmentToPlansDetailsDialog(@NonNull Plan plan, int listing_type) {
      this.arguments.put("plan", plan);
      this.arguments.put("listing_type", listing_type);
    }

    @Override
    public int getActionId() {
      return R.id.action_plansFragment_to_plansDetailsDialog;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("plan")) {
        Plan plan = (Plan) arguments.get("plan");
        // The branch is picked from Plan's class, not from the instance. A Parcelable Plan goes in
        // with putParcelable, and so does a null plan, which this branch accepts. Otherwise a
        // Serializable Plan goes in with putSerializable, and a type that is neither makes the
        // call throw.
        if (Parcelable.class.isAssignableFrom(Plan.class) || plan == null) {
          __result.putParcelable("plan", Parcelable.class.cast(plan));
        } else if (Serializable.class.isAssignableFrom(Plan.class)) {
          __result.putSerializable("plan", Serializable.class.cast(plan));
        } else {
          throw new UnsupportedOperationException(Plan.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("listing_type")) {
        int listing_type = (int) arguments.get("listing_type");
        __result.putInt("listing_type", listing_type);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPlansFragmentToPlansDetailsDialog setPlan(@NonNull Plan plan) {
      this.arguments.put("plan", plan);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPlansFragmentToPlansDetailsDialog setListingType(int listingType) {
      this.arguments.put("listing_type", listingType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Plan getPlan() {
      return (Plan) arguments.get("plan");
    }

    public int getListingType() {
      return (int) arguments.get("listing_type");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionPlansFragmentToPlansDetailsDialog that = (ActionPlansFragmentToPlansDetailsDialog) object;
      if (arguments.containsKey("plan") != that.arguments.containsKey("plan")) {
        return false;
      }
      // A null-safe comparison: two null plans match, and a null plan never matches a non-null
      // one.
      if (getPlan() != null ? !getPlan().equals(that.getPlan()) : that.getPlan() != null) {
        return false;
      }
      if (arguments.containsKey("listing_type") != that.arguments.containsKey("listing_type")) {
        return false;
      }
      if (getListingType() != that.getListingType()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A null plan contributes 0, matching the null handling in equals.
      result = 31 * result + (getPlan() != null ? getPlan().hashCode() : 0);
      result = 31 * result + getListingType();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPlansFragmentToPlansDetailsDialog(actionId=" + getActionId() + "){"
          + "plan=" + getPlan()
          + ", listingType=" + getListingType()
          + "}";
    }
  }
}
