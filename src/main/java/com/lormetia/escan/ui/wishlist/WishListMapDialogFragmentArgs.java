/*
 * Holds the one required navigation argument, an array of wishlist pins, under the key "pins" in a
 * map. fromBundle and fromSavedStateHandle read the array and throw IllegalArgumentException when
 * the key is missing or its value is null. toBundle and toSavedStateHandle write it back under the
 * same key. Builder starts from existing args or from a non-null array, and build copies its map
 * entries into a new args object.
 */
package com.lormetia.escan.ui.wishlist;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lormetia.base.models.WishlistPinsModel;

import java.util.HashMap;

@SuppressWarnings("unchecked")
public class WishListMapDialogFragmentArgs implements NavArgs {
  /**
   * A raw map keyed by argument name; the only key put in it is "pins".
   */
  private final HashMap arguments = new HashMap();

  private WishListMapDialogFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private WishListMapDialogFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static WishListMapDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WishListMapDialogFragmentArgs __result = new WishListMapDialogFragmentArgs();
    // The bundle's class loader is set so that the app's WishlistPinsModel parcelables can be
    // unmarshalled.
    bundle.setClassLoader(WishListMapDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("pins")) {
      WishlistPinsModel[] pins;
      // getParcelableArray returns a Parcelable[], which cannot be cast to WishlistPinsModel[], so
      // its elements are copied into a typed array of the same length. arraycopy throws
      // ArrayStoreException if any element is another type.
      Parcelable[] __array = bundle.getParcelableArray("pins");
      if (__array != null) {
        pins = new WishlistPinsModel[__array.length];
        System.arraycopy(__array, 0, pins, 0, __array.length);
      } else {
        pins = null;
      }
      if (pins == null) {
        throw new IllegalArgumentException("Argument \"pins\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("pins", pins);
    } else {
      throw new IllegalArgumentException("Required argument \"pins\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static WishListMapDialogFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    WishListMapDialogFragmentArgs __result = new WishListMapDialogFragmentArgs();
    if (savedStateHandle.contains("pins")) {
      WishlistPinsModel[] pins;
      // The handle keeps the stored object as it was put, so the typed array is cast directly.
      pins = (WishlistPinsModel[]) savedStateHandle.get("pins");
      if (pins == null) {
        throw new IllegalArgumentException("Argument \"pins\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("pins", pins);
    } else {
      throw new IllegalArgumentException("Required argument \"pins\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public WishlistPinsModel[] getPins() {
    // Non-null for every instance made by fromBundle, fromSavedStateHandle or Builder, because
    // each of them rejects a missing or null array.
    return (WishlistPinsModel[]) arguments.get("pins");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("pins")) {
      WishlistPinsModel[] pins = (WishlistPinsModel[]) arguments.get("pins");
      // The typed array is stored as a Parcelable array, which fromBundle converts back into a
      // typed array.
      __result.putParcelableArray("pins", pins);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("pins")) {
      WishlistPinsModel[] pins = (WishlistPinsModel[]) arguments.get("pins");
      __result.set("pins", pins);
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
    WishListMapDialogFragmentArgs that = (WishListMapDialogFragmentArgs) object;
    // Args where only one side carries pins are unequal.
    if (arguments.containsKey("pins") != that.arguments.containsKey("pins")) {
      return false;
    }
    // The arrays are compared with Object.equals, which for arrays is identity.
    if (getPins() != null ? !getPins().equals(that.getPins()) : that.getPins() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Hashes the array contents element by element, starting from 31 * 1.
    result = 31 * result + java.util.Arrays.hashCode(getPins());
    return result;
  }

  @Override
  public String toString() {
    return "WishListMapDialogFragmentArgs{"
        + "pins=" + getPins()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@SuppressWarnings("unused")@NonNull WishListMapDialogFragmentArgs original) {
      // Only the map entries are copied; the pins array itself is shared with the original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings({"unchecked","WeakerAccess"})
    public Builder(@NonNull WishlistPinsModel[] pins) {
      if (pins == null) {
        throw new IllegalArgumentException("Argument \"pins\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pins", pins);
    }

    @NonNull
    public WishListMapDialogFragmentArgs build() {
      // The constructor copies the map, so later setPins calls on this builder do not change args
      // that were already built.
      WishListMapDialogFragmentArgs result = new WishListMapDialogFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setPins(@NonNull WishlistPinsModel[] pins) {
      if (pins == null) {
        throw new IllegalArgumentException("Argument \"pins\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pins", pins);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public WishlistPinsModel[] getPins() {
      return (WishlistPinsModel[]) arguments.get("pins");
    }
  }
}
