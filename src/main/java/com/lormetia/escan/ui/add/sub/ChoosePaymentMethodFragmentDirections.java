/*
 * Builds the navigation actions that leave the payment method screen, each a NavDirections object
 * holding its arguments in a map. A static factory per action takes every argument, the
 * constructor stores all of them and rejects null strings, and chainable setters can replace
 * values later. The navigation library calls getActionId for the destination and getArguments for
 * the bundle it passes on. equals, hashCode and toString cover the action id and every argument,
 * so two actions built with the same values compare equal.
 */
package com.lormetia.escan.ui.add.sub;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lormetia.escan.R;

import java.util.HashMap;

/**
 * Actions out of the payment method screen: the offline instructions, the card payment and the wallet payment.
 */
public class ChoosePaymentMethodFragmentDirections {
  /**
   * Private so that the class is used only through its static factories.
   */
  private ChoosePaymentMethodFragmentDirections() {
  }

  /**
   * Every argument is required; title and message must be non-null or the constructor throws
   * IllegalArgumentException.
   */
  @NonNull
  public static ActionChoosePaymentMethodFragmentToExplanationDialog actionChoosePaymentMethodFragmentToExplanationDialog(int direction, @NonNull String title, @NonNull String message) {
    return new ActionChoosePaymentMethodFragmentToExplanationDialog(direction, title, message);
  }

  /**
   * The card action and the payment action below take the same five arguments and put them under
   * the same bundle keys.
   */
  @NonNull
  public static ActionChoosePaymentMethodFragmentToMakeCreditCardPaymentFragment actionChoosePaymentMethodFragmentToMakeCreditCardPaymentFragment(boolean isUpgrade, int propertyId, int planId, float amount, @NonNull String code) {
    return new ActionChoosePaymentMethodFragmentToMakeCreditCardPaymentFragment(isUpgrade, propertyId, planId, amount, code);
  }

  @NonNull
  public static ActionChoosePaymentMethodFragmentToMakePaymentFragment actionChoosePaymentMethodFragmentToMakePaymentFragment(boolean isUpgrade, int propertyId, int planId, float amount, @NonNull String code) {
    return new ActionChoosePaymentMethodFragmentToMakePaymentFragment(isUpgrade, propertyId, planId, amount, code);
  }

  public static class ActionChoosePaymentMethodFragmentToExplanationDialog implements NavDirections {
    /**
     * Raw map keyed by the bundle key names; values are boxed, so the getters unbox them with
     * casts, and the constructor fills every key so no getter meets a missing one.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionChoosePaymentMethodFragmentToExplanationDialog(int direction, @NonNull String title, @NonNull String message) {
      // The int is boxed to Integer on the way in; direction has no null check because a primitive
      // cannot be null.
      this.arguments.put("direction", direction);
      // The @NonNull annotation alone does not stop a Java caller from passing null, so the check
      // is made at run time.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      if (message == null) {
        throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("message", message);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionChoosePaymentMethodFragmentToExplanationDialog setDirection(int direction) {
      // Replaces the stored value and returns this, so setters can be chained after the factory
      // call.
      this.arguments.put("direction", direction);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionChoosePaymentMethodFragmentToExplanationDialog setTitle(@NonNull String title) {
      // Applies the same null rule as the constructor, so a setter can never leave title null.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionChoosePaymentMethodFragmentToExplanationDialog setMessage(@NonNull String message) {
      if (message == null) {
        throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("message", message);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // containsKey guards each entry, but the constructor always fills all three keys, so the
      // bundle carries all of them.
      if (arguments.containsKey("direction")) {
        // The cast unboxes the stored Integer, and the bundle key is the same string as the map
        // key.
        int direction = (int) arguments.get("direction");
        __result.putInt("direction", direction);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("message")) {
        String message = (String) arguments.get("message");
        __result.putString("message", message);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Identifies the navigation graph action that the controller follows with the bundle from
      // getArguments.
      return R.id.action_choosePaymentMethodFragment_to_explanationDialog;
    }

    @SuppressWarnings("unchecked")
    public int getDirection() {
      // The unboxing cast would throw if the key were absent, which the constructor rules out.
      return (int) arguments.get("direction");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      // Always non-null, since the constructor and setTitle both reject null.
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMessage() {
      return (String) arguments.get("message");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses getClass rather than instanceof, so only instances of this exact class can be equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionChoosePaymentMethodFragmentToExplanationDialog that = (ActionChoosePaymentMethodFragmentToExplanationDialog) object;
      // Key presence is compared first, then the values; because the constructor sets every key,
      // presence always matches.
      if (arguments.containsKey("direction") != that.arguments.containsKey("direction")) {
        return false;
      }
      if (getDirection() != that.getDirection()) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      // Null-tolerant compare that is equal when both titles are null or both are equal, although
      // title is never null here.
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
        return false;
      }
      if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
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
      // Example: direction 2, title "a" and message "b" give 31*1+2 = 33, then 33*31+97 = 1120,
      // then 1120*31+98 = 34818, before the action id is folded in the same way.
      result = 31 * result + getDirection();
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
      // The action id is folded in last, so the hash depends on the destination as well as the
      // arguments.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text listing the action id and each argument; equality does not use it.
      return "ActionChoosePaymentMethodFragmentToExplanationDialog(actionId=" + getActionId() + "){"
          + "direction=" + getDirection()
          + ", title=" + getTitle()
          + ", message=" + getMessage()
          + "}";
    }
  }

  public static class ActionChoosePaymentMethodFragmentToMakeCreditCardPaymentFragment implements NavDirections {
    /**
     * Uses the same boxed-value map as the dialog action, keyed by the snake_case names that also
     * become the bundle keys.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionChoosePaymentMethodFragmentToMakeCreditCardPaymentFragment(boolean isUpgrade, int propertyId, int planId, float amount, @NonNull String code) {
      // Booleans, ints and the float are boxed here and unboxed by the casts in getArguments and
      // the getters.
      this.arguments.put("is_upgrade", isUpgrade);
      this.arguments.put("property_id", propertyId);
      this.arguments.put("plan_id", planId);
      this.arguments.put("amount", amount);
      // Only code needs a null check, because the other four arguments are primitives.
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionChoosePaymentMethodFragmentToMakeCreditCardPaymentFragment setIsUpgrade(boolean isUpgrade) {
      this.arguments.put("is_upgrade", isUpgrade);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionChoosePaymentMethodFragmentToMakeCreditCardPaymentFragment setPropertyId(int propertyId) {
      this.arguments.put("property_id", propertyId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionChoosePaymentMethodFragmentToMakeCreditCardPaymentFragment setPlanId(int planId) {
      this.arguments.put("plan_id", planId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionChoosePaymentMethodFragmentToMakeCreditCardPaymentFragment setAmount(float amount) {
      // The float is stored as a Float with no range check, so zero or negative amounts pass
      // through as given.
      this.arguments.put("amount", amount);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionChoosePaymentMethodFragmentToMakeCreditCardPaymentFragment setCode(@NonNull String code) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle on each call, so changing the returned bundle does not change the
      // stored arguments.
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
        // The cast unboxes the stored Float before putFloat; it would fail if another boxed type
        // had been stored, which the typed setters prevent.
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
      // Action id for the card payment destination in the navigation graph.
      return R.id.action_choosePaymentMethodFragment_to_makeCreditCardPaymentFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsUpgrade() {
      // Reads the boxed Boolean back; the constructor always stores it, so the unboxing never
      // meets null.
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
      ActionChoosePaymentMethodFragmentToMakeCreditCardPaymentFragment that = (ActionChoosePaymentMethodFragmentToMakeCreditCardPaymentFragment) object;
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
      // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, matching
      // floatToIntBits in hashCode, so equal objects hash alike.
      if (Float.compare(that.getAmount(), getAmount()) != 0) {
        return false;
      }
      if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
        return false;
      }
      // Code cannot be null here because the constructor and setCode reject it, so the null
      // branches are never taken.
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
      // Booleans fold in as 1 or 0, so two actions that differ only in isUpgrade get hashes that
      // differ by 31 to the fifth power, wrapped to int.
      result = 31 * result + (getIsUpgrade() ? 1 : 0);
      result = 31 * result + getPropertyId();
      result = 31 * result + getPlanId();
      // floatToIntBits turns the amount into its bit pattern; for example, 1.0f adds 1065353216
      // before the next multiply, and any overflow wraps as int arithmetic does.
      result = 31 * result + Float.floatToIntBits(getAmount());
      result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Floats print through string concatenation, so an amount of 12.5f shows as 12.5.
      return "ActionChoosePaymentMethodFragmentToMakeCreditCardPaymentFragment(actionId=" + getActionId() + "){"
          + "isUpgrade=" + getIsUpgrade()
          + ", propertyId=" + getPropertyId()
          + ", planId=" + getPlanId()
          + ", amount=" + getAmount()
          + ", code=" + getCode()
          + "}";
    }
  }

  public static class ActionChoosePaymentMethodFragmentToMakePaymentFragment implements NavDirections {
    /**
     * Mirrors the card action with the same keys and checks; only the class and the action id
     * differ, so equals never matches an action of the other class, even with identical arguments.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionChoosePaymentMethodFragmentToMakePaymentFragment(boolean isUpgrade, int propertyId, int planId, float amount, @NonNull String code) {
      this.arguments.put("is_upgrade", isUpgrade);
      this.arguments.put("property_id", propertyId);
      this.arguments.put("plan_id", planId);
      this.arguments.put("amount", amount);
      // Rejects a null code at construction, so getArguments always puts a non-null string.
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionChoosePaymentMethodFragmentToMakePaymentFragment setIsUpgrade(boolean isUpgrade) {
      this.arguments.put("is_upgrade", isUpgrade);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionChoosePaymentMethodFragmentToMakePaymentFragment setPropertyId(int propertyId) {
      this.arguments.put("property_id", propertyId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionChoosePaymentMethodFragmentToMakePaymentFragment setPlanId(int planId) {
      this.arguments.put("plan_id", planId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionChoosePaymentMethodFragmentToMakePaymentFragment setAmount(float amount) {
      this.arguments.put("amount", amount);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionChoosePaymentMethodFragmentToMakePaymentFragment setCode(@NonNull String code) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor sets all five keys, so the bundle always holds is_upgrade, property_id,
      // plan_id, amount and code.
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
      // This is the only value that ties the class to its destination; getArguments is identical
      // to the card action's.
      return R.id.action_choosePaymentMethodFragment_to_makePaymentFragment;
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
      ActionChoosePaymentMethodFragmentToMakePaymentFragment that = (ActionChoosePaymentMethodFragmentToMakePaymentFragment) object;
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
      // The arguments are reversed relative to the receiver, but only inequality to zero is
      // tested, so the order does not change the result.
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
      // Uses the same fold as the card action; with equal arguments, the two classes differ only
      // in the final action id term.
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
      // The text is meant for logging, and its class name prefix tells the two payment actions
      // apart.
      return "ActionChoosePaymentMethodFragmentToMakePaymentFragment(actionId=" + getActionId() + "){"
          + "isUpgrade=" + getIsUpgrade()
          + ", propertyId=" + getPropertyId()
          + ", planId=" + getPlanId()
          + ", amount=" + getAmount()
          + ", code=" + getCode()
          + "}";
    }
  }
}
