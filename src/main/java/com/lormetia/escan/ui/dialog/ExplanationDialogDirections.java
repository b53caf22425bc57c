/*
 * Supplies the two navigation actions that leave the explanation sheet, each an argument-free
 * NavDirections built around a fixed action id.
 */
package com.lormetia.escan.ui.dialog;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lormetia.escan.R;

public class ExplanationDialogDirections {
  /**
   * Private so the class is reached only through its static factories.
   */
  private ExplanationDialogDirections() {
  }

  @NonNull
  public static NavDirections actionExplanationDialogToSupportFragment() {
    return new ActionOnlyNavDirections(R.id.action_explanationDialog_to_supportFragment);
  }

  @NonNull
  public static NavDirections actionExplanationDialogToMyPropertiesFragment() {
    return new ActionOnlyNavDirections(R.id.action_explanationDialog_to_myPropertiesFragment);
  }
}
