/*
 * Supplies the single navigation action from the listing type screen to the basic info screen. It
 * carries no arguments, and the private constructor leaves only the static factory.
 */
package com.lormetia.escan.ui.add.sub;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lormetia.escan.R;

public class ChooseMainListingTypeFragmentDirections {
  private ChooseMainListingTypeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChooseMainListingFragmentToAddBasicInfoFragment() {
    return new ActionOnlyNavDirections(R.id.action_chooseMainListingFragment_to_addBasicInfoFragment);
  }
}
