/*
 * Builds the navigation action from the unit type screen to the main listing screen as directions
 * that hold only the action id.
 */
package com.lormetia.escan.ui.add.sub;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lormetia.escan.R;

/**
 * The only action out of the unit type screen, and it carries no arguments.
 */
public class ChooseUnitTypeFragmentDirections {
  /**
   * Only static factories live here, so no instance is ever made.
   */
  private ChooseUnitTypeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChooseUnitTypeFragmentToChooseMainListingFragment() {
    return new ActionOnlyNavDirections(R.id.action_chooseUnitTypeFragment_to_chooseMainListingFragment);
  }
}
