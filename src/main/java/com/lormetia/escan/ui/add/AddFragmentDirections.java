/*
 * Holds the navigation actions that leave the add screen, each wrapping a fixed action ID in
 * ActionOnlyNavDirections with no arguments.
 */
package com.lormetia.escan.ui.add;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lormetia.escan.R;

public class AddFragmentDirections {
  /**
   * Private constructor: only the static factories are used.
   */
  private AddFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationAddToLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_add_to_loginFragment);
  }

  @NonNull
  public static NavDirections actionNavigationAddToChooseUnitTypeFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_add_to_chooseUnitTypeFragment);
  }
}
