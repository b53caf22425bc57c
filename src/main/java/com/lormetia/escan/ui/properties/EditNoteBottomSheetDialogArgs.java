/*
 * Holds the two required arguments of the note editor, a non-null note string and an int property
 * id. It converts them to and from a Bundle or a SavedStateHandle. Both readers throw
 * IllegalArgumentException when either key is missing or the note is null. Both writers copy back
 * whatever keys the private map holds. Builder either copies an existing instance or takes both
 * values up front. build copies the builder's map into the new instance.
 */
package com.lormetia.escan.ui.properties;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EditNoteBottomSheetDialogArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private EditNoteBottomSheetDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  private EditNoteBottomSheetDialogArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static EditNoteBottomSheetDialogArgs fromBundle(@NonNull Bundle bundle) {
    EditNoteBottomSheetDialogArgs __result = new EditNoteBottomSheetDialogArgs();
    // The class loader is set on the bundle before any value is read from it.
    bundle.setClassLoader(EditNoteBottomSheetDialogArgs.class.getClassLoader());
    if (bundle.containsKey("note")) {
      String note;
      // getString returns null both for a null value and for a non-string one, and either case is
      // rejected by the null check below.
      note = bundle.getString("note");
      if (note == null) {
        throw new IllegalArgumentException("Argument \"note\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("note", note);
    } else {
      throw new IllegalArgumentException("Required argument \"note\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("property_id")) {
      int property_id;
      // An int argument can only be read when the key is present; a missing key throws above
      // instead of silently giving 0.
      property_id = bundle.getInt("property_id");
      __result.arguments.put("property_id", property_id);
    } else {
      throw new IllegalArgumentException("Required argument \"property_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static EditNoteBottomSheetDialogArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    EditNoteBottomSheetDialogArgs __result = new EditNoteBottomSheetDialogArgs();
    if (savedStateHandle.contains("note")) {
      String note;
      // A value that is not a String fails this cast with ClassCastException before the null check
      // runs.
      note = (String) savedStateHandle.get("note");
      if (note == null) {
        throw new IllegalArgumentException("Argument \"note\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("note", note);
    } else {
      throw new IllegalArgumentException("Required argument \"note\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("property_id")) {
      int property_id;
      // The cast unboxes an Integer. A null value or a value of another type throws here.
      property_id = (int) savedStateHandle.get("property_id");
      __result.arguments.put("property_id", property_id);
    } else {
      throw new IllegalArgumentException("Required argument \"property_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getNote() {
    return (String) arguments.get("note");
  }

  @SuppressWarnings("unchecked")
  public int getPropertyId() {
    // Built through fromBundle, fromSavedStateHandle or the two-argument Builder, the key is
    // always present, so the unboxing has a value to read.
    return (int) arguments.get("property_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("note")) {
      String note = (String) arguments.get("note");
      __result.putString("note", note);
    }
    if (arguments.containsKey("property_id")) {
      int property_id = (int) arguments.get("property_id");
      __result.putInt("property_id", property_id);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("note")) {
      String note = (String) arguments.get("note");
      __result.set("note", note);
    }
    if (arguments.containsKey("property_id")) {
      int property_id = (int) arguments.get("property_id");
      __result.set("property_id", property_id);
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
    EditNoteBottomSheetDialogArgs that = (EditNoteBottomSheetDialogArgs) object;
    if (arguments.containsKey("note") != that.arguments.containsKey("note")) {
      return false;
    }
    // Compares the notes by content with null handling, then compares the ids as ints.
    if (getNote() != null ? !getNote().equals(that.getNote()) : that.getNote() != null) {
      return false;
    }
    if (arguments.containsKey("property_id") != that.arguments.containsKey("property_id")) {
      return false;
    }
    if (getPropertyId() != that.getPropertyId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The note and id are combined with the 31 multiplier. For example, note "a" (hash 97) and
    // property id 5 give 31 × 1 + 97 = 128, then 31 × 128 + 5 = 3973.
    result = 31 * result + (getNote() != null ? getNote().hashCode() : 0);
    result = 31 * result + getPropertyId();
    return result;
  }

  @Override
  public String toString() {
    return "EditNoteBottomSheetDialogArgs{"
        + "note=" + getNote()
        + ", propertyId=" + getPropertyId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull EditNoteBottomSheetDialogArgs original) {
      // Copies the entries, so setters on this builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String note, int propertyId) {
      // The explicit check rejects null at runtime, because the @NonNull annotation alone does not
      // stop a null argument.
      if (note == null) {
        throw new IllegalArgumentException("Argument \"note\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("note", note);
      this.arguments.put("property_id", propertyId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EditNoteBottomSheetDialogArgs build() {
      // The private constructor copies this map, so using the builder after build does not change
      // the result.
      EditNoteBottomSheetDialogArgs result = new EditNoteBottomSheetDialogArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setNote(@NonNull String note) {
      // Applies the same null rule as the constructor and fromBundle, so a built instance never
      // holds a null note.
      if (note == null) {
        throw new IllegalArgumentException("Argument \"note\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("note", note);
      return this;
    }

    @NonNull
    public Builder setPropertyId(int propertyId) {
      this.arguments.put("property_id", propertyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNote() {
      return (String) arguments.get("note");
    }

    @SuppressWarnings("unchecked")
    public int getPropertyId() {
      // Both builder constructors fill "property_id", so this unboxing always finds a value.
      return (int) arguments.get("property_id");
    }
  }
}
