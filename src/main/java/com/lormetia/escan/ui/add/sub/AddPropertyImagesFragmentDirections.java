/*
 * Builds the navigation actions that leave the images screen. One goes to the plans screen and
 * carries the property id, plan id and listing type as int arguments; the other goes to the image
 * chooser dialog and carries none. The action with arguments keeps its values in a map under the
 * same keys it writes into the Bundle, so the destination reads them as property_id,
 * property_plan_id and listing_type.
 */
package com.lormetia.escan.ui.add.sub;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lormetia.escan.R;

import java.util.HashMap;

public class AddPropertyImagesFragmentDirections {
  /**
   * Private, so actions are obtained only through the static factories.
   */
  private AddPropertyImagesFragmentDirections() {
  }

  @NonNull
  public static ActionAddPropertyImagesFragmentToPlansFragment actionAddPropertyImagesFragmentToPlansFragment(
      int propertyId, int propertyPlanId, int listingType) {
    return new ActionAddPropertyImagesFragmentToPlansFragment(propertyId, propertyPlanId, listingType);
  }

  @NonNull
  public static NavDirections actionAddPropertyImagesFragmentToImageChooserDialog() {
    // This action carries no arguments, so it needs no class of its own.
    return new ActionOnlyNavDirections(R.id.action_addPropertyImagesFragment_to_imageChooserDialog);
  }

  public static class ActionAddPropertyImagesFragmentToPlansFragment implements NavDirections {
    /**
     * The constructor puts all three keys and nothing removes them, so every instance holds all
     * three, and the getters' casts to int always find an Integer.
     */
    private final HashMap arguments = new HashMap();

    private ActionAddPropertyImagesFragmentToPlansFragment(int propertyId, int propertyPlanId,
        int listingType) {
      this.arguments.put("property_id", propertyId);
      this.arguments.put("property_plan_id", propertyPlanId);
      this.arguments.put("listing_type", listingType);
    }

    @NonNull
    public ActionAddPropertyImagesFragmentToPlansFragment setPropertyId(int propertyId) {
      this.arguments.put("property_id", propertyId);
      return this;
    }

    @NonNull
    public ActionAddPropertyImagesFragmentToPlansFragment setPropertyPlanId(int propertyPlanId) {
      this.arguments.put("property_plan_id", propertyPlanId);
      return this;
    }

    @NonNull
    public ActionAddPropertyImagesFragmentToPlansFragment setListingType(int listingType) {
      this.arguments.put("listing_type", listingType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each key present in the map is copied as an int under the same name; since all three are
      // always present, the Bundle always holds three ints.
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
    public int getActionId() {
      return R.id.action_addPropertyImagesFragment_to_plansFragment;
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
      ActionAddPropertyImagesFragmentToPlansFragment that = (ActionAddPropertyImagesFragmentToPlansFragment) object;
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
      // Folds the values in with multiplier 31. For example, property id 5, plan id 2 and listing
      // type 1 give 36, then 1118, then 34659, and then 1074429 plus the action id.
      int result = 1;
      result = 31 * result + getPropertyId();
      result = 31 * result + getPropertyPlanId();
      result = 31 * result + getListingType();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAddPropertyImagesFragmentToPlansFragment(actionId=" + getActionId() + "){"
          + "propertyId=" + getPropertyId()
          + ", propertyPlanId=" + getPropertyPlanId()
          + ", listingType=" + getListingType()
          + "}";
    }
  }
}
