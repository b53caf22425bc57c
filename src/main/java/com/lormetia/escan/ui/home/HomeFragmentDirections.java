/*
 * Builds the NavDirections for each action that leaves the home search screen. Argument-free
 * actions wrap an action id in ActionOnlyNavDirections. The property-details and chat actions use
 * nested classes that keep their int argument in a map under a string key, copy it into a Bundle
 * in getArguments, and compare and hash on that argument and the action id. Callers get an
 * instance from the static factory, may replace the argument with the chainable setter, and hand
 * it to a NavController.
 */
package com.lormetia.escan.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lormetia.escan.R;

import java.util.HashMap;

public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationSearchToFilterDialog() {
    return new ActionOnlyNavDirections(R.id.action_navigation_search_to_filterDialog);
  }

  /**
   * The property id is required here because the nested class's constructor is private.
   */
  @NonNull
  public static ActionNavigationSearchToPropertyDetailsSheetFragment actionNavigationSearchToPropertyDetailsSheetFragment(
      int propertyId) {
    return new ActionNavigationSearchToPropertyDetailsSheetFragment(propertyId);
  }

  @NonNull
  public static NavDirections actionNavigationSearchToUnitTypesDialogFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_search_to_unitTypesDialogFragment);
  }

  @NonNull
  public static ActionNavigationSearchToChatFragment actionNavigationSearchToChatFragment(
      int inboxId) {
    return new ActionNavigationSearchToChatFragment(inboxId);
  }

  @NonNull
  public static NavDirections actionNavigationSearchToHomeFragmentList() {
    return new ActionOnlyNavDirections(R.id.action_navigation_search_to_homeFragmentList);
  }

  public static class ActionNavigationSearchToPropertyDetailsSheetFragment implements NavDirections {
    /**
     * Maps the argument name to its boxed value; the constructor stores "property_id", so the
     * getter and getArguments find it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationSearchToPropertyDetailsSheetFragment(int propertyId) {
      this.arguments.put("property_id", propertyId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNavigationSearchToPropertyDetailsSheetFragment setPropertyId(int propertyId) {
      // Overwrites the same key and returns this so calls chain, e.g. a factory call with 5
      // followed by setPropertyId(7) yields a bundle holding property_id 7.
      this.arguments.put("property_id", propertyId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing the returned bundle never alters this
      // action.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("property_id")) {
        int propertyId = (int) arguments.get("property_id");
        __outArguments.putInt("property_id", propertyId);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      // The same fixed action id for every instance, whatever the property id.
      return R.id.action_navigation_search_to_propertyDetailsSheetFragment;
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
      ActionNavigationSearchToPropertyDetailsSheetFragment that = (ActionNavigationSearchToPropertyDetailsSheetFragment) object;
      // Presence of the key is compared before the values, so the value comparison below runs only
      // when both sides agree on it.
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
      // Combines property id, then action id, with multiplier 31; e.g. id 5 gives (31·1+5)·31 =
      // 1116, plus the action id, with int overflow wrapping.
      result = 31 * result + getPropertyId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and property id for logging and debugging.
      return "ActionNavigationSearchToPropertyDetailsSheetFragment(actionId=" + getActionId() + "){"
          + "propertyId=" + getPropertyId()
          + "}";
    }
  }

  public static class ActionNavigationSearchToChatFragment implements NavDirections {
    /**
     * Holds the single "inbox_id" entry, set in the constructor and replaced by setInboxId.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationSearchToChatFragment(int inbox_id) {
      this.arguments.put("inbox_id", inbox_id);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNavigationSearchToChatFragment setInboxId(int inbox_id) {
      // Replaces the stored inbox id and returns this so the call can follow the factory call.
      this.arguments.put("inbox_id", inbox_id);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The inbox id is copied into a new Bundle under the key "inbox_id" on each call.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("inbox_id")) {
        int inbox_id = (int) arguments.get("inbox_id");
        __outArguments.putInt("inbox_id", inbox_id);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_search_to_chatFragment;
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
      ActionNavigationSearchToChatFragment that = (ActionNavigationSearchToChatFragment) object;
      if (arguments.containsKey("inbox_id") != that.arguments.containsKey("inbox_id")) {
        return false;
      }
      // Two chat actions are equal only when both inbox id and action id match.
      if (getInboxId() != that.getInboxId()) {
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
      // Same 31-based mix as the property action: inbox id 3 gives (31+3)·31 = 1054 before the
      // action id is added.
      result = 31 * result + getInboxId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationSearchToChatFragment(actionId=" + getActionId() + "){"
          + "inboxId=" + getInboxId()
          + "}";
    }
  }
}
