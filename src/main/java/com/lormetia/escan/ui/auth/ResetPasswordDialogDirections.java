/*
 * Provides the navigation action from the reset-password sheet to the login screen; the action
 * carries no arguments.
 */
package com.lormetia.escan.ui.auth;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lormetia.escan.R;

public class ResetPasswordDialogDirections {
  private ResetPasswordDialogDirections() {
  }

  @NonNull
  public static NavDirections actionDialogResetPasswordToLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_dialog_reset_password_to_loginFragment);
  }
}
