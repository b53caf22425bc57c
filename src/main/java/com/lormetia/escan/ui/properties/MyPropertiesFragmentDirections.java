/*
 * Builds the navigation requests that leave the my-properties screen. Each static factory returns
 * a NavDirections whose getActionId names the action resource and whose getArguments carries the
 * values the destination reads. The more and unit-type actions carry no arguments and use
 * ActionOnlyNavDirections. The property-details and plans actions use nested classes that keep
 * their int arguments in a HashMap under fixed string keys, which the destination must read back,
 * as PropertyDetailsFragmentArgs.fromBundle does with property_id. The constructor fills the map,
 * and the chained setters can change it before the object is handed to navigation.
 */
package com.lormetia.escan.ui.properties;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lormetia.escan.R;

import java.util.HashMap;

/**
 * Only static factories are exposed; the private constructor keeps this holder from being
 * instantiated.
 */
public class MyPropertiesFragmentDirections {
    private MyPropertiesFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionMyPropertiesFragmentToNavigationMore() {
        return new ActionOnlyNavDirections(R.id.action_myPropertiesFragment_to_navigation_more);
    }

    /**
     * The property id is required, so it is a factory parameter, and the returned object can still
     * be changed with setPropertyId before navigating.
     */
    @NonNull
    public static ActionMyPropertiesFragmentToPropertyDetailsFragment
    actionMyPropertiesFragmentToPropertyDetailsFragment(int propertyId) {
        return new ActionMyPropertiesFragmentToPropertyDetailsFragment(propertyId);
    }

    /**
     * All three values are ints in the order property, plan, listing type, so swapping two
     * arguments at a call site still compiles but sends the wrong values.
     */
    @NonNull
    public static ActionMyPropertiesFragmentToPlansFragment
    actionMyPropertiesFragmentToPlansFragment(int propertyId, int propertyPlanId,
            int listingType) {
        return new ActionMyPropertiesFragmentToPlansFragment(propertyId, propertyPlanId,
                listingType);
    }

    @NonNull
    public static NavDirections actionMyPropertiesFragmentToChooseUnitTypeFragment() {
        return new ActionOnlyNavDirections(
                R.id.action_myPropertiesFragment_to_chooseUnitTypeFragment);
    }

    public static class ActionMyPropertiesFragmentToPropertyDetailsFragment implements NavDirections {
        /**
         * Raw map from argument key to boxed Integer; the constructor sets every key, so the
         * getters' unboxing casts always find a value.
         */
        private final HashMap arguments = new HashMap();

        private ActionMyPropertiesFragmentToPropertyDetailsFragment(int propertyId) {
            arguments.put("property_id", propertyId);
        }

        @NonNull
        public ActionMyPropertiesFragmentToPropertyDetailsFragment setPropertyId(int propertyId) {
            arguments.put("property_id", propertyId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, copying property_id as an int under the same
            // key the details screen reads with fromBundle.
            Bundle __result = new Bundle();
            if (arguments.containsKey("property_id")) {
                int propertyId = (int) arguments.get("property_id");
                __result.putInt("property_id", propertyId);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_myPropertiesFragment_to_propertyDetailsFragment;
        }

        @SuppressWarnings("unchecked")
        public int getPropertyId() {
            // The cast unboxes the stored Integer and relies on the constructor having put
            // property_id.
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
            ActionMyPropertiesFragmentToPropertyDetailsFragment that =
                    (ActionMyPropertiesFragmentToPropertyDetailsFragment) object;
            // Key presence is compared first, then the value, then the action id, so two instances
            // are equal only when they target the same action with the same id.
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
            // Uses the 31-multiplier combination: for propertyId 5 the steps give 36, then 31 * 36
            // = 1116 plus the action id.
            int result = 1;
            result = 31 * result + getPropertyId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMyPropertiesFragmentToPropertyDetailsFragment(actionId=" +
                    getActionId() + "){" +
                    "propertyId=" + getPropertyId() +
                    "}";
        }
    }

    /**
     * Same map-backed pattern as the details action, with three required ints that the plans
     * screen reads under property_id, property_plan_id and listing_type.
     */
    public static class ActionMyPropertiesFragmentToPlansFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionMyPropertiesFragmentToPlansFragment(int propertyId, int propertyPlanId,
                int listingType) {
            arguments.put("property_id", propertyId);
            arguments.put("property_plan_id", propertyPlanId);
            arguments.put("listing_type", listingType);
        }

        @NonNull
        public ActionMyPropertiesFragmentToPlansFragment setPropertyId(int propertyId) {
            arguments.put("property_id", propertyId);
            return this;
        }

        @NonNull
        public ActionMyPropertiesFragmentToPlansFragment setPropertyPlanId(int propertyPlanId) {
            arguments.put("property_plan_id", propertyPlanId);
            return this;
        }

        @NonNull
        public ActionMyPropertiesFragmentToPlansFragment setListingType(int listingType) {
            arguments.put("listing_type", listingType);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // The constructor sets all three keys and nothing removes them, so the Bundle always
            // carries all three ints.
            Bundle __result = new Bundle();
            if (arguments.containsKey("property_id")) {
                int propertyId = (int) arguments.get("property_id");
                __result.putInt("property_id", propertyId);
            }
            if (arguments.containsKey("property_plan_id")) {
                int propertyPlanId = (int) arguments.get("property_plan_id");
                __result.putInt("property_plan_id", propertyPlanId);
            }
            if (arguments.containsKey("listing_type")) {
                int listingType = (int) arguments.get("listing_type");
                __result.putInt("listing_type", listingType);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_myPropertiesFragment_to_plansFragment;
        }

        @SuppressWarnings("unchecked")
        public int getPropertyId() {
            return (int) arguments.get("property_id");
        }

        @SuppressWarnings("unchecked")
        public int getPropertyPlanId() {
            return (int) arguments.get("property_plan_id");
        }

        @SuppressWarnings("unchecked")
        public int getListingType() {
            return (int) arguments.get("listing_type");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionMyPropertiesFragmentToPlansFragment that =
                    (ActionMyPropertiesFragmentToPlansFragment) object;
            // Each argument is checked for presence and then value, in constructor order, with the
            // action id last; the first mismatch returns false.
            if (arguments.containsKey("property_id") != that.arguments.containsKey("property_id")) {
                return false;
            }
            if (getPropertyId() != that.getPropertyId()) {
                return false;
            }
            if (arguments.containsKey("property_plan_id") != that.arguments.containsKey("property_plan_id")) {
                return false;
            }
            if (getPropertyPlanId() != that.getPropertyPlanId()) {
                return false;
            }
            if (arguments.containsKey("listing_type") != that.arguments.containsKey("listing_type")) {
                return false;
            }
            if (getListingType() != that.getListingType()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the four ints in order: for property 2, plan 3 and listing type 1 the steps
            // give 33, 1026, 31807, then 986017 plus the action id.
            int result = 1;
            result = 31 * result + getPropertyId();
            result = 31 * result + getPropertyPlanId();
            result = 31 * result + getListingType();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMyPropertiesFragmentToPlansFragment(actionId=" +
                    getActionId() + "){" +
                    "propertyId=" + getPropertyId() +
                    ", propertyPlanId=" + getPropertyPlanId() +
                    ", listingType=" + getListingType() +
                    "}";
        }
    }
}
