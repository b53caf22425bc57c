/*
 * Holds the details dialog's two required arguments in an untyped map: the wallet page under
 * "wallet_model" and the row position under "position". fromBundle and fromSavedStateHandle fill
 * the map and throw IllegalArgumentException if either key is absent. toBundle and
 * toSavedStateHandle write back only the keys that are present. The Builder copies an existing
 * instance or starts from both values, and lets either value be replaced. build hands its map to
 * the private constructor, which copies it, so later Builder changes do not reach a built object.
 */
package com.lormetia.escan.ui.wallet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lormetia.base.models.WalletModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Typed access to the transaction details dialog's arguments: the wallet page and the row position.
 */
public class TransactionDetailsDialogArgs implements NavArgs {
  /**
   * Read only through the typed getters; nothing outside this class writes to it after
   * construction.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private TransactionDetailsDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  private TransactionDetailsDialogArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TransactionDetailsDialogArgs fromBundle(@NonNull Bundle bundle) {
    TransactionDetailsDialogArgs __result = new TransactionDetailsDialogArgs();
    // The class loader is set before reading so a Parcelable or Serializable WalletModel can be
    // rebuilt with this app's class loader.
    bundle.setClassLoader(TransactionDetailsDialogArgs.class.getClassLoader());
    if (bundle.containsKey("wallet_model")) {
      WalletModel walletModel;
      // The check is on the class, so for a given WalletModel it either always passes or always
      // throws; when it passes, the value is taken untyped from the bundle and cast.
      if (Parcelable.class.isAssignableFrom(WalletModel.class) || Serializable.class.isAssignableFrom(WalletModel.class)) {
        walletModel = (WalletModel) bundle.get("wallet_model");
      } else {
        throw new UnsupportedOperationException(WalletModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("wallet_model", walletModel);
    } else {
      // Example: a bundle holding only "position" fails here before position is looked at, since
      // wallet_model is read first.
      throw new IllegalArgumentException("Required argument \"wallet_model\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("position")) {
      int position;
      // getInt is only reached after containsKey, so its default of 0 for a missing key is never
      // used.
      position = bundle.getInt("position");
      __result.arguments.put("position", position);
    } else {
      throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TransactionDetailsDialogArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    TransactionDetailsDialogArgs __result = new TransactionDetailsDialogArgs();
    if (savedStateHandle.contains("wallet_model")) {
      WalletModel walletModel;
      // SavedStateHandle.get is generic, so the stored value is assigned without the Parcelable or
      // Serializable test that fromBundle makes.
      walletModel = savedStateHandle.get("wallet_model");
      __result.arguments.put("wallet_model", walletModel);
    } else {
      throw new IllegalArgumentException("Required argument \"wallet_model\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("position")) {
      int position;
      // Unboxed from the stored Integer on assignment.
      position = savedStateHandle.get("position");
      __result.arguments.put("position", position);
    } else {
      throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public WalletModel getWalletModel() {
    return (WalletModel) arguments.get("wallet_model");
  }

  @SuppressWarnings("unchecked")
  public int getPosition() {
    // Unboxes the stored Integer; every instance built by the factories or the Builder has this
    // key.
    return (int) arguments.get("position");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("wallet_model")) {
      WalletModel walletModel = (WalletModel) arguments.get("wallet_model");
      // This makes the same Parcelable-first choice as the wallet action's getArguments, so a
      // bundle written here reads back through fromBundle.
      if (Parcelable.class.isAssignableFrom(WalletModel.class) || walletModel == null) {
        __result.putParcelable("wallet_model", Parcelable.class.cast(walletModel));
      } else if (Serializable.class.isAssignableFrom(WalletModel.class)) {
        __result.putSerializable("wallet_model", Serializable.class.cast(walletModel));
      } else {
        throw new UnsupportedOperationException(WalletModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("position")) {
      int position = (int) arguments.get("position");
      __result.putInt("position", position);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("wallet_model")) {
      WalletModel walletModel = (WalletModel) arguments.get("wallet_model");
      // Mirrors toBundle, but sets values on the handle instead of a bundle.
      if (Parcelable.class.isAssignableFrom(WalletModel.class) || walletModel == null) {
        __result.set("wallet_model", Parcelable.class.cast(walletModel));
      } else if (Serializable.class.isAssignableFrom(WalletModel.class)) {
        __result.set("wallet_model", Serializable.class.cast(walletModel));
      } else {
        throw new UnsupportedOperationException(WalletModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("position")) {
      int position = (int) arguments.get("position");
      __result.set("position", position);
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
    TransactionDetailsDialogArgs that = (TransactionDetailsDialogArgs) object;
    if (arguments.containsKey("wallet_model") != that.arguments.containsKey("wallet_model")) {
      return false;
    }
    // Compares the models null-aware, then the positions; unlike the action class, no action id
    // takes part.
    if (getWalletModel() != null ? !getWalletModel().equals(that.getWalletModel()) : that.getWalletModel() != null) {
      return false;
    }
    if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
      return false;
    }
    if (getPosition() != that.getPosition()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getWalletModel() != null ? getWalletModel().hashCode() : 0);
    // Example: a null wallet model and position 3 give 31*1+0 = 31, then 31*31+3 = 964.
    result = 31 * result + getPosition();
    return result;
  }

  @Override
  public String toString() {
    return "TransactionDetailsDialogArgs{"
        + "walletModel=" + getWalletModel()
        + ", position=" + getPosition()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull TransactionDetailsDialogArgs original) {
      // Copies the entries, so changes made through this Builder leave the original args
      // untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull WalletModel walletModel, @SuppressLint("UnknownNullness") int position) {
      this.arguments.put("wallet_model", walletModel);
      this.arguments.put("position", position);
    }

    @NonNull
    public TransactionDetailsDialogArgs build() {
      // The constructor copies the map, so one Builder can build several independent instances.
      TransactionDetailsDialogArgs result = new TransactionDetailsDialogArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setWalletModel(@NonNull WalletModel walletModel) {
      this.arguments.put("wallet_model", walletModel);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPosition(@SuppressLint("UnknownNullness") int position) {
      this.arguments.put("position", position);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public WalletModel getWalletModel() {
      return (WalletModel) arguments.get("wallet_model");
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      return (int) arguments.get("position");
    }
  }
}
