/*
 * Supplies the navigation directions that leave the payment screen. Two actions carry no arguments
 * and are wrapped in ActionOnlyNavDirections with just their action id. The action to property
 * details carries a property id in its own NavDirections class, which the navigation controller
 * reads through getActionId and getArguments. The outer class offers only static factories and
 * cannot be instantiated.
 */
package com.lormetia.escan.ui.wallet;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lormetia.escan.R;

import java.util.HashMap;

public class MakePaymentFragmentDirections {
    private MakePaymentFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionMakePaymentFragmentToChooseTopupAmountDialog() {
        return new ActionOnlyNavDirections(R.id.action_makePaymentFragment_to_chooseTopupAmountDialog);
    }

    @NonNull
    public static NavDirections actionMakePaymentFragmentToMyPropertiesFragment() {
        return new ActionOnlyNavDirections(R.id.action_makePaymentFragment_to_myPropertiesFragment);
    }

    /**
     * The target class's constructor is private, so this factory is the way in, and it guarantees
     * property_id is set.
     */
    @NonNull
    public static MakePaymentFragmentDirections.ActionMakePaymentFragmentToPropertyDetailsFragment actionMakePaymentFragmentToPropertyDetailsFragment(
            int propertyId) {
        return new MakePaymentFragmentDirections.ActionMakePaymentFragmentToPropertyDetailsFragment(propertyId);
    }

    public static class ActionMakePaymentFragmentToPropertyDetailsFragment implements NavDirections {
        /**
         * Holds the single property_id entry as a boxed Integer.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionMakePaymentFragmentToPropertyDetailsFragment(int propertyId) {
            this.arguments.put("property_id", propertyId);
        }

        /**
         * Overwrites the id and returns this object so calls can be chained before navigating.
         */
        @NonNull
        @SuppressWarnings("unchecked")
        public MakePaymentFragmentDirections.ActionMakePaymentFragmentToPropertyDetailsFragment setPropertyId(
                int propertyId) {
            this.arguments.put("property_id", propertyId);
            return this;
        }

        /**
         * Builds a fresh Bundle on each call, so changes to the returned Bundle do not reach this
         * object. The key name must match the one the destination reads.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("property_id")) {
                int propertyId = (int) arguments.get("property_id");
                __result.putInt("property_id", propertyId);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public int getPropertyId() {
            return (int) arguments.get("property_id");
        }

        @Override
        public int getActionId() {
            return R.id.action_makePaymentFragment_to_propertyDetailsFragment;
        }

        /**
         * Equal only for the same class, the same presence of property_id and the same id. The
         * action id is fixed for this class, so its check agrees whenever the class check has
         * passed.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            MakePaymentFragmentDirections.ActionMakePaymentFragmentToPropertyDetailsFragment that = (MakePaymentFragmentDirections.ActionMakePaymentFragmentToPropertyDetailsFragment) object;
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

        /**
         * For example, propertyId 7 gives 31*1+7=38, and the action id is then folded in as
         * 31*38+actionId.
         */
        @Override
        public int hashCode() {
            int __result = 1;
            __result = 31 * __result + getPropertyId();
            __result = 31 * __result + getActionId();
            return __result;
        }

        @Override
        public String toString() {
            return "ActionMakePaymentFragmentToPropertyDetailsFragment(actionId=" + getActionId() + "){"
                    + "propertyId=" + getPropertyId()
                    + "}";
        }
    }
}
