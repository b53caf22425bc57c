/*
 * Carries one navigation argument for the store details dialog: a Store under the key "store".
 * fromBundle and fromSavedStateHandle read it back and throw IllegalArgumentException if the key
 * is absent. toBundle and toSavedStateHandle write it out again, choosing Parcelable or
 * Serializable storage by testing Store's type. Builder fills a key map and build hands it to the
 * private map constructor, so an instance holds its state only in that map, which equals, hashCode
 * and toString read through getStore.
 */
package com.lormetia.escan.ui.properties;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lormetia.base.models.Store;

import java.io.Serializable;
import java.util.HashMap;

public class StoreDetailsDialogArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; callers cannot change it, because only the factory methods and
   * Builder.build fill it.
   */
  private final HashMap arguments = new HashMap();

  private StoreDetailsDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  private StoreDetailsDialogArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static StoreDetailsDialogArgs fromBundle(@NonNull Bundle bundle) {
    StoreDetailsDialogArgs __result = new StoreDetailsDialogArgs();
    // The bundle needs this class loader to rebuild the Store object from its stored form when it
    // is read below.
    bundle.setClassLoader(StoreDetailsDialogArgs.class.getClassLoader());
    if (bundle.containsKey("store")) {
      Store store;
      // Both checks test the Store class, not the value, so every call takes the same branch; the
      // else throws only if Store implements neither interface.
      if (Parcelable.class.isAssignableFrom(Store.class) || Serializable.class.isAssignableFrom(Store.class)) {
        store = (Store) bundle.get("store");
      } else {
        throw new UnsupportedOperationException(Store.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("store", store);
    } else {
      throw new IllegalArgumentException("Required argument \"store\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static StoreDetailsDialogArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    StoreDetailsDialogArgs __result = new StoreDetailsDialogArgs();
    if (savedStateHandle.contains("store")) {
      Store store;
      // This path does no type check: the value is cast straight to Store, and a key that maps to
      // null is kept as null.
      store = savedStateHandle.get("store");
      __result.arguments.put("store", store);
    } else {
      throw new IllegalArgumentException("Required argument \"store\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Store getStore() {
    // Returns null both when the key is missing and when it maps to null.
    return (Store) arguments.get("store");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("store")) {
      Store store = (Store) arguments.get("store");
      // A null store also takes the Parcelable branch, since casting null succeeds for any type;
      // the bundle then holds the key with a null value.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("store")) {
      Store store = (Store) arguments.get("store");
      if (Parcelable.class.isAssignableFrom(Store.class) || store == null) {
        __result.set("store", (Parcelable) Parcelable.class.cast(store));
      } else if (Serializable.class.isAssignableFrom(Store.class)) {
        __result.set("store", (Serializable) Serializable.class.cast(store));
      } else {
        throw new UnsupportedOperationException(Store.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    StoreDetailsDialogArgs that = (StoreDetailsDialogArgs) object;
    // Key presence is compared first, so an instance with no "store" key differs from one whose
    // "store" is null, which getStore alone cannot tell apart.
    if (arguments.containsKey("store") != that.arguments.containsKey("store")) {
      return false;
    }
    if (getStore() != null ? !getStore().equals(that.getStore()) : that.getStore() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the store feeds the hash; for example, a null store gives 31*1+0 = 31.
    result = 31 * result + (getStore() != null ? getStore().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "StoreDetailsDialogArgs{"
        + "store=" + getStore()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@SuppressWarnings("unused") @NonNull StoreDetailsDialogArgs original) {
      // The copy shares the same Store object as original rather than cloning it.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull Store store) {
      this.arguments.put("store", store);
    }

    @NonNull
    public StoreDetailsDialogArgs build() {
      StoreDetailsDialogArgs result = new StoreDetailsDialogArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setStore(@NonNull Store store) {
      this.arguments.put("store", store);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Store getStore() {
      return (Store) arguments.get("store");
    }
  }
}
