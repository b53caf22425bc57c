/*
 * Supplies the navigation actions that leave the more screen, each as a static factory returning
 * an ActionOnlyNavDirections for one action id from the navigation resources. None of the actions
 * carry arguments, so each call just wraps the id. MoreFragment passes the results to
 * NavController.navigate from its menu listeners, and uses the self action after logout.
 */
package com.lormetia.escan.ui.more;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lormetia.escan.R;

public class MoreFragmentDirections {
  /**
   * Private so the class is used only through its static factories.
   */
  private MoreFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationMoreToLoginFragment() {
    // Returns a new directions object on every call, holding only the action id.
    return new ActionOnlyNavDirections(R.id.action_navigation_more_to_loginFragment);
  }

  @NonNull
  public static NavDirections actionNavigationMoreToMyWalletFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_more_to_myWalletFragment);
  }

  @NonNull
  public static NavDirections actionNavigationMoreToNotificationsFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_more_to_notificationsFragment);
  }

  @NonNull
  public static NavDirections actionNavigationMoreToProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_more_to_profileFragment);
  }

  @NonNull
  public static NavDirections actionNavigationMoreSelf() {
    // Targets the current destination itself, which MoreFragment uses after logout to show this
    // screen again.
    return new ActionOnlyNavDirections(R.id.action_navigation_more_self);
  }

  @NonNull
  public static NavDirections actionNavigationMoreToMessagesFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_more_to_messagesFragment);
  }

  @NonNull
  public static NavDirections actionNavigationMoreToMyPropertiesFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_more_to_myPropertiesFragment);
  }

  @NonNull
  public static NavDirections actionNavigationMoreToContactUsFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_more_to_contactUsFragment);
  }

  @NonNull
  public static NavDirections actionNavigationMoreToAboutFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_more_to_aboutFragment);
  }

  @NonNull
  public static NavDirections actionNavigationMoreToDealsFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_more_to_dealsFragment);
  }

  @NonNull
  public static NavDirections actionNavigationMoreToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_more_to_settingsFragment);
  }

  @NonNull
  public static NavDirections actionNavigationMoreToSupportFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_more_to_supportFragment);
  }
}
