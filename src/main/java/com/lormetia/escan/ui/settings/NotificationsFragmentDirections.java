/*
 * Builds the navigation requests the notifications screen passes on to move to another
 * destination, with one static factory for each destination. Destinations that need no data get an
 * ActionOnlyNavDirections holding only the action id. The others get a nested class that keeps its
 * arguments in a HashMap, keyed by the same strings later written into the Bundle. Each nested
 * class stores every key in its constructor, lets setters overwrite values on the same instance,
 * and copies the map into a new Bundle each time getArguments runs. Equality and hashing cover
 * both the argument values and the action id, so two requests match only when they go to the same
 * place with the same data.
 */
package com.lormetia.escan.ui.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lormetia.escan.R;

import java.util.HashMap;

/**
 * Navigation actions leaving the notifications screen, one for each target a notification type
 * can open, plus the way back to the More tab.
 */
public class NotificationsFragmentDirections {
    /**
     * Private, so directions can only be obtained through the static factories below.
     */
    private NotificationsFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionNotificationsFragmentToNavigationMore() {
        // ActionOnlyNavDirections carries only the action id, so the More tab receives an empty
        // argument Bundle.
        return new ActionOnlyNavDirections(R.id.action_notificationsFragment_to_navigation_more);
    }

    /**
     * Returns the concrete class rather than NavDirections, so the caller can still change the
     * property id with setPropertyId before navigating.
     */
    @NonNull
    public static ActionNotificationsFragmentToPropertyDetailsFragment actionNotificationsFragmentToPropertyDetailsFragment(
            int propertyId) {
        return new ActionNotificationsFragmentToPropertyDetailsFragment(propertyId);
    }

    @NonNull
    public static NavDirections actionNotificationsFragmentToMyPropertiesFragment() {
        return new ActionOnlyNavDirections(R.id.action_notificationsFragment_to_myPropertiesFragment);
    }

    /**
     * A null message makes the constructor throw IllegalArgumentException before any instance is
     * returned. The two ids are taken as given, with no range check.
     */
    @NonNull
    public static ActionNotificationsFragmentToDealRequestDialog actionNotificationsFragmentToDealRequestDialog(
            @NonNull String message, int propertyId, int dealId) {
        return new ActionNotificationsFragmentToDealRequestDialog(message, propertyId, dealId);
    }

    /**
     * Argument order is direction, title, message. Both strings must be non-null or construction
     * throws.
     */
    @NonNull
    public static ActionNotificationsFragmentToExplanationDialog actionNotificationsFragmentToExplanationDialog(
            int direction, @NonNull String title, @NonNull String message) {
        return new ActionNotificationsFragmentToExplanationDialog(direction, title, message);
    }

    @NonNull
    public static NavDirections actionNotificationsFragmentToMyWalletFragment() {
        return new ActionOnlyNavDirections(R.id.action_notificationsFragment_to_myWalletFragment);
    }

    /**
     * inboxId is stored without checks, so zero or negative values reach the Bundle unchanged.
     */
    @NonNull
    public static ActionNotificationsFragmentToChatFragment actionNotificationsFragmentToChatFragment(
            int inboxId) {
        return new ActionNotificationsFragmentToChatFragment(inboxId);
    }

    @NonNull
    public static NavDirections actionNotificationsFragmentToDealsFragment() {
        return new ActionOnlyNavDirections(R.id.action_notificationsFragment_to_dealsFragment);
    }

    public static class ActionNotificationsFragmentToPropertyDetailsFragment implements NavDirections {
        /**
         * Raw map from Bundle key to boxed value. An int is autoboxed to Integer on put and
         * unboxed by the (int) casts in the getters. The key strings here must match the ones
         * written in getArguments.
         */
        private final HashMap arguments = new HashMap();

        /**
         * After construction the key is always present, so the containsKey checks below always
         * pass for this class and getPropertyId never unboxes a null.
         */
        private ActionNotificationsFragmentToPropertyDetailsFragment(int propertyId) {
            this.arguments.put("property_id", propertyId);
        }

        @NonNull
        public ActionNotificationsFragmentToPropertyDetailsFragment setPropertyId(int propertyId) {
            this.arguments.put("property_id", propertyId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on every call, so edits to the returned Bundle never flow back
            // into this action's map.
            Bundle __result = new Bundle();
            if (arguments.containsKey("property_id")) {
                int propertyId = (int) arguments.get("property_id");
                __result.putInt("property_id", propertyId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_notificationsFragment_to_propertyDetailsFragment;
        }

        @SuppressWarnings("unchecked")
        public int getPropertyId() {
            // The cast unboxes the stored Integer. It could throw NullPointerException only if the
            // key were missing, and the constructor rules that out.
            return (int) arguments.get("property_id");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Comparing getClass, rather than using instanceof, means an instance of a subclass is
            // never equal to this one.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionNotificationsFragmentToPropertyDetailsFragment that = (ActionNotificationsFragmentToPropertyDetailsFragment) object;
            // Presence is compared before value. For this class both sides always hold the key, so
            // the value check decides.
            if (arguments.containsKey("property_id") != that.arguments.containsKey("property_id")) {
                return false;
            }
            if (getPropertyId() != that.getPropertyId()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Worked example: propertyId 5 gives 31*1+5 = 36. The next step gives 31*36 = 1116,
            // plus the action id. The same property id under a different action therefore gets a
            // different hash.
            result = 31 * result + getPropertyId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNotificationsFragmentToPropertyDetailsFragment(actionId=" + getActionId() + "){"
                    + "propertyId=" + getPropertyId()
                    + "}";
        }
    }

    public static class ActionNotificationsFragmentToDealRequestDialog implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionNotificationsFragmentToDealRequestDialog(@NonNull String message, int propertyId, int dealId) {
            // The check runs before any put, so a null message leaves no partly filled map behind,
            // because no instance is ever returned.
            if (message == null) {
                throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("message", message);
            this.arguments.put("property_id", propertyId);
            // All three keys are set here, so getPropertyId and getDealId never unbox a missing
            // value.
            this.arguments.put("deal_id", dealId);
        }

        @NonNull
        public ActionNotificationsFragmentToDealRequestDialog setMessage(@NonNull String message) {
            if (message == null) {
                throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("message", message);
            return this;
        }

        @NonNull
        public ActionNotificationsFragmentToDealRequestDialog setPropertyId(int propertyId) {
            this.arguments.put("property_id", propertyId);
            return this;
        }

        @NonNull
        public ActionNotificationsFragmentToDealRequestDialog setDealId(int dealId) {
            this.arguments.put("deal_id", dealId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // The message goes in with putString and the ids with putInt, so the receiver must
            // read each key with the matching typed getter.
            Bundle __result = new Bundle();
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

        @Override
        public int getActionId() {
            return R.id.action_notificationsFragment_to_dealRequestDialog;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getMessage() {
            // Never null in practice, because the constructor and setMessage both reject null
            // before storing.
            return (String) arguments.get("message");
        }

        @SuppressWarnings("unchecked")
        public int getPropertyId() {
            return (int) arguments.get("property_id");
        }

        @SuppressWarnings("unchecked")
        public int getDealId() {
            return (int) arguments.get("deal_id");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionNotificationsFragmentToDealRequestDialog that = (ActionNotificationsFragmentToDealRequestDialog) object;
            if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
                return false;
            }
            // Every path that stores message rejects null, so getMessage is never null here and
            // the comparison always falls to String.equals.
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
            // The action id is compared last, after all arguments agree. It is a constant per
            // class, so for two instances of the same class it always matches.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Fields are combined in order: message hash, property id, deal id, action id. Each
            // step multiplies the running total by 31 before adding, and int overflow wraps around
            // without error.
            result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
            result = 31 * result + getPropertyId();
            result = 31 * result + getDealId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Renders the action id followed by every argument. For example, message "hi",
            // property 3 and deal 7 give ...){message=hi, propertyId=3, dealId=7}.
            return "ActionNotificationsFragmentToDealRequestDialog(actionId=" + getActionId() + "){"
                    + "message=" + getMessage()
                    + ", propertyId=" + getPropertyId()
                    + ", dealId=" + getDealId()
                    + "}";
        }
    }

    public static class ActionNotificationsFragmentToExplanationDialog implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionNotificationsFragmentToExplanationDialog(int direction, @NonNull String title, @NonNull String message) {
            // direction is stored before the title check. If title is null, the exception still
            // stops construction, so the partly filled map is discarded along with the object.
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
        public ActionNotificationsFragmentToExplanationDialog setDirection(int direction) {
            this.arguments.put("direction", direction);
            return this;
        }

        @NonNull
        public ActionNotificationsFragmentToExplanationDialog setTitle(@NonNull String title) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
            return this;
        }

        @NonNull
        public ActionNotificationsFragmentToExplanationDialog setMessage(@NonNull String message) {
            if (message == null) {
                throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("message", message);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Every call copies all three stored values. Because the constructor set them all, the
            // resulting Bundle always carries direction, title and message.
            Bundle __result = new Bundle();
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

        @Override
        public int getActionId() {
            return R.id.action_notificationsFragment_to_explanationDialog;
        }

        @SuppressWarnings("unchecked")
        public int getDirection() {
            // Unboxes the stored Integer. The key is always present, so this cannot meet a null.
            return (int) arguments.get("direction");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getTitle() {
            return (String) arguments.get("title");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getMessage() {
            return (String) arguments.get("message");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionNotificationsFragmentToExplanationDialog that = (ActionNotificationsFragmentToExplanationDialog) object;
            // Fields are checked in turn, presence then value. The first mismatch returns false
            // without looking at the later fields.
            if (arguments.containsKey("direction") != that.arguments.containsKey("direction")) {
                return false;
            }
            if (getDirection() != that.getDirection()) {
                return false;
            }
            if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            // title, like message, can never be stored as null, so only the equals branch of this
            // test is ever taken.
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
                return false;
            }
            if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Worked example for the start of the chain: direction 2 gives 31*1+2 = 33. The next
            // step gives 33*31 = 1023, plus the title's hash, and so on through message and the
            // action id.
            result = 31 * result + getDirection();
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Strings are concatenated as stored, so a long message appears in full in logs that
            // print this action.
            return "ActionNotificationsFragmentToExplanationDialog(actionId=" + getActionId() + "){"
                    + "direction=" + getDirection()
                    + ", title=" + getTitle()
                    + ", message=" + getMessage()
                    + "}";
        }
    }

    public static class ActionNotificationsFragmentToChatFragment implements NavDirections {
        /**
         * Uses the same scheme as the other argument classes, with the single key inbox_id.
         */
        private final HashMap arguments = new HashMap();

        private ActionNotificationsFragmentToChatFragment(int inboxId) {
            this.arguments.put("inbox_id", inboxId);
        }

        @NonNull
        public ActionNotificationsFragmentToChatFragment setInboxId(int inboxId) {
            // Replaces the id on this instance and returns it for chaining. An action already
            // added to a hash-based collection will then hash differently.
            this.arguments.put("inbox_id", inboxId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Always true here, because the constructor stores inbox_id, so the Bundle always
            // carries the key.
            if (arguments.containsKey("inbox_id")) {
                int inboxId = (int) arguments.get("inbox_id");
                __result.putInt("inbox_id", inboxId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_notificationsFragment_to_chatFragment;
        }

        @SuppressWarnings("unchecked")
        public int getInboxId() {
            return (int) arguments.get("inbox_id");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionNotificationsFragmentToChatFragment that = (ActionNotificationsFragmentToChatFragment) object;
            // The presence check always agrees between two instances of this class. Equality
            // therefore depends on the inbox id and the action id alone.
            if (arguments.containsKey("inbox_id") != that.arguments.containsKey("inbox_id")) {
                return false;
            }
            if (getInboxId() != that.getInboxId()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Worked example: inboxId 12 gives 31*1+12 = 43. The next step gives 43*31 = 1333,
            // plus the action id.
            result = 31 * result + getInboxId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNotificationsFragmentToChatFragment(actionId=" + getActionId() + "){"
                    + "inboxId=" + getInboxId()
                    + "}";
        }
    }
}
