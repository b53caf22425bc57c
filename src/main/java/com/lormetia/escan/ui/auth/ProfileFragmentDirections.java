/*
 * Supplies two argument-free navigation actions from the profile screen, to the update-password
 * dialog and to the image chooser dialog, each holding only its action id.
 */
package com.lormetia.escan.ui.auth;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lormetia.escan.R;

public class ProfileFragmentDirections {
  private ProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionProfileFragmentToUpdatePasswordDialog() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_updatePasswordDialog);
  }

  @NonNull
  public static NavDirections actionProfileFragmentToImageChooserDialog() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_imageChooserDialog);
  }
}
