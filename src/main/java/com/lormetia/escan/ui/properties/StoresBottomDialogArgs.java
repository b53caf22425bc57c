/*
 * Holds two required navigation arguments for the stores sheet: an int category id and a non-null
 * category title. fromBundle and fromSavedStateHandle read both keys and throw
 * IllegalArgumentException if either key is missing or the title is null. toBundle and
 * toSavedStateHandle write back whichever keys are present. Builder rejects a null title in its
 * constructor and setter, and build passes its map to the private constructor, which copies it.
 */
package com.lormetia.escan.ui.properties;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class StoresBottomDialogArgs implements NavArgs {
  /**
   * Keys are "category_id", stored as a boxed Integer, and "category_title".
   */
  private final HashMap arguments = new HashMap();

  private StoresBottomDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  private StoresBottomDialogArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static StoresBottomDialogArgs fromBundle(@NonNull Bundle bundle) {
    StoresBottomDialogArgs __result = new StoresBottomDialogArgs();
    bundle.setClassLoader(StoresBottomDialogArgs.class.getClassLoader());
    if (bundle.containsKey("category_id")) {
      int categoryId;
      // getInt runs only after containsKey, so its 0 default never stands in for a missing key.
      categoryId = bundle.getInt("category_id");
      __result.arguments.put("category_id", categoryId);
    } else {
      throw new IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("category_title")) {
      String categoryTitle;
      categoryTitle = bundle.getString("category_title");
      // Covers a key that exists but maps to null, which containsKey alone lets through.
      if (categoryTitle == null) {
        throw new IllegalArgumentException("Argument \"category_title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("category_title", categoryTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"category_title\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static StoresBottomDialogArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    StoresBottomDialogArgs __result = new StoresBottomDialogArgs();
    if (savedStateHandle.contains("category_id")) {
      int categoryId;
      // Auto-unboxing here throws NullPointerException, not the IllegalArgumentException below, if
      // the key exists but holds null.
      categoryId = savedStateHandle.get("category_id");
      __result.arguments.put("category_id", categoryId);
    } else {
      throw new IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("category_title")) {
      String categoryTitle;
      categoryTitle = savedStateHandle.get("category_title");
      if (categoryTitle == null) {
        throw new IllegalArgumentException("Argument \"category_title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("category_title", categoryTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"category_title\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getCategoryId() {
    // Unboxes the stored Integer and would throw NullPointerException without the key; every path
    // that builds an instance sets the key.
    return (int) arguments.get("category_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCategoryTitle() {
    return (String) arguments.get("category_title");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("category_id")) {
      int categoryId = (int) arguments.get("category_id");
      __result.putInt("category_id", categoryId);
    }
    if (arguments.containsKey("category_title")) {
      String categoryTitle = (String) arguments.get("category_title");
      // Only keys that are present get written, so a round trip through fromBundle keeps the same
      // keys.
      __result.putString("category_title", categoryTitle);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("category_id")) {
      int categoryId = (int) arguments.get("category_id");
      __result.set("category_id", categoryId);
    }
    if (arguments.containsKey("category_title")) {
      String categoryTitle = (String) arguments.get("category_title");
      __result.set("category_title", categoryTitle);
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
    StoresBottomDialogArgs that = (StoresBottomDialogArgs) object;
    // Presence is checked before the value because getCategoryId cannot report a missing key and
    // would fail on unboxing.
    if (arguments.containsKey("category_id") != that.arguments.containsKey("category_id")) {
      return false;
    }
    if (getCategoryId() != that.getCategoryId()) {
      return false;
    }
    if (arguments.containsKey("category_title") != that.arguments.containsKey("category_title")) {
      return false;
    }
    // Titles are compared by content, so two separate "Food" strings count as equal.
    if (getCategoryTitle() != null ? !getCategoryTitle().equals(that.getCategoryTitle()) : that.getCategoryTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, id 3 gives 31*1+3 = 34; the next line then computes 34*31 plus the title's
    // hash.
    result = 31 * result + getCategoryId();
    result = 31 * result + (getCategoryTitle() != null ? getCategoryTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "StoresBottomDialogArgs{"
        + "categoryId=" + getCategoryId()
        + ", categoryTitle=" + getCategoryTitle()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@SuppressWarnings("unused") @NonNull StoresBottomDialogArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * The id is stored before the title check, but a thrown exception discards the whole builder.
     */
    public Builder(int categoryId, @NonNull String categoryTitle) {
      this.arguments.put("category_id", categoryId);
      if (categoryTitle == null) {
        throw new IllegalArgumentException("Argument \"category_title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category_title", categoryTitle);
    }

    @NonNull
    public StoresBottomDialogArgs build() {
      StoresBottomDialogArgs result = new StoresBottomDialogArgs(arguments);
      return result;
    }

    /**
     * There is no range check, so any int, including 0 or a negative value, is accepted.
     */
    @NonNull
    public Builder setCategoryId(int categoryId) {
      this.arguments.put("category_id", categoryId);
      return this;
    }

    @NonNull
    public Builder setCategoryTitle(@NonNull String categoryTitle) {
      if (categoryTitle == null) {
        throw new IllegalArgumentException("Argument \"category_title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category_title", categoryTitle);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getCategoryId() {
      // Like the outer getter, this unboxes and would throw without the key; both constructors set
      // it.
      return (int) arguments.get("category_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCategoryTitle() {
      return (String) arguments.get("category_title");
    }
  }
}
