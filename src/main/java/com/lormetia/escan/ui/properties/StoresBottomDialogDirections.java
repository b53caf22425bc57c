/*
 * Builds the navigation action from the stores sheet to the store details dialog, carrying one
 * Store under "store". The static factory creates an ActionStoresDialogToStoreDetailsDialog. A
 * navigate call then reads its action id from getActionId and its arguments from getArguments,
 * which packs the Store into a Bundle as Parcelable or Serializable depending on Store's type.
 * equals and hashCode cover both the store and the action id.
 */
package com.lormetia.escan.ui.properties;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lormetia.base.models.Store;
import com.lormetia.escan.R;

import java.io.Serializable;
import java.util.HashMap;

public class StoresBottomDialogDirections {
  /**
   * The private constructor leaves the static factory as the only entry point.
   */
  private StoresBottomDialogDirections() {
  }

  @NonNull
  public static ActionStoresDialogToStoreDetailsDialog actionStoresDialogToStoreDetailsDialog(
      @NonNull Store store) {
    return new ActionStoresDialogToStoreDetailsDialog(store);
  }

  public static class ActionStoresDialogToStoreDetailsDialog implements NavDirections {
    /**
     * Holds "store"; the constructor always sets it, so getArguments always writes that key.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionStoresDialogToStoreDetailsDialog(@NonNull Store store) {
      this.arguments.put("store", store);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionStoresDialogToStoreDetailsDialog setStore(@NonNull Store store) {
      // Replaces the stored value and returns this, so setter calls can be chained before
      // navigating.
      this.arguments.put("store", store);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("store")) {
        Store store = (Store) arguments.get("store");
        // Same rule as in the args class: a null store goes through the Parcelable path, and the
        // test is on Store's class, so every call takes the same branch.
        if (Parcelable.class.isAssignableFrom(Store.class) || store == null) {
          __result.putParcelable("store", (Parcelable) Parcelable.class.cast(store));
        } else if (Serializable.class.isAssignableFrom(Store.class)) {
          __result.putSerializable("store", (Serializable) Serializable.class.cast(store));
        } else {
          throw new UnsupportedOperationException(Store.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id is constant, so in equals and hashCode only the store can make two actions differ.
      return R.id.action_storesDialog_to_storeDetailsDialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Store getStore() {
      return (Store) arguments.get("store");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionStoresDialogToStoreDetailsDialog that = (ActionStoresDialogToStoreDetailsDialog) object;
      if (arguments.containsKey("store") != that.arguments.containsKey("store")) {
        return false;
      }
      if (getStore() != null ? !getStore().equals(that.getStore()) : that.getStore() != null) {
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
      // For example, a null store gives (31*1+0)*31 plus the action id.
      result = 31 * result + (getStore() != null ? getStore().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStoresDialogToStoreDetailsDialog(actionId=" + getActionId() + "){"
          + "store=" + getStore()
          + "}";
    }
  }
}
