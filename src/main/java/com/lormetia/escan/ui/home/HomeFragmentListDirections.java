/*
 * Navigation actions out of the property list screen: three argument-free actions wrapped in
 * ActionOnlyNavDirections and one to property details that carries an int "property_id". The
 * details action keeps its arguments in a map, copies them into a fresh Bundle on request, and
 * compares by property id and action id.
 */
package com.lormetia.escan.ui.home;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lormetia.escan.R;

import java.util.HashMap;

public class HomeFragmentListDirections {
  private HomeFragmentListDirections() {
  }

  public static NavDirections actionHomeFragmentListToFilterDialog() {
    return new ActionOnlyNavDirections(R.id.action_homeFragmentList_to_filterDialog);
  }

  public static ActionHomeFragmentListToPropertyDetailsFragment actionHomeFragmentListToPropertyDetailsFragment(
      int propertyId) {
    return new ActionHomeFragmentListToPropertyDetailsFragment(propertyId);
  }

  public static NavDirections actionHomeFragmentListToUnitTypesDialogFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragmentList_to_unitTypesDialogFragment);
  }

  public static NavDirections actionHomeFragmentListToNavigationSearch() {
    return new ActionOnlyNavDirections(R.id.action_homeFragmentList_to_navigation_search);
  }

  public static class ActionHomeFragmentListToPropertyDetailsFragment implements NavDirections {
    /**
     * Raw map of arguments by name; the only constructor always puts "property_id", so the key is
     * present.
     */
    private final HashMap arguments = new HashMap();

    private ActionHomeFragmentListToPropertyDetailsFragment(int propertyId) {
      this.arguments.put("property_id", propertyId);
    }

    /**
     * Replaces the id and returns this so calls can be chained.
     */
    public ActionHomeFragmentListToPropertyDetailsFragment setPropertyId(int propertyId) {
      this.arguments.put("property_id", propertyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("property_id")) {
        int propertyId = (int) arguments.get("property_id");
        __result.putInt("property_id", propertyId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragmentList_to_propertyDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    public int getPropertyId() {
      // Unboxes the stored Integer; the constructor ensures the key exists.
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
      ActionHomeFragmentListToPropertyDetailsFragment that = (ActionHomeFragmentListToPropertyDetailsFragment) object;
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
      // For property id 7 and action id A: 31·1+7 = 38, then 31·38+A = 1178+A.
      int result = 1;
      result = 31 * result + getPropertyId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentListToPropertyDetailsFragment(actionId=" + getActionId() + "){"
          + "propertyId=" + getPropertyId()
          + "}";
    }
  }
}
