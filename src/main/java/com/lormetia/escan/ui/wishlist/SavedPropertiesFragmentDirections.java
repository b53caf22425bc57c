/*
 * Builds the navigation actions that the saved-properties screen passes to its NavController, one
 * each for the wishlist map dialog, property details, login and the edit-note dialog. Each action
 * that carries arguments keeps its values in a raw HashMap keyed by argument name, and
 * getArguments copies them into a Bundle under the same keys for the destination to read. Non-null
 * arguments are checked in both the constructor and the setter, and each check throws
 * IllegalArgumentException on null. The login action has no arguments and uses
 * ActionOnlyNavDirections, which supplies only the action id.
 */
package com.lormetia.escan.ui.wishlist;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lormetia.base.models.WishlistPinsModel;
import com.lormetia.escan.R;

import java.util.Arrays;
import java.util.HashMap;

public class SavedPropertiesFragmentDirections {
    /**
     * Private, so actions are made only through the static factory methods.
     */
    private SavedPropertiesFragmentDirections() {
    }

    /**
     * The factory methods forward to private constructors, which run the null checks.
     */
    public static ActionNavigationSavedToWishListMapDialogFragment actionNavigationSavedToWishListMapDialogFragment(
            @NonNull WishlistPinsModel[] pins) {
        return new ActionNavigationSavedToWishListMapDialogFragment(pins);
    }

    public static ActionNavigationSavedToPropertyDetailsFragment actionNavigationSavedToPropertyDetailsFragment(
            int propertyId) {
        return new ActionNavigationSavedToPropertyDetailsFragment(propertyId);
    }

    /**
     * Login needs no arguments, so a plain ActionOnlyNavDirections holding the action id is
     * enough.
     */
    public static NavDirections actionNavigationSavedToLoginFragment() {
        return new ActionOnlyNavDirections(R.id.action_navigation_saved_to_loginFragment);
    }

    public static ActionNavigationSavedToEditNoteDialogFragment actionNavigationSavedToEditNoteDialogFragment(
            @NonNull String note, int propertyId) {
        return new ActionNavigationSavedToEditNoteDialogFragment(note, propertyId);
    }

    /**
     * Carries the pin array to the map dialog under the key "pins".
     */
    public static class ActionNavigationSavedToWishListMapDialogFragment implements NavDirections {
        /**
         * Raw map from argument name to value; the casts in the getters rely on the constructor
         * and setter putting only a WishlistPinsModel array under "pins".
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionNavigationSavedToWishListMapDialogFragment(
                @NonNull WishlistPinsModel[] pins) {
            if (pins == null) {
                throw new IllegalArgumentException(
                        "Argument \"pins\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("pins", pins);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionNavigationSavedToWishListMapDialogFragment setPins(
                @NonNull WishlistPinsModel[] pins) {
            if (pins == null) {
                throw new IllegalArgumentException(
                        "Argument \"pins\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("pins", pins);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("pins")) {
                WishlistPinsModel[] __array =
                        (WishlistPinsModel[]) arguments.get("pins");
                // The array goes into the Bundle through putParcelableArray, so WishlistPinsModel
                // must be Parcelable for this to compile.
                __outArguments.putParcelableArray("pins", __array);
            }
            return __outArguments;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public WishlistPinsModel[] getPins() {
            // Returns the same array reference that was stored, not a copy.
            return (WishlistPinsModel[]) arguments.get("pins");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionNavigationSavedToWishListMapDialogFragment that =
                    (ActionNavigationSavedToWishListMapDialogFragment) object;
            // Either both actions hold the key or both lack it; otherwise they differ before any
            // value is compared.
            if (arguments.containsKey("pins") != that.arguments.containsKey("pins")) {
                return false;
            }
            if (getPins() != null ? !getPins().equals(that.getPins()) : that.getPins() != null) {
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
            // Arrays.hashCode folds in the hash of each pin, in order.
            result = 31 * result + (Arrays.hashCode(getPins()));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavigationSavedToWishListMapDialogFragment(actionId=" + getActionId() + "){"
                    + "pins=" + getPins()
                    + "}";
        }

        @Override
        public int getActionId() {
            // Id of the graph action that the NavController follows with these arguments.
            return R.id.action_navigation_saved_to_wishListMapDialogFragment;
        }
    }

    /**
     * Carries the property id to the details screen under the key "property_id".
     */
    public static class ActionNavigationSavedToPropertyDetailsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionNavigationSavedToPropertyDetailsFragment(int propertyId) {
            // The int is autoboxed into the map; because the constructor always sets it, the
            // unboxing cast in getPropertyId always finds a value.
            this.arguments.put("property_id", propertyId);
        }

        @NonNull
        public ActionNavigationSavedToPropertyDetailsFragment setPropertyId(int propertyId) {
            this.arguments.put("property_id", propertyId);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("property_id")) {
                int propertyId = (int) arguments.get("property_id");
                // Written with putInt, so the destination reads it as an int under the same key.
                __outArguments.putInt("property_id", propertyId);
            }
            return __outArguments;
        }

        public int getPropertyId() {
            return (int) arguments.get("property_id");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionNavigationSavedToPropertyDetailsFragment that =
                    (ActionNavigationSavedToPropertyDetailsFragment) object;
            if (arguments.containsKey("property_id") != that.arguments.containsKey("property_id")) {
                return false;
            }
            // The ids are compared as primitives after unboxing.
            if (getPropertyId() != that.getPropertyId()) {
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
            // With propertyId 7 and action id A, result = 31 * (31 * 1 + 7) + A = 31 * 38 + A =
            // 1178 + A.
            result = 31 * result + getPropertyId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavigationSavedToPropertyDetailsFragment(actionId=" + getActionId() + "){"
                    + "propertyId=" + getPropertyId()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_saved_to_propertyDetailsFragment;
        }
    }

    /**
     * Carries the current note text and the property id to the edit-note dialog; the fragment
     * passes an empty string when the item has no note.
     */
    public static class ActionNavigationSavedToEditNoteDialogFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionNavigationSavedToEditNoteDialogFragment(@NonNull String note,
                                                              int propertyId) {
            // A null note is rejected here and in setNote, so getNote never returns null for an
            // action built through them.
            if (note == null) {
                throw new IllegalArgumentException(
                        "Argument \"note\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("note", note);
            this.arguments.put("property_id", propertyId);
        }

        @NonNull
        public ActionNavigationSavedToEditNoteDialogFragment setNote(@NonNull String note) {
            if (note == null) {
                throw new IllegalArgumentException(
                        "Argument \"note\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("note", note);
            return this;
        }

        @NonNull
        public ActionNavigationSavedToEditNoteDialogFragment setPropertyId(int propertyId) {
            // Overwrites the id given to the constructor and returns this for chaining.
            this.arguments.put("property_id", propertyId);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Each value is copied if present, giving a Bundle with "note" as a String and
            // "property_id" as an int.
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("note")) {
                String note = (String) arguments.get("note");
                __outArguments.putString("note", note);
            }
            if (arguments.containsKey("property_id")) {
                int propertyId = (int) arguments.get("property_id");
                __outArguments.putInt("property_id", propertyId);
            }
            return __outArguments;
        }

        @NonNull
        public String getNote() {
            return (String) arguments.get("note");
        }

        public int getPropertyId() {
            return (int) arguments.get("property_id");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionNavigationSavedToEditNoteDialogFragment that =
                    (ActionNavigationSavedToEditNoteDialogFragment) object;
            if (arguments.containsKey("note") != that.arguments.containsKey("note")) {
                return false;
            }
            if (getNote() != null ? !getNote().equals(that.getNote()) : that.getNote() != null) {
                return false;
            }
            // The id key is always present, since the constructor sets it, so this check and the
            // one above only matter if the map is changed some other way.
            if (arguments.containsKey("property_id") != that.arguments.containsKey("property_id")) {
                return false;
            }
            if (getPropertyId() != that.getPropertyId()) {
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
            // Folds in the note hash h, then the property id, then the action id, giving 31 * (31
            // * (31 * 1 + h) + propertyId) + actionId.
            result = 31 * result + (getNote() != null ? getNote().hashCode() : 0);
            result = 31 * result + getPropertyId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavigationSavedToEditNoteDialogFragment(actionId=" + getActionId() + "){"
                    + "note=" + getNote()
                    + ", propertyId=" + getPropertyId()
                    + "}";
        }

        @Override
        public int getActionId() {
            // Id of the graph action to the edit-note dialog that the NavController follows.
            return R.id.action_navigation_saved_to_editNoteDialogFragment;
        }
    }
}
