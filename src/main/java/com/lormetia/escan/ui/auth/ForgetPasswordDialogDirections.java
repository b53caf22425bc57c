/*
 * Builds the navigation action from the forget-password dialog to the OTP dialog, together with
 * its four arguments. The static factory creates an action that holds phone, country, direction
 * and amount in a map, and the setters replace single values. The navigation library reads
 * getArguments and getActionId to open the destination with a Bundle. equals, hashCode and
 * toString cover the same four values plus the action id, so two actions with equal arguments
 * compare equal.
 */
package com.lormetia.escan.ui.auth;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lormetia.escan.R;

import java.util.HashMap;

public class ForgetPasswordDialogDirections {
  /**
   * The private constructor keeps the class a holder for the static factory only.
   */
  private ForgetPasswordDialogDirections() {
  }

  @NonNull
  public static ActionForgetPasswordDialogToVerifyOtpDialog actionForgetPasswordDialogToVerifyOtpDialog(
      @NonNull String phone, @NonNull String country, int direction, float amount) {
    return new ActionForgetPasswordDialogToVerifyOtpDialog(phone, country, direction, amount);
  }

  public static class ActionForgetPasswordDialogToVerifyOtpDialog implements NavDirections {
    /**
     * Raw map keyed by argument name, with ints and floats stored boxed. Every instance holds all
     * four keys, since the constructor puts each one and the setters only replace values.
     */
    private final HashMap arguments = new HashMap();

    private ActionForgetPasswordDialogToVerifyOtpDialog(@NonNull String phone,
        @NonNull String country, int direction, float amount) {
      // The null checks run despite @NonNull because annotations are not enforced at run time, so
      // a null phone or country fails here and not later in the Bundle.
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone", phone);
      if (country == null) {
        throw new IllegalArgumentException("Argument \"country\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("country", country);
      // direction and amount are autoboxed to Integer and Float; the casts in the getters depend
      // on these exact box types.
      this.arguments.put("direction", direction);
      this.arguments.put("amount", amount);
    }

    @NonNull
    public ActionForgetPasswordDialogToVerifyOtpDialog setPhone(@NonNull String phone) {
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone", phone);
      return this;
    }

    @NonNull
    public ActionForgetPasswordDialogToVerifyOtpDialog setCountry(@NonNull String country) {
      if (country == null) {
        throw new IllegalArgumentException("Argument \"country\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("country", country);
      return this;
    }

    @NonNull
    public ActionForgetPasswordDialogToVerifyOtpDialog setDirection(int direction) {
      this.arguments.put("direction", direction);
      return this;
    }

    @NonNull
    public ActionForgetPasswordDialogToVerifyOtpDialog setAmount(float amount) {
      this.arguments.put("amount", amount);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies each present key into a fresh Bundle under the same name, using typed puts so the
      // destination reads them as String, int and float.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("phone")) {
        String phone = (String) arguments.get("phone");
        __outArguments.putString("phone", phone);
      }
      if (arguments.containsKey("country")) {
        String country = (String) arguments.get("country");
        __outArguments.putString("country", country);
      }
      if (arguments.containsKey("direction")) {
        // The (int) cast on the Object unboxes the stored Integer; any other box type would throw
        // ClassCastException.
        int direction = (int) arguments.get("direction");
        __outArguments.putInt("direction", direction);
      }
      if (arguments.containsKey("amount")) {
        float amount = (float) arguments.get("amount");
        __outArguments.putFloat("amount", amount);
      }
      return __outArguments;
    }

    @NonNull
    public String getPhone() {
      return (String) arguments.get("phone");
    }

    @NonNull
    public String getCountry() {
      return (String) arguments.get("country");
    }

    public int getDirection() {
      // Unboxes directly, so a missing key would throw NullPointerException; this cannot happen
      // because the constructor sets every key.
      return (int) arguments.get("direction");
    }

    public float getAmount() {
      return (float) arguments.get("amount");
    }

    @Override
    public int getActionId() {
      return R.id.action_forgetPasswordDialog_to_verifyOtpDialog;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Compares with getClass rather than instanceof, so a subclass instance never equals this
      // class.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionForgetPasswordDialogToVerifyOtpDialog that = (ActionForgetPasswordDialogToVerifyOtpDialog) object;
      // Key presence is compared before each value so that an absent key and a present null are
      // told apart.
      if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
        return false;
      }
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
      // Float.compare treats NaN as equal to NaN and 0f as different from -0f, unlike ==. This
      // matches floatToIntBits in hashCode.
      return Float.compare(that.getAmount(), getAmount()) == 0
          && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Starting from 1, each of the five parts is folded in as result = 31 * result + part, over
      // the same fields equals compares.
      int result = 1;
      result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
      result = 31 * result + (getCountry() != null ? getCountry().hashCode() : 0);
      result = 31 * result + getDirection();
      // floatToIntBits gives equal hashes for the values Float.compare treats as equal, which
      // keeps hashCode consistent with equals.
      result = 31 * result + Float.floatToIntBits(getAmount());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionForgetPasswordDialogToVerifyOtpDialog(actionId=" + getActionId() + "){"
          + "phone=" + getPhone()
          + ", country=" + getCountry()
          + ", direction=" + getDirection()
          + ", amount=" + getAmount()
          + "}";
    }
  }
}
