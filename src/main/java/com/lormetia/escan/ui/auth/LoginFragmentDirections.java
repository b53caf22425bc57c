/*
 * Supplies the two argument-free navigation actions that leave the login screen, one to sign-up
 * and one to the forget-password dialog, each wrapping only its action id.
 */
package com.lormetia.escan.ui.auth;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lormetia.escan.R;

public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLoginFragmentToSignupFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_signupFragment);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToForgetPasswordDialog() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_forgetPasswordDialog);
  }
}
