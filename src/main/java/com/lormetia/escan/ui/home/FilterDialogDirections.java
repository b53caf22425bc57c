/*
 * Provides the one argument-free navigation action from the filter dialog to the unit types
 * dialog, wrapping its fixed action id.
 */
package com.lormetia.escan.ui.home;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lormetia.escan.R;

public class FilterDialogDirections {
  private FilterDialogDirections() {
  }

  @NonNull
  public static NavDirections actionFilterDialogToUnitTypesDialogFragment() {
    return new ActionOnlyNavDirections(R.id.action_filterDialog_to_unitTypesDialogFragment);
  }
}
