/*
 * Builds the six navigation actions that leave the property details screen: to plans, a stores
 * dialog, a details sheet, a bank details dialog, an explanation dialog and a gallery. Each static
 * factory calls a private constructor that stores the values in that action's own map and checks
 * the required strings and images at that moment. The navigator reads getActionId and
 * getArguments, and the map becomes a Bundle only then, so setters called after the factory still
 * take effect. equals and hashCode cover the stored values and the action id, so two actions with
 * the same class, id and values compare equal.
 */
package com.lormetia.escan.ui.properties;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lormetia.base.models.Bank;
import com.lormetia.base.models.GalleryImages;
import com.lormetia.escan.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Factory for the navigation actions that leave the full-screen property details. Each action
 * keeps its arguments in a map and copies them into a Bundle only when the navigator asks for them.
 */
public class PropertyDetailsFragmentDirections {
    /**
     * Private, so callers reach the actions only through the static factories.
     */
    private PropertyDetailsFragmentDirections() {
    }

    /**
     * Passes the three ints through unchanged; no range check is made, so zero or negative ids
     * reach the destination as given.
     */
    @NonNull
    public static ActionPropertyDetailsFragmentToPlansFragment actionPropertyDetailsFragmentToPlansFragment(
            int propertyId, int propertyPlanId, int listingType) {
        return new ActionPropertyDetailsFragmentToPlansFragment(propertyId, propertyPlanId, listingType);
    }

    /**
     * The title carries no annotation here, but the constructor still throws
     * IllegalArgumentException on null, so the failure happens when the action is built.
     */
    @NonNull
    public static ActionPropertyDetailsFragmentToStoresDialog actionPropertyDetailsFragmentToStoresDialog(
            int categoryId, String categoryTitle) {
        return new ActionPropertyDetailsFragmentToStoresDialog(categoryId, categoryTitle);
    }

    /**
     * Carries only the property id; the sheet action has no other argument.
     */
    @NonNull
    public static ActionPropertyDetailsFragmentToPropertyDetailsSheetFragment actionPropertyDetailsFragmentToPropertyDetailsSheetFragment(
            int propertyId) {
        return new ActionPropertyDetailsFragmentToPropertyDetailsSheetFragment(propertyId);
    }

    /**
     * Accepts a null bank, which the action later sends as a null Parcelable.
     */
    @NonNull
    public static ActionPropertyDetailsFragmentToBankDetailsDialog actionPropertyDetailsFragmentToBankDetailsDialog(
            Bank bank) {
        return new ActionPropertyDetailsFragmentToBankDetailsDialog(bank);
    }

    /**
     * Title and message are unannotated here, yet a null for either throws in the constructor
     * before the action is returned.
     */
    @NonNull
    public static ActionPropertyDetailsFragmentToExplanationDialog actionPropertyDetailsFragmentToExplanationDialog(
            int direction, String title, String message) {
        return new ActionPropertyDetailsFragmentToExplanationDialog(direction, title, message);
    }

    /**
     * A null images argument fails here at creation, not later at navigation.
     */
    @NonNull
    public static ActionPropertyDetailsFragmentToFragmentGallery actionPropertyDetailsFragmentToFragmentGallery(
            @NonNull GalleryImages images) {
        return new ActionPropertyDetailsFragmentToFragmentGallery(images);
    }

    /**
     * Sends three int arguments, property_id, property_plan_id and listing_type, to the plans
     * destination.
     */
    public static class ActionPropertyDetailsFragmentToPlansFragment implements NavDirections {
        /**
         * Keys here must match the argument names of the destination, because getArguments copies
         * them into the Bundle verbatim. A key that is never put is simply left out of the Bundle.
         */
        private final HashMap arguments = new HashMap();

        /**
         * All three ints are stored right away, so every key is present and the getters below
         * never unbox a missing entry.
         */
        private ActionPropertyDetailsFragmentToPlansFragment(int propertyId, int propertyPlanId,
                int listingType) {
            this.arguments.put("property_id", propertyId);
            this.arguments.put("property_plan_id", propertyPlanId);
            this.arguments.put("listing_type", listingType);
        }

        /**
         * Replaces the stored id. getArguments, equals, hashCode and toString all read the new
         * value, because nothing is cached.
         */
        @NonNull
        public ActionPropertyDetailsFragmentToPlansFragment setPropertyId(int propertyId) {
            this.arguments.put("property_id", propertyId);
            return this;
        }

        @NonNull
        public ActionPropertyDetailsFragmentToPlansFragment setPropertyPlanId(int propertyPlanId) {
            this.arguments.put("property_plan_id", propertyPlanId);
            return this;
        }

        @NonNull
        public ActionPropertyDetailsFragmentToPlansFragment setListingType(int listingType) {
            this.arguments.put("listing_type", listingType);
            return this;
        }

        /**
         * Fixed for the class; it names the graph action, while the map holds only the arguments.
         */
        @Override
        public int getActionId() {
            return R.id.action_propertyDetailsFragment_to_plansFragment;
        }

        /**
         * Each key is copied only if present. The unboxing cast would throw a NullPointerException
         * if a key were ever mapped to null, but the int-only setters never allow that.
         */
        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("property_id")) {
                int propertyId = (Integer) this.arguments.get("property_id");
                __outBundle.putInt("property_id", propertyId);
            }
            if (this.arguments.containsKey("property_plan_id")) {
                int propertyPlanId = (Integer) this.arguments.get("property_plan_id");
                __outBundle.putInt("property_plan_id", propertyPlanId);
            }
            if (this.arguments.containsKey("listing_type")) {
                int listingType = (Integer) this.arguments.get("listing_type");
                __outBundle.putInt("listing_type", listingType);
            }
            return __outBundle;
        }

        public int getPropertyId() {
            // Unboxes the stored Integer. If the key had been removed this would throw a
            // NullPointerException instead of returning a default.
            return (int) this.arguments.get("property_id");
        }

        /**
         * Unboxes like getPropertyId, and the constructor guarantees the key is present.
         */
        public int getPropertyPlanId() {
            return (int) this.arguments.get("property_plan_id");
        }

        public int getListingType() {
            return (int) this.arguments.get("listing_type");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // This cast cannot fail, since the getClass check above has already matched the class.
            ActionPropertyDetailsFragmentToPlansFragment that = (ActionPropertyDetailsFragmentToPlansFragment) object;
            // Presence of each key is compared before its value, so two actions differ when one
            // carries an argument the other lacks, even if the unboxed values would match.
            if (this.arguments.containsKey("property_id") != that.arguments.containsKey("property_id")) {
                return false;
            }
            if (getPropertyId() != that.getPropertyId()) {
                return false;
            }
            if (this.arguments.containsKey("property_plan_id") != that.arguments.containsKey("property_plan_id")) {
                return false;
            }
            if (getPropertyPlanId() != that.getPropertyPlanId()) {
                return false;
            }
            if (this.arguments.containsKey("listing_type") != that.arguments.containsKey("listing_type")) {
                return false;
            }
            if (getListingType() != that.getListingType()) {
                return false;
            }
            // The action id is compared last. Two different action classes are already told apart
            // by the getClass check, so this only matters within one class.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier fold over the fields in the same order as equals. For
            // example, ids 2, 3, 4 give ((31+2)*31+3)*31+4 = 31810 before the action id is folded
            // in. Overflow just wraps, which is fine for a hash.
            int result = 1;
            result = 31 * result + getPropertyId();
            result = 31 * result + getPropertyPlanId();
            result = 31 * result + getListingType();
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Built from the getters, so it reflects any setter calls made after creation.
         */
        @Override
        public String toString() {
            return "ActionPropertyDetailsFragmentToPlansFragment(actionId=" + getActionId() + "){"
                    + "propertyId=" + getPropertyId()
                    + ", propertyPlanId=" + getPropertyPlanId()
                    + ", listingType=" + getListingType()
                    + "}";
        }
    }

    /**
     * Sends an int category id and a required title to the stores dialog.
     */
    public static class ActionPropertyDetailsFragmentToStoresDialog implements NavDirections {
        /**
         * Holds category_id as an Integer and category_title as a non-null String; no other keys
         * are ever put.
         */
        private final HashMap arguments = new HashMap();

        /**
         * The category id is stored before the title is checked, so a null title throws before any
         * half-built object can escape.
         */
        private ActionPropertyDetailsFragmentToStoresDialog(int categoryId, String categoryTitle) {
            this.arguments.put("category_id", categoryId);
            if (categoryTitle == null) {
                throw new IllegalArgumentException("Argument \"category_title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("category_title", categoryTitle);
        }

        @NonNull
        public ActionPropertyDetailsFragmentToStoresDialog setCategoryId(int categoryId) {
            // Any int is accepted, including zero and negatives, and no check is made.
            this.arguments.put("category_id", categoryId);
            return this;
        }

        /**
         * Rejects null with IllegalArgumentException, and the earlier title stays in place when it
         * does.
         */
        @NonNull
        public ActionPropertyDetailsFragmentToStoresDialog setCategoryTitle(String categoryTitle) {
            if (categoryTitle == null) {
                throw new IllegalArgumentException("Argument \"category_title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("category_title", categoryTitle);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_propertyDetailsFragment_to_storesDialog;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("category_id")) {
                // The constructor always stores this key, so for this class the presence check
                // always passes.
                int categoryId = (Integer) this.arguments.get("category_id");
                __outBundle.putInt("category_id", categoryId);
            }
            if (this.arguments.containsKey("category_title")) {
                String categoryTitle = (String) this.arguments.get("category_title");
                // The constructor and setter checks keep null out of this value.
                __outBundle.putString("category_title", categoryTitle);
            }
            return __outBundle;
        }

        /**
         * Unboxes the Integer that every constructor call stores.
         */
        public int getCategoryId() {
            return (int) this.arguments.get("category_id");
        }

        @NonNull
        public String getCategoryTitle() {
            return (String) this.arguments.get("category_title");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // This cast cannot fail after the getClass check.
            ActionPropertyDetailsFragmentToStoresDialog that = (ActionPropertyDetailsFragmentToStoresDialog) object;
            if (this.arguments.containsKey("category_id") != that.arguments.containsKey("category_id")) {
                return false;
            }
            if (getCategoryId() != that.getCategoryId()) {
                return false;
            }
            if (this.arguments.containsKey("category_title") != that.arguments.containsKey("category_title")) {
                return false;
            }
            // Null-tolerant string comparison. It can never be reached with a null title while
            // every entry point goes through the constructor and setter checks.
            if (getCategoryTitle() != null ? !getCategoryTitle().equals(that.getCategoryTitle()) : that.getCategoryTitle() != null) {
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
            // Example: category id 5 and title "A" (hash 65) give 31+5 = 36, then 36*31+65 = 1181,
            // before 1181*31 adds the action id.
            result = 31 * result + getCategoryId();
            result = 31 * result + (getCategoryTitle() != null ? getCategoryTitle().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionPropertyDetailsFragmentToStoresDialog(actionId=" + getActionId() + "){"
                    + "categoryId=" + getCategoryId()
                    + ", categoryTitle=" + getCategoryTitle()
                    + "}";
        }
    }

    /**
     * Opens a related property in the details sheet; the sheet reads property_id through
     * PropertyDetailsFragmentArgs.
     */
    public static class ActionPropertyDetailsFragmentToPropertyDetailsSheetFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Stores a single key, so getArguments yields a one-entry Bundle.
         */
        private ActionPropertyDetailsFragmentToPropertyDetailsSheetFragment(int propertyId) {
            this.arguments.put("property_id", propertyId);
        }

        @NonNull
        public ActionPropertyDetailsFragmentToPropertyDetailsSheetFragment setPropertyId(int propertyId) {
            // Overwrites the id in the same way as the plans action, and nothing is cached.
            this.arguments.put("property_id", propertyId);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_propertyDetailsFragment_to_propertyDetailsSheetFragment;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("property_id")) {
                int propertyId = (Integer) this.arguments.get("property_id");
                // Copied as an int under property_id, the same key the constructor uses.
                __outBundle.putInt("property_id", propertyId);
            }
            return __outBundle;
        }

        public int getPropertyId() {
            return (int) this.arguments.get("property_id");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPropertyDetailsFragmentToPropertyDetailsSheetFragment that = (ActionPropertyDetailsFragmentToPropertyDetailsSheetFragment) object;
            // Every instance holds this key, so the presence check never decides the result; the
            // id comparison does.
            if (this.arguments.containsKey("property_id") != that.arguments.containsKey("property_id")) {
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
            // Example: property id 7 gives 31+7 = 38, then 38*31 = 1178 plus the action id.
            result = 31 * result + getPropertyId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionPropertyDetailsFragmentToPropertyDetailsSheetFragment(actionId=" + getActionId() + "){"
                    + "propertyId=" + getPropertyId()
                    + "}";
        }
    }

    public static class ActionPropertyDetailsFragmentToBankDetailsDialog implements NavDirections {
        /**
         * Holds the bank reference as given, null included; the reference is stored, not a copy
         * made by this class.
         */
        private final HashMap arguments = new HashMap();

        /**
         * The bank is stored unchecked, so null is allowed. It reaches the Bundle as a null
         * Parcelable.
         */
        private ActionPropertyDetailsFragmentToBankDetailsDialog(Bank bank) {
            this.arguments.put("bank", bank);
        }

        @NonNull
        public ActionPropertyDetailsFragmentToBankDetailsDialog setBank(Bank bank) {
            // Also accepts null, without the check that the string and image setters make.
            this.arguments.put("bank", bank);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_propertyDetailsFragment_to_bankDetailsDialog;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // The constructor always puts this key, even for a null bank, because a HashMap keeps
            // null values, so the check always passes.
            if (this.arguments.containsKey("bank")) {
                Bank bank = (Bank) this.arguments.get("bank");
                // The instanceof-style test is on the class, not the value, so a null bank still
                // takes the Parcelable branch. Parcelable is preferred whenever the class
                // implements it.
                if (Parcelable.class.isAssignableFrom(Bank.class) || bank == null) {
                    __outBundle.putParcelable("bank", Parcelable.class.cast(bank));
                } else if (Serializable.class.isAssignableFrom(Bank.class)) {
                    __outBundle.putSerializable("bank", Serializable.class.cast(bank));
                } else {
                    // Reached only if Bank implements neither interface. It fails when the Bundle
                    // is built, not when the action is created.
                    throw new UnsupportedOperationException(Bank.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        /**
         * Returns the stored reference, which may be null.
         */
        public Bank getBank() {
            return (Bank) this.arguments.get("bank");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPropertyDetailsFragmentToBankDetailsDialog that = (ActionPropertyDetailsFragmentToBankDetailsDialog) object;
            // Both actions always hold the key, so only the bank comparison below can tell them
            // apart.
            if (this.arguments.containsKey("bank") != that.arguments.containsKey("bank")) {
                return false;
            }
            // Delegates to Bank.equals, so two actions with distinct but equal bank objects
            // compare equal only if Bank overrides equals.
            if (getBank() != null ? !getBank().equals(that.getBank()) : that.getBank() != null) {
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
            // A null bank contributes 0, which gives 31*31 = 961 plus the action id.
            result = 31 * result + (getBank() != null ? getBank().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the bank through its own toString, or "null" when none was given.
            return "ActionPropertyDetailsFragmentToBankDetailsDialog(actionId=" + getActionId() + "){"
                    + "bank=" + getBank()
                    + "}";
        }
    }

    public static class ActionPropertyDetailsFragmentToExplanationDialog implements NavDirections {
        /**
         * Holds direction as an Integer and title and message as non-null Strings.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Direction, title and message go out as an int and two strings. Title and message must be
         * non-null; a null for either throws before the later fields are stored.
         */
        private ActionPropertyDetailsFragmentToExplanationDialog(int direction, String title,
                String message) {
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
        public ActionPropertyDetailsFragmentToExplanationDialog setDirection(int direction) {
            // Any int direction is accepted and stored without a range check.
            this.arguments.put("direction", direction);
            return this;
        }

        @NonNull
        public ActionPropertyDetailsFragmentToExplanationDialog setTitle(String title) {
            // When this throws, the old title stays in place and the action is unchanged.
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
            return this;
        }

        @NonNull
        public ActionPropertyDetailsFragmentToExplanationDialog setMessage(String message) {
            // Same rule as setTitle: a null throws and the earlier message is kept.
            if (message == null) {
                throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("message", message);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_propertyDetailsFragment_to_explanationDialog;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("direction")) {
                // The (Integer) cast unboxes, and the constructor sets this key on every instance.
                int direction = (Integer) this.arguments.get("direction");
                __outBundle.putInt("direction", direction);
            }
            if (this.arguments.containsKey("title")) {
                String title = (String) this.arguments.get("title");
                __outBundle.putString("title", title);
            }
            if (this.arguments.containsKey("message")) {
                String message = (String) this.arguments.get("message");
                __outBundle.putString("message", message);
            }
            return __outBundle;
        }

        public int getDirection() {
            // Unboxing cannot meet a missing key, because the constructor always stores one.
            return (int) this.arguments.get("direction");
        }

        @NonNull
        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        @NonNull
        public String getMessage() {
            return (String) this.arguments.get("message");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // This cast cannot fail after the getClass check.
            ActionPropertyDetailsFragmentToExplanationDialog that = (ActionPropertyDetailsFragmentToExplanationDialog) object;
            if (this.arguments.containsKey("direction") != that.arguments.containsKey("direction")) {
                return false;
            }
            if (getDirection() != that.getDirection()) {
                return false;
            }
            if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            // The null branches here cannot be hit while the constructor and setters keep both
            // strings non-null.
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            if (this.arguments.containsKey("message") != that.arguments.containsKey("message")) {
                return false;
            }
            if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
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
            // Example: direction 0, title "A" (65) and message "B" (66) give 31, then 31*31+65 =
            // 1026, then 1026*31+66 = 31872, before the action id is folded in.
            result = 31 * result + getDirection();
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Built from the getters, so it shows values changed through the setters.
            return "ActionPropertyDetailsFragmentToExplanationDialog(actionId=" + getActionId() + "){"
                    + "direction=" + getDirection()
                    + ", title=" + getTitle()
                    + ", message=" + getMessage()
                    + "}";
        }
    }

    /**
     * Sends a required image set to the gallery destination.
     */
    public static class ActionPropertyDetailsFragmentToFragmentGallery implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionPropertyDetailsFragmentToFragmentGallery(@NonNull GalleryImages images) {
            // Checked before anything is stored, so a null leaves the map empty and the object is
            // never returned.
            if (images == null) {
                throw new IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("images", images);
        }

        @NonNull
        public ActionPropertyDetailsFragmentToFragmentGallery setImages(
                @NonNull GalleryImages images) {
            // When this throws, the previous images stay in place.
            if (images == null) {
                throw new IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("images", images);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_propertyDetailsFragment_to_fragmentGallery;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("images")) {
                GalleryImages images = (GalleryImages) this.arguments.get("images");
                // Unlike the bank action, images can never be null here, so the branch depends
                // only on which interface GalleryImages implements.
                if (Parcelable.class.isAssignableFrom(GalleryImages.class) || images == null) {
                    __outBundle.putParcelable("images", Parcelable.class.cast(images));
                } else if (Serializable.class.isAssignableFrom(GalleryImages.class)) {
                    __outBundle.putSerializable("images", Serializable.class.cast(images));
                } else {
                    throw new UnsupportedOperationException(GalleryImages.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        /**
         * Never null, because both the constructor and the setter reject null.
         */
        @NonNull
        public GalleryImages getImages() {
            return (GalleryImages) this.arguments.get("images");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPropertyDetailsFragmentToFragmentGallery that = (ActionPropertyDetailsFragmentToFragmentGallery) object;
            if (this.arguments.containsKey("images") != that.arguments.containsKey("images")) {
                return false;
            }
            // Delegates to GalleryImages.equals; the null branches cannot be reached while images
            // is always set.
            if (getImages() != null ? !getImages().equals(that.getImages()) : that.getImages() != null) {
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
            // The null branch cannot occur here, so the result is (31 + images hash) * 31 plus the
            // action id.
            result = 31 * result + (getImages() != null ? getImages().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionPropertyDetailsFragmentToFragmentGallery(actionId=" + getActionId() + "){"
                    + "images=" + getImages()
                    + "}";
        }
    }
}
