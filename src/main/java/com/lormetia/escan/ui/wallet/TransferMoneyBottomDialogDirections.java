/*
 * Builds the navigation action from the transfer sheet to the OTP dialog. It carries the phone and
 * country the code was sent to, a direction number and the amount. The action stores them in an
 * untyped map under "phone", "country", "direction" and "amount". getArguments copies the keys
 * that are present into a bundle as string, string, int and float. Null phone and country are
 * rejected both in the constructor and in their setters, so a built action always holds non-null
 * strings.
 */
package com.lormetia.escan.ui.wallet;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lormetia.escan.R;

import java.util.HashMap;

/**
 * The transfer sheet's move to the OTP confirmation.
 */
public class TransferMoneyBottomDialogDirections {
  /**
   * The constructor is private, so only the static factory is used.
   */
  private TransferMoneyBottomDialogDirections() {
  }

  @NonNull
  public static ActionTransferMoneyBottomDialogToVerifyOtpDialog actionTransferMoneyBottomDialogToVerifyOtpDialog(@NonNull String phone, @NonNull String country, int direction, float amount) {
    return new ActionTransferMoneyBottomDialogToVerifyOtpDialog(phone, country, direction, amount);
  }

  public static class ActionTransferMoneyBottomDialogToVerifyOtpDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionTransferMoneyBottomDialogToVerifyOtpDialog(@NonNull String phone, @NonNull String country, int direction, float amount) {
      // The check is explicit because @NonNull is only an annotation; a null phone throws
      // IllegalArgumentException before anything is stored.
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone", phone);
      if (country == null) {
        throw new IllegalArgumentException("Argument \"country\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("country", country);
      // The int and float are boxed into the map as Integer and Float, and the getters and
      // getArguments unbox them again.
      this.arguments.put("direction", direction);
      this.arguments.put("amount", amount);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionTransferMoneyBottomDialogToVerifyOtpDialog setPhone(@NonNull String phone) {
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone", phone);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionTransferMoneyBottomDialogToVerifyOtpDialog setCountry(@NonNull String country) {
      if (country == null) {
        throw new IllegalArgumentException("Argument \"country\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("country", country);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionTransferMoneyBottomDialogToVerifyOtpDialog setDirection(int direction) {
      // Setters overwrite the stored entry and return this, so calls can be chained before
      // navigating.
      this.arguments.put("direction", direction);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionTransferMoneyBottomDialogToVerifyOtpDialog setAmount(float amount) {
      this.arguments.put("amount", amount);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("phone")) {
        String phone = (String) arguments.get("phone");
        __result.putString("phone", phone);
      }
      if (arguments.containsKey("country")) {
        String country = (String) arguments.get("country");
        __result.putString("country", country);
      }
      if (arguments.containsKey("direction")) {
        int direction = (int) arguments.get("direction");
        __result.putInt("direction", direction);
      }
      if (arguments.containsKey("amount")) {
        // Unboxed to float and stored with putFloat, so it is read back from the bundle as a
        // float.
        float amount = (float) arguments.get("amount");
        __result.putFloat("amount", amount);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // A fixed id that ties this action to the navigation graph entry from the transfer sheet to
      // the OTP dialog; it also takes part in equals and hashCode.
      return R.id.action_transferMoneyBottomDialog_to_verifyOtpDialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhone() {
      return (String) arguments.get("phone");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCountry() {
      return (String) arguments.get("country");
    }

    /**
     * Unboxes the stored Integer; the constructor always stores this key, so the lookup is never
     * empty.
     */
    @SuppressWarnings("unchecked")
    public int getDirection() {
      return (int) arguments.get("direction");
    }

    @SuppressWarnings("unchecked")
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
      ActionTransferMoneyBottomDialogToVerifyOtpDialog that = (ActionTransferMoneyBottomDialogToVerifyOtpDialog) object;
      if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
        return false;
      }
      // A null-aware string comparison; because the constructor and setters reject null, both
      // sides are non-null in practice.
      if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
        return false;
      }
      if (arguments.containsKey("country") != that.arguments.containsKey("country")) {
        return false;
      }
      if (getCountry() != null ? !getCountry().equals(that.getCountry()) : that.getCountry() != null) {
        return false;
      }
      if (arguments.containsKey("direction") != that.arguments.containsKey("direction")) {
        return false;
      }
      if (getDirection() != that.getDirection()) {
        return false;
      }
      if (arguments.containsKey("amount") != that.arguments.containsKey("amount")) {
        return false;
      }
      // Float.compare is used rather than ==, so NaN equals NaN and 0.0f differs from -0.0f, in
      // line with floatToIntBits in hashCode.
      if (Float.compare(that.getAmount(), getAmount()) != 0) {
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
      result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
      result = 31 * result + (getCountry() != null ? getCountry().hashCode() : 0);
      result = 31 * result + getDirection();
      // floatToIntBits maps floats that Float.compare treats as equal to the same bits, which
      // keeps hashCode consistent with equals.
      result = 31 * result + Float.floatToIntBits(getAmount());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id and all four arguments, with the amount in float form, for example
      // amount=12.5.
      return "ActionTransferMoneyBottomDialogToVerifyOtpDialog(actionId=" + getActionId() + "){"
          + "phone=" + getPhone()
          + ", country=" + getCountry()
          + ", direction=" + getDirection()
          + ", amount=" + getAmount()
          + "}";
    }
  }
}
