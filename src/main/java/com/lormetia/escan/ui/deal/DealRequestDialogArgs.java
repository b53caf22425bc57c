/*
 * Holds the deal request dialog's message, property id and deal id in a raw HashMap under the keys
 * message, property_id and deal_id, and copies them to and from a Bundle or a SavedStateHandle.
 * fromBundle and fromSavedStateHandle throw IllegalArgumentException when a key is absent or the
 * message is null, so every instance they return has all three values. The Builder copies its map
 * from an existing instance or fills it from its three-argument constructor, and build copies it
 * again, so setter calls after build leave built instances unchanged. equals, hashCode and
 * toString all work through the getters.
 */
package com.lormetia.escan.ui.deal;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Typed access to the deal request dialog's arguments; all three are required.
 */
public class DealRequestDialogArgs implements NavArgs {
  /**
   * Values are stored boxed, a String and two Integers, and the getters cast them back, so each
   * key must always hold the type its getter expects.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private DealRequestDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  private DealRequestDialogArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DealRequestDialogArgs fromBundle(@NonNull Bundle bundle) {
    DealRequestDialogArgs __result = new DealRequestDialogArgs();
    // Set before any read so values are unparcelled with this class's loader.
    bundle.setClassLoader(DealRequestDialogArgs.class.getClassLoader());
    if (bundle.containsKey("message")) {
      String message;
      message = bundle.getString("message");
      // A key that is present but null fails the same way as a missing one.
      if (message == null) {
        throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("message", message);
    } else {
      throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("property_id")) {
      int propertyId;
      // getInt runs only once the key is known to exist, so its default of 0 never stands in for a
      // missing id.
      propertyId = bundle.getInt("property_id");
      __result.arguments.put("property_id", propertyId);
    } else {
      throw new IllegalArgumentException("Required argument \"property_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("deal_id")) {
      int dealId;
      dealId = bundle.getInt("deal_id");
      __result.arguments.put("deal_id", dealId);
    } else {
      throw new IllegalArgumentException("Required argument \"deal_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DealRequestDialogArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    DealRequestDialogArgs __result = new DealRequestDialogArgs();
    if (savedStateHandle.contains("message")) {
      String message;
      message = savedStateHandle.get("message");
      if (message == null) {
        throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("message", message);
    } else {
      throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("property_id")) {
      int propertyId;
      // The stored value is unboxed into an int, so a null under this key throws
      // NullPointerException rather than the IllegalArgumentException used for the message.
      propertyId = savedStateHandle.get("property_id");
      __result.arguments.put("property_id", propertyId);
    } else {
      throw new IllegalArgumentException("Required argument \"property_id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("deal_id")) {
      int dealId;
      dealId = savedStateHandle.get("deal_id");
      __result.arguments.put("deal_id", dealId);
    } else {
      throw new IllegalArgumentException("Required argument \"deal_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMessage() {
    return (String) arguments.get("message");
  }

  @SuppressWarnings("unchecked")
  public int getPropertyId() {
    // Unboxing needs the key to be present, which every constructor path here ensures.
    return (int) arguments.get("property_id");
  }

  @SuppressWarnings("unchecked")
  public int getDealId() {
    return (int) arguments.get("deal_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is checked before copying, though instances built through this class always hold
    // all three.
    if (arguments.containsKey("message")) {
      String message = (String) arguments.get("message");
      __result.putString("message", message);
    }
    if (arguments.containsKey("property_id")) {
      int propertyId = (int) arguments.get("property_id");
      __result.putInt("property_id", propertyId);
    }
    if (arguments.containsKey("deal_id")) {
      int dealId = (int) arguments.get("deal_id");
      __result.putInt("deal_id", dealId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // A fresh handle per call, so changes to it never reach this instance's map.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("message")) {
      String message = (String) arguments.get("message");
      __result.set("message", message);
    }
    if (arguments.containsKey("property_id")) {
      int propertyId = (int) arguments.get("property_id");
      __result.set("property_id", propertyId);
    }
    if (arguments.containsKey("deal_id")) {
      int dealId = (int) arguments.get("deal_id");
      __result.set("deal_id", dealId);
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
    DealRequestDialogArgs that = (DealRequestDialogArgs) object;
    if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
      return false;
    }
    // The message comparison is null-safe on both sides, though a null message can't be stored
    // here.
    if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
      return false;
    }
    if (arguments.containsKey("property_id") != that.arguments.containsKey("property_id")) {
      return false;
    }
    if (getPropertyId() != that.getPropertyId()) {
      return false;
    }
    if (arguments.containsKey("deal_id") != that.arguments.containsKey("deal_id")) {
      return false;
    }
    if (getDealId() != that.getDealId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Standard 31-multiplier hash: with a null message, property id 5 and deal id 7 the steps are
    // 31, then 966, then 29953; larger values wrap on int overflow.
    result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
    result = 31 * result + getPropertyId();
    result = 31 * result + getDealId();
    return result;
  }

  @Override
  public String toString() {
    return "DealRequestDialogArgs{"
        + "message=" + getMessage()
        + ", propertyId=" + getPropertyId()
        + ", dealId=" + getDealId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DealRequestDialogArgs original) {
      // Copies the map, so builder setters never change the original instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String message, @SuppressLint("UnknownNullness") int propertyId, @SuppressLint("UnknownNullness") int dealId) {
      if (message == null) {
        throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("message", message);
      this.arguments.put("property_id", propertyId);
      this.arguments.put("deal_id", dealId);
    }

    @NonNull
    public DealRequestDialogArgs build() {
      // The private constructor copies the map with putAll, so the builder can be reused without
      // affecting this result.
      DealRequestDialogArgs result = new DealRequestDialogArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setMessage(@NonNull String message) {
      if (message == null) {
        throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("message", message);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPropertyId(@SuppressLint("UnknownNullness") int propertyId) {
      this.arguments.put("property_id", propertyId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setDealId(@SuppressLint("UnknownNullness") int dealId) {
      this.arguments.put("deal_id", dealId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMessage() {
      return (String) arguments.get("message");
    }

    @SuppressWarnings("unchecked")
    public int getPropertyId() {
      // Reads the builder's own map, so it reflects setter calls not yet built into an instance.
      return (int) arguments.get("property_id");
    }

    @SuppressWarnings("unchecked")
    public int getDealId() {
      return (int) arguments.get("deal_id");
    }
  }
}
