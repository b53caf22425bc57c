/*
 * Builds the navigation action from the contact screen to the support screen; the private
 * constructor leaves only the static factory.
 */
package com.lormetia.escan.ui.settings;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lormetia.escan.R;

public class ContactUsFragmentDirections {
  private ContactUsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionContactUsFragmentToSupportFragment() {
    return new ActionOnlyNavDirections(R.id.action_contactUsFragment_to_supportFragment);
  }
}
