/*
 * Provides the single navigation action from the basic-info step to the location step, as
 * directions with no arguments built from a fixed action ID.
 */
package com.lormetia.escan.ui.add.sub;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lormetia.escan.R;

public class AddBasicInfoFragmentDirections {
  private AddBasicInfoFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAddBasicInfoFragmentToAddLocationFragment() {
    return new ActionOnlyNavDirections(R.id.action_addBasicInfoFragment_to_addLocationFragment);
  }
}
