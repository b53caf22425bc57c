/*
 * Holds the single required Bank argument of the bank details dialog and converts it to and from a
 * Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle read "bank" into a private map
 * and throw IllegalArgumentException when the key is absent. toBundle and toSavedStateHandle write
 * it back, choosing the parcelable or serializable form from Bank's type. Builder either copies an
 * existing instance's map or starts from a Bank. build passes the map to the private constructor,
 * which copies its entries, so later builder changes do not reach a built instance.
 */
package com.lormetia.escan.ui.properties;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lormetia.base.models.Bank;

import java.io.Serializable;
import java.util.HashMap;

public class BankDetailsDialogArgs implements NavArgs {
  /**
   * The key is "bank", the same name the Bundle and SavedStateHandle use.
   */
  private final HashMap arguments = new HashMap();

  private BankDetailsDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  private BankDetailsDialogArgs(HashMap argumentsMap) {
    // putAll copies the entries into this instance's own map, separate from the caller's map.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static BankDetailsDialogArgs fromBundle(@NonNull Bundle bundle) {
    BankDetailsDialogArgs __result = new BankDetailsDialogArgs();
    // The class loader is set so that unparceling the Bank can find the app's classes when get
    // runs.
    bundle.setClassLoader(BankDetailsDialogArgs.class.getClassLoader());
    if (bundle.containsKey("bank")) {
      Bank bank;
      // The check is on Bank's class, so it passes or fails the same way for every bundle. A key
      // present with a null value is stored as null.
      if (Parcelable.class.isAssignableFrom(Bank.class) || Serializable.class.isAssignableFrom(Bank.class)) {
        bank = (Bank) bundle.get("bank");
      } else {
        throw new UnsupportedOperationException(Bank.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("bank", bank);
    } else {
      throw new IllegalArgumentException("Required argument \"bank\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static BankDetailsDialogArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    BankDetailsDialogArgs __result = new BankDetailsDialogArgs();
    // Unlike fromBundle, there is no type check here. A value of another type under "bank" fails
    // the cast with ClassCastException.
    if (savedStateHandle.contains("bank")) {
      Bank bank;
      bank = (Bank) savedStateHandle.get("bank");
      __result.arguments.put("bank", bank);
    } else {
      throw new IllegalArgumentException("Required argument \"bank\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bank getBank() {
    return (Bank) arguments.get("bank");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("bank")) {
      Bank bank = (Bank) arguments.get("bank");
      // A Parcelable Bank, or a null one, goes in as a parcelable. Otherwise a Serializable Bank
      // goes in as a serializable, and a type that is neither throws.
      if (Parcelable.class.isAssignableFrom(Bank.class) || bank == null) {
        __result.putParcelable("bank", Parcelable.class.cast(bank));
      } else if (Serializable.class.isAssignableFrom(Bank.class)) {
        __result.putSerializable("bank", Serializable.class.cast(bank));
      } else {
        throw new UnsupportedOperationException(Bank.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("bank")) {
      Bank bank = (Bank) arguments.get("bank");
      // The same choice as toBundle, but made for the SavedStateHandle's set.
      if (Parcelable.class.isAssignableFrom(Bank.class) || bank == null) {
        __result.set("bank", Parcelable.class.cast(bank));
      } else if (Serializable.class.isAssignableFrom(Bank.class)) {
        __result.set("bank", Serializable.class.cast(bank));
      } else {
        throw new UnsupportedOperationException(Bank.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    BankDetailsDialogArgs that = (BankDetailsDialogArgs) object;
    if (arguments.containsKey("bank") != that.arguments.containsKey("bank")) {
      return false;
    }
    // A null-safe comparison: two null banks are equal.
    if (getBank() != null ? !getBank().equals(that.getBank()) : that.getBank() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null bank gives 1 × 31 + 0 = 31; otherwise 31 is added to the bank's own hash.
    result = 31 * result + (getBank() != null ? getBank().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BankDetailsDialogArgs{"
        + "bank=" + getBank()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull BankDetailsDialogArgs original) {
      // Starts from a copy of the original's entries, so setBank on this builder leaves the
      // original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Bank bank) {
      this.arguments.put("bank", bank);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BankDetailsDialogArgs build() {
      BankDetailsDialogArgs result = new BankDetailsDialogArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setBank(@NonNull Bank bank) {
      this.arguments.put("bank", bank);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bank getBank() {
      return (Bank) arguments.get("bank");
    }
  }
}
