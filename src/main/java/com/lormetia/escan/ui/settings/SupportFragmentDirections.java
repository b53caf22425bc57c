/*
 * Builds the navigation request that moves from the support screen to an explanation dialog,
 * carrying an int direction plus non-null title and message strings. Both constructors are
 * private, so from outside this class the static factory is the only way to get an action. The
 * setters on the returned action can replace any of the three values before it is handed to a
 * navigation controller. The controller then uses getActionId to find the destination and
 * getArguments to get a Bundle keyed "direction", "title" and "message".
 */
package com.lormetia.escan.ui.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lormetia.escan.R;

import java.util.HashMap;

public class SupportFragmentDirections {
    /**
     * Private, so the outer class is never instantiated and serves only as a holder for the
     * factory method.
     */
    private SupportFragmentDirections() {
    }

    /**
     * Passes the three values straight to the private constructor; a null title or message makes
     * that constructor throw IllegalArgumentException instead of returning an action.
     */
    @NonNull
    public static ActionSupportFragmentToExplanationDialog actionSupportFragmentToExplanationDialog(int direction, @NonNull String title, @NonNull String message) {
        return new ActionSupportFragmentToExplanationDialog(direction, title, message);
    }

    public static class ActionSupportFragmentToExplanationDialog implements NavDirections {
        /**
         * Raw map from argument name to boxed value; every read casts back to Integer or String,
         * so a key written here must match the key and type used in getArguments and the getters.
         */
        private final HashMap arguments = new HashMap();

        private ActionSupportFragmentToExplanationDialog(int direction, @NonNull String title, @NonNull String message) {
            // Direction goes in before the null checks, but a throw below discards the whole
            // object, so no half-filled action is ever returned.
            this.arguments.put("direction", direction);
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("title", title);
                if (message == null) {
                    throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("message", message);
                }
            }
        }

        @NonNull
        public ActionSupportFragmentToExplanationDialog setDirection(int direction) {
            this.arguments.put("direction", direction);
            return this;
        }

        @NonNull
        public ActionSupportFragmentToExplanationDialog setTitle(@NonNull String title) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("title", title);
                return this;
            }
        }

        @NonNull
        public ActionSupportFragmentToExplanationDialog setMessage(@NonNull String message) {
            if (message == null) {
                throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("message", message);
                return this;
            }
        }

        /**
         * Copies each stored entry into a fresh Bundle, unboxing direction to a plain int; a key
         * absent from the map is left out. The constructor puts all three keys and no method
         * removes one, so every Bundle built here has all three.
         */
        @SuppressLint("RestrictedApi")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("direction")) {
                int direction = (Integer) this.arguments.get("direction");
                __result.putInt("direction", direction);
            }

            if (this.arguments.containsKey("title")) {
                String title = (String) this.arguments.get("title");
                __result.putString("title", title);
            }

            if (this.arguments.containsKey("message")) {
                String message = (String) this.arguments.get("message");
                __result.putString("message", message);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_supportFragment_to_explanationDialog;
        }

        public int getDirection() {
            return (Integer) this.arguments.get("direction");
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
            } else if (object != null && this.getClass() == object.getClass()) {
                SupportFragmentDirections.ActionSupportFragmentToExplanationDialog that = (SupportFragmentDirections.ActionSupportFragmentToExplanationDialog) object;
                if (this.arguments.containsKey("direction") != that.arguments.containsKey("direction")) {
                    return false;
                } else if (this.getDirection() != that.getDirection()) {
                    return false;
                } else if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                    return false;
                } else if (this.getTitle() != null ? !this.getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                    return false;
                } else if (this.arguments.containsKey("message") != that.arguments.containsKey("message")) {
                    return false;
                } else if (this.getMessage() != null ? !this.getMessage().equals(that.getMessage()) : that.getMessage() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + this.getDirection();
            result = 31 * result + (this.getTitle() != null ? this.getTitle().hashCode() : 0);
            result = 31 * result + (this.getMessage() != null ? this.getMessage().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionSupportFragmentToExplanationDialog(actionId=" + this.getActionId() + "){direction=" + this.getDirection() + ", title=" + this.getTitle() + ", message=" + this.getMessage() + "}";
        }
    }
}
