/*
 * Builds the navigation actions that leave the credit card payment screen. The my-properties and
 * my-wallet actions carry no arguments and wrap only an action id in ActionOnlyNavDirections. The
 * property-details action also carries a property_id, which is kept in a map and copied into a new
 * Bundle when the navigation library asks for the arguments.
 */
package com.lormetia.escan.ui.wallet;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lormetia.escan.R;

import java.util.HashMap;

public class MakeCreditCardPaymentFragmentDirections {
    /**
     * Private so the class only serves as a holder for its static factories.
     */
    private MakeCreditCardPaymentFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionMakeCreditCardPaymentFragmentToMyPropertiesFragment() {
        return new ActionOnlyNavDirections(R.id.action_makeCreditCardPaymentFragment_to_myPropertiesFragment);
    }

    @NonNull
    public static ActionMakeCreditCardPaymentFragmentToPropertyDetailsFragment actionMakeCreditCardPaymentFragmentToPropertyDetailsFragment(
            int propertyId) {
        return new ActionMakeCreditCardPaymentFragmentToPropertyDetailsFragment(propertyId);
    }

    @NonNull
    public static NavDirections actionMakeCreditCardPaymentFragmentToMyWalletFragment() {
        return new ActionOnlyNavDirections(R.id.action_makeCreditCardPaymentFragment_to_myWalletFragment);
    }

    public static class ActionMakeCreditCardPaymentFragmentToPropertyDetailsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Private so the action is created only through the static factory, which always supplies
         * a property id.
         */
        private ActionMakeCreditCardPaymentFragmentToPropertyDetailsFragment(int propertyId) {
            this.arguments.put("property_id", propertyId);
        }

        @NonNull
        public ActionMakeCreditCardPaymentFragmentToPropertyDetailsFragment setPropertyId(
                int propertyId) {
            this.arguments.put("property_id", propertyId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            // Builds a new Bundle on each call; property_id is always present because the
            // constructor sets it.
            Bundle __result = new Bundle();
            if (arguments.containsKey("property_id")) {
                int propertyId = (int) arguments.get("property_id");
                __result.putInt("property_id", propertyId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_makeCreditCardPaymentFragment_to_propertyDetailsFragment;
        }

        @SuppressWarnings("unchecked")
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
            ActionMakeCreditCardPaymentFragmentToPropertyDetailsFragment that = (ActionMakeCreditCardPaymentFragmentToPropertyDetailsFragment) object;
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
            // Hashes property_id and then the action id with the multiplier 31, the same fields
            // equals compares.
            int result = 1;
            result = 31 * result + getPropertyId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMakeCreditCardPaymentFragmentToPropertyDetailsFragment(actionId=" + getActionId() + "){"
                    + "propertyId=" + getPropertyId()
                    + "}";
        }
    }
}
