/*
 * Builds the navigation action that carries the chosen top-up values from the amount dialog to the
 * card payment destination. The static factory is the only way to create the action, and its
 * constructor puts all five arguments into a map under fixed string keys, refusing a null code.
 * Chainable setters overwrite single entries, getArguments copies each present entry into a Bundle
 * with the matching typed put, and getActionId names the graph action to follow. Equality, hashing
 * and the string form all work from the same five values plus the action id.
 */
package com.lormetia.escan.ui.wallet;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lormetia.escan.R;

import java.util.HashMap;

public class ChooseTopupAmountDialogDirections {
  /**
   * The private constructor leaves the static factory method as the only entry point.
   */
  private ChooseTopupAmountDialogDirections() {
  }

  @NonNull
  public static ActionChooseTopupAmountDialogToMakeCreditCardPaymentFragment actionChooseTopupAmountDialogToMakeCreditCardPaymentFragment(
      boolean isUpgrade, int propertyId, int planId, float amount, @NonNull String code) {
    return new ActionChooseTopupAmountDialogToMakeCreditCardPaymentFragment(isUpgrade, propertyId, planId, amount, code);
  }

  public static class ActionChooseTopupAmountDialogToMakeCreditCardPaymentFragment implements NavDirections {
    /**
     * A raw map of autoboxed values; each getter casts back to the primitive, which works because
     * every key is only written with its one type.
     */
    private final HashMap arguments = new HashMap();

    private ActionChooseTopupAmountDialogToMakeCreditCardPaymentFragment(boolean isUpgrade,
        int propertyId, int planId, float amount, @NonNull String code) {
      arguments.put("is_upgrade", isUpgrade);
      arguments.put("property_id", propertyId);
      arguments.put("plan_id", planId);
      arguments.put("amount", amount);
      // The check follows four puts, but throwing aborts construction, so no half-filled action is
      // ever returned.
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      arguments.put("code", code);
    }

    @NonNull
    public ActionChooseTopupAmountDialogToMakeCreditCardPaymentFragment setIsUpgrade(boolean isUpgrade) {
      arguments.put("is_upgrade", isUpgrade);
      return this;
    }

    @NonNull
    public ActionChooseTopupAmountDialogToMakeCreditCardPaymentFragment setPropertyId(int propertyId) {
      arguments.put("property_id", propertyId);
      return this;
    }

    @NonNull
    public ActionChooseTopupAmountDialogToMakeCreditCardPaymentFragment setPlanId(int planId) {
      arguments.put("plan_id", planId);
      return this;
    }

    @NonNull
    public ActionChooseTopupAmountDialogToMakeCreditCardPaymentFragment setAmount(float amount) {
      arguments.put("amount", amount);
      return this;
    }

    @NonNull
    public ActionChooseTopupAmountDialogToMakeCreditCardPaymentFragment setCode(@NonNull String code) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      arguments.put("code", code);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each containsKey test is true for any action built by the factory, since the constructor
      // sets all five keys, so the Bundle always holds five entries.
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

    @Override
    public int getActionId() {
      // The same graph action id for every instance, so this comparison in equals always holds
      // between two actions of this class.
      return R.id.action_chooseTopupAmountDialog_to_makeCreditCardPaymentFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsUpgrade() {
      // Unboxing would throw NullPointerException on a missing key, which the constructor rules
      // out by setting every key.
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
    @NonNull
    public String getCode() {
      return (String) arguments.get("code");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionChooseTopupAmountDialogToMakeCreditCardPaymentFragment that = (ActionChooseTopupAmountDialogToMakeCreditCardPaymentFragment) object;
      // Each argument is compared first by presence in the map, then by value.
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
      // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, consistent
      // with the floatToIntBits used in hashCode.
      if (Float.compare(that.getAmount(), getAmount()) != 0) {
        return false;
      }
      if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
        return false;
      }
      if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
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
      // Each step multiplies by 31 and adds the next field; for the dialog's false, -1, -1 this
      // gives 31, then 31*31-1 = 960, then 31*960-1 = 29759.
      result = 31 * result + (getIsUpgrade() ? 1 : 0);
      result = 31 * result + getPropertyId();
      result = 31 * result + getPlanId();
      result = 31 * result + Float.floatToIntBits(getAmount());
      result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads every value through the getters, so the output lists all five arguments after the
      // action id.
      return "ActionChooseTopupAmountDialogToMakeCreditCardPaymentFragment(actionId=" + getActionId() + "){"
          + "isUpgrade=" + getIsUpgrade()
          + ", propertyId=" + getPropertyId()
          + ", planId=" + getPlanId()
          + ", amount=" + getAmount()
          + ", code=" + getCode()
          + "}";
    }
  }
}
