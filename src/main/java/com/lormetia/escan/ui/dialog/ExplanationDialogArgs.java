/*
 * Reads the explanation dialog's three arguments, an int direction and two strings, from a Bundle
 * or a SavedStateHandle. It throws IllegalArgumentException when any of them is missing or either
 * string is null. The checked values live in a private map that the getters read and that toBundle
 * and toSavedStateHandle write back out under the same keys. The nested Builder copies such a map,
 * changes values under the same null checks, and hands a new copy to the private constructor in
 * build.
 */
package com.lormetia.escan.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Typed access to the explanation dialog's arguments; all three are required.
 */
public class ExplanationDialogArgs implements NavArgs {
  /**
   * Every instance that leaves this class holds all three keys, because each entry point either
   * fills them all or throws.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two from methods, which fill the map before returning it.
   */
  @SuppressWarnings("unchecked")
  private ExplanationDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  private ExplanationDialogArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later Builder changes do not reach an object already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ExplanationDialogArgs fromBundle(@NonNull Bundle bundle) {
    ExplanationDialogArgs __result = new ExplanationDialogArgs();
    // Set before the first read so that values unparceled from the Bundle are resolved with this
    // class's loader.
    bundle.setClassLoader(ExplanationDialogArgs.class.getClassLoader());
    // containsKey is checked first because getInt returns 0 for a missing key, which would hide a
    // missing direction.
    if (bundle.containsKey("direction")) {
      int direction;
      direction = bundle.getInt("direction");
      __result.arguments.put("direction", direction);
    } else {
      throw new IllegalArgumentException("Required argument \"direction\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("title")) {
      String title;
      // A key stored with a null value still passes containsKey, so the separate null check is
      // what makes the title required.
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("message")) {
      String message;
      message = bundle.getString("message");
      if (message == null) {
        throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("message", message);
    } else {
      throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ExplanationDialogArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    ExplanationDialogArgs __result = new ExplanationDialogArgs();
    if (savedStateHandle.contains("direction")) {
      int direction;
      // The generic get is unboxed into an int, so a key stored with a null value would throw
      // NullPointerException here instead of the IllegalArgumentException used for the strings.
      direction = savedStateHandle.get("direction");
      __result.arguments.put("direction", direction);
    } else {
      throw new IllegalArgumentException("Required argument \"direction\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("title")) {
      String title;
      title = savedStateHandle.get("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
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
    return __result;
  }

  /**
   * Instances built here always hold this key, so the unboxing cannot meet a missing entry.
   */
  @SuppressWarnings("unchecked")
  public int getDirection() {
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // These checks always pass for instances of this class; they limit the output to the keys that
    // are stored.
    if (arguments.containsKey("direction")) {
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Writes the same three keys into a new handle, so fromSavedStateHandle on the result reads
    // the same values back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("direction")) {
      int direction = (int) arguments.get("direction");
      __result.set("direction", direction);
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.set("title", title);
    }
    if (arguments.containsKey("message")) {
      String message = (String) arguments.get("message");
      __result.set("message", message);
    }
    return __result;
  }

  /**
   * Unlike the direction objects, no action id takes part; only the three values count.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ExplanationDialogArgs that = (ExplanationDialogArgs) object;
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: direction 2, title "A" (hash 65) and message "B" (hash 66) give 31+2 = 33, then
    // 33*31+65 = 1088, then 1088*31+66 = 33794, with no action id folded in.
    result = 31 * result + getDirection();
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ExplanationDialogArgs{"
        + "direction=" + getDirection()
        + ", title=" + getTitle()
        + ", message=" + getMessage()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ExplanationDialogArgs original) {
      // Copies the original's entries, so setters on this builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@SuppressLint("UnknownNullness") int direction, @NonNull String title, @NonNull String message) {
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
    public ExplanationDialogArgs build() {
      // Each build copies the current map, so one builder can produce several independent args
      // objects.
      ExplanationDialogArgs result = new ExplanationDialogArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setDirection(@SuppressLint("UnknownNullness") int direction) {
      // An int needs no null check; only the title and message setters reject null.
      this.arguments.put("direction", direction);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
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

    @SuppressWarnings("unchecked")
    public int getDirection() {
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
  }
}
