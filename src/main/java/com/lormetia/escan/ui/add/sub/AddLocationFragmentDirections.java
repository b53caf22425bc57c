/*
 * Gives the navigation action from the add-location screen to the property-details screen, with no
 * arguments.
 */
package com.lormetia.escan.ui.add.sub;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lormetia.escan.R;

public class AddLocationFragmentDirections {
  /**
   * Private, so the class offers only its static factory.
   */
  private AddLocationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAddLocationFragmentToAddPropertyDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_addLocationFragment_to_addPropertyDetailsFragment);
  }
}
