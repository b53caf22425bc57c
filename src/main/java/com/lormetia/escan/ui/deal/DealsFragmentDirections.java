/*
 * Builds the navigation actions that leave the deals screen. One opens an explanation dialog with
 * a direction, a title and a message; the other opens voucher details with an optional voucher.
 * Each action stores its arguments in a private map as they are given and copies them into a new
 * Bundle only when getArguments is called, while getActionId names the graph action to follow.
 * Setters return the same object so a value can be changed before navigating. equals and hashCode
 * cover both the values and the action id.
 */
package com.lormetia.escan.ui.deal;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.lormetia.base.models.MyVoucher;
import com.lormetia.escan.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Actions out of the deals screen, used by its voucher pages.
 */
public class DealsFragmentDirections {
  /**
   * Private, so instances of the actions come only from the static factories.
   */
  private DealsFragmentDirections() {
  }

  @NonNull
  public static ActionDealsFragmentToExplanationDialog actionDealsFragmentToExplanationDialog(int direction, @NonNull String title, @NonNull String message) {
    return new ActionDealsFragmentToExplanationDialog(direction, title, message);
  }

  @NonNull
  public static ActionDealsFragmentToVoucherDetailsFragment actionDealsFragmentToVoucherDetailsFragment(@Nullable MyVoucher voucherDetails) {
    // The voucher may be null and is stored as given.
    return new ActionDealsFragmentToVoucherDetailsFragment(voucherDetails);
  }

  public static class ActionDealsFragmentToExplanationDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDealsFragmentToExplanationDialog(int direction, @NonNull String title, @NonNull String message) {
      // Direction is stored before the strings are checked, but a failed check throws, so a partly
      // filled action is never returned.
      this.arguments.put("direction", direction);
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
    public ActionDealsFragmentToExplanationDialog setDirection(int direction) {
      // Overwrites the map entry that getArguments, equals and hashCode all read, because nothing
      // is cached.
      this.arguments.put("direction", direction);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDealsFragmentToExplanationDialog setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDealsFragmentToExplanationDialog setMessage(@NonNull String message) {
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
      if (arguments.containsKey("direction")) {
        // Unboxes the stored Integer; the constructor always puts this key, so the check passes on
        // every instance.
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
      return R.id.action_dealsFragment_to_explanationDialog;
    }

    @SuppressWarnings("unchecked")
    public int getDirection() {
      // Unboxing could fail only on a missing key, which the constructor rules out.
      return (int) arguments.get("direction");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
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
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDealsFragmentToExplanationDialog that = (ActionDealsFragmentToExplanationDialog) object;
      // Presence is compared before value, so one action that has an argument and one that lacks
      // it differ even if their values match.
      if (arguments.containsKey("direction") != that.arguments.containsKey("direction")) {
        return false;
      }
      if (getDirection() != that.getDirection()) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
        return false;
      }
      if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
        return false;
      }
      // Compared last; the getClass check already separates this class from the voucher action.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getDirection();
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads through the getters, so it shows values set after creation.
      return "ActionDealsFragmentToExplanationDialog(actionId=" + getActionId() + "){"
          + "direction=" + getDirection()
          + ", title=" + getTitle()
          + ", message=" + getMessage()
          + "}";
    }
  }

  public static class ActionDealsFragmentToVoucherDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDealsFragmentToVoucherDetailsFragment(@Nullable MyVoucher voucherDetails) {
      this.arguments.put("voucher_details", voucherDetails);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDealsFragmentToVoucherDetailsFragment setVoucherDetails(@Nullable MyVoucher voucherDetails) {
      this.arguments.put("voucher_details", voucherDetails);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always puts this key, even for a null voucher, because a HashMap keeps
      // null values, so this check always passes.
      if (arguments.containsKey("voucher_details")) {
        MyVoucher voucherDetails = (MyVoucher) arguments.get("voucher_details");
        // The test looks at the class, not the value, so a null voucher always goes in as a null
        // Parcelable. A non-null voucher goes in as a Parcelable if MyVoucher implements it,
        // otherwise as a Serializable; if it is neither, the call throws when the Bundle is built,
        // not when the action is created.
        if (Parcelable.class.isAssignableFrom(MyVoucher.class) || voucherDetails == null) {
          __result.putParcelable("voucher_details", Parcelable.class.cast(voucherDetails));
        } else if (Serializable.class.isAssignableFrom(MyVoucher.class)) {
          __result.putSerializable("voucher_details", Serializable.class.cast(voucherDetails));
        } else {
          throw new UnsupportedOperationException(MyVoucher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_dealsFragment_to_voucherDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public MyVoucher getVoucherDetails() {
      return (MyVoucher) arguments.get("voucher_details");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDealsFragmentToVoucherDetailsFragment that = (ActionDealsFragmentToVoucherDetailsFragment) object;
      if (arguments.containsKey("voucher_details") != that.arguments.containsKey("voucher_details")) {
        return false;
      }
      // Delegates to MyVoucher.equals, and two null vouchers count as equal.
      if (getVoucherDetails() != null ? !getVoucherDetails().equals(that.getVoucherDetails()) : that.getVoucherDetails() != null) {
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
      // A null voucher contributes 0, so the result is 31 * 31 = 961 plus the action id.
      result = 31 * result + (getVoucherDetails() != null ? getVoucherDetails().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDealsFragmentToVoucherDetailsFragment(actionId=" + getActionId() + "){"
          + "voucherDetails=" + getVoucherDetails()
          + "}";
    }
  }
}
