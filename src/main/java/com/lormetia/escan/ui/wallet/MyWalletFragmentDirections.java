/*
 * Supplies the navigation actions that leave the wallet screen. Three of them carry no arguments
 * and return a plain action-only direction, while the transaction details action carries the
 * wallet page and a row position. That action keeps its arguments in an untyped map keyed
 * "wallet_model" and "position", the same names the details dialog's argument class reads from its
 * bundle. getArguments turns the map into that bundle when navigation asks for it. Equality and
 * hashing cover both arguments and the action id, so two actions for the same wallet and row
 * compare equal.
 */
package com.lormetia.escan.ui.wallet;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lormetia.base.models.WalletModel;
import com.lormetia.escan.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Actions out of the wallet screen.
 */
public class MyWalletFragmentDirections {
  /**
   * The constructor is private, so only the static factories are used.
   */
  private MyWalletFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMyWalletFragmentToNavigationMore() {
    return new ActionOnlyNavDirections(R.id.action_myWalletFragment_to_navigation_more);
  }

  @NonNull
  public static NavDirections actionMyWalletFragmentToChooseTopupAmountDialog() {
    return new ActionOnlyNavDirections(R.id.action_myWalletFragment_to_chooseTopupAmountDialog);
  }

  @NonNull
  public static NavDirections actionMyWalletFragmentToTransferMoneyBottomDialog() {
    return new ActionOnlyNavDirections(R.id.action_myWalletFragment_to_transferMoneyBottomDialog);
  }

  @NonNull
  public static ActionMyWalletFragmentToTransactionDetailsDialog actionMyWalletFragmentToTransactionDetailsDialog(@NonNull WalletModel walletModel, int position) {
    return new ActionMyWalletFragmentToTransactionDetailsDialog(walletModel, position);
  }

  public static class ActionMyWalletFragmentToTransactionDetailsDialog implements NavDirections {
    /**
     * A raw map keyed by argument name; the constructor fills both keys, and the setters overwrite
     * them in place and return this for chaining.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMyWalletFragmentToTransactionDetailsDialog(@NonNull WalletModel walletModel, int position) {
      this.arguments.put("wallet_model", walletModel);
      this.arguments.put("position", position);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionMyWalletFragmentToTransactionDetailsDialog setWalletModel(@NonNull WalletModel walletModel) {
      this.arguments.put("wallet_model", walletModel);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionMyWalletFragmentToTransactionDetailsDialog setPosition(int position) {
      this.arguments.put("position", position);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("wallet_model")) {
        WalletModel walletModel = (WalletModel) arguments.get("wallet_model");
        // The model is stored as a Parcelable if its class implements Parcelable, and as a
        // Serializable otherwise; a null value takes the Parcelable branch, which accepts null.
        // The test is on the class, not the instance, so every call takes the same branch.
        if (Parcelable.class.isAssignableFrom(WalletModel.class) || walletModel == null) {
          __result.putParcelable("wallet_model", Parcelable.class.cast(walletModel));
        } else if (Serializable.class.isAssignableFrom(WalletModel.class)) {
          __result.putSerializable("wallet_model", Serializable.class.cast(walletModel));
        } else {
          throw new UnsupportedOperationException(WalletModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("position")) {
        // Unboxes the Integer stored by the constructor or setPosition.
        int position = (int) arguments.get("position");
        __result.putInt("position", position);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_myWalletFragment_to_transactionDetailsDialog;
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMyWalletFragmentToTransactionDetailsDialog that = (ActionMyWalletFragmentToTransactionDetailsDialog) object;
      if (arguments.containsKey("wallet_model") != that.arguments.containsKey("wallet_model")) {
        return false;
      }
      // The comparison is null-aware: two null models match, a null and a non-null do not, and
      // otherwise WalletModel.equals decides.
      if (getWalletModel() != null ? !getWalletModel().equals(that.getWalletModel()) : that.getWalletModel() != null) {
        return false;
      }
      if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
        return false;
      }
      if (getPosition() != that.getPosition()) {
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
      result = 31 * result + (getWalletModel() != null ? getWalletModel().hashCode() : 0);
      // Example with a null wallet model and position 3: 31*1+0 = 31, then 31*31+3 = 964, then
      // 31*964 plus the action id.
      result = 31 * result + getPosition();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMyWalletFragmentToTransactionDetailsDialog(actionId=" + getActionId() + "){"
          + "walletModel=" + getWalletModel()
          + ", position=" + getPosition()
          + "}";
    }
  }
}
