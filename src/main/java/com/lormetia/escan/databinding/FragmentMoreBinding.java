/*
 * Gives typed access to the views of the fragment_more layout, whose root is a NestedScrollView.
 * Both inflate methods inflate the layout and pass the root to bind, and bind can also be called
 * directly on an already inflated root. bind looks up nineteen required children in a fixed order
 * and throws as soon as one is missing. A built instance therefore holds non-null references to
 * all of them and keeps no other state.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetia.escan.R;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.nikartm.support.ImageBadgeView;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the exact view given to bind, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public view field here, this is final, assigned once in the constructor and never
   * null, because bind stops before construction if any lookup returns null.
   */
  @NonNull
  public final CardView btnAbout;

  @NonNull
  public final CardView btnAds;

  @NonNull
  public final CardView btnContact;

  @NonNull
  public final CardView btnLogin;

  /**
   * This is an ImageView, unlike the other btn fields, which are CardViews. CardView methods are
   * not available on it, and the layout must use an ImageView-compatible class for btn_logout.
   */
  @NonNull
  public final ImageView btnLogout;

  @NonNull
  public final CardView btnMessages;

  @NonNull
  public final CardView btnNotifications;

  @NonNull
  public final CardView btnSettings;

  @NonNull
  public final CardView btnSupport;

  @NonNull
  public final CardView btnVouchers;

  @NonNull
  public final CardView btnWallet;

  /**
   * Typed as the androidx GridLayout, not the platform android.widget one. The view under id grid
   * must be that class, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GridLayout grid;

  @NonNull
  public final ImageView imgLogin;

  /**
   * Comes from the ImageBadgeView library. The lookup in bind only succeeds if img_notification is
   * declared as that class or a subclass.
   */
  @NonNull
  public final ImageBadgeView imgNotification;

  /**
   * Typed as the CircleImageView library class, so img_profile in the layout must be a
   * CircleImageView for bind to succeed.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout layoutProfile;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView txtLogin;

  @NonNull
  public final TextView txtName;

  /**
   * Private, so bind is the only way to create an instance. It stores each argument without
   * checks.
   */
  private FragmentMoreBinding(@NonNull NestedScrollView rootView, @NonNull CardView btnAbout,
      @NonNull CardView btnAds, @NonNull CardView btnContact, @NonNull CardView btnLogin,
      @NonNull ImageView btnLogout, @NonNull CardView btnMessages,
      @NonNull CardView btnNotifications, @NonNull CardView btnSettings,
      @NonNull CardView btnSupport, @NonNull CardView btnVouchers, @NonNull CardView btnWallet,
      @NonNull GridLayout grid, @NonNull ImageView imgLogin,
      @NonNull ImageBadgeView imgNotification, @NonNull CircleImageView imgProfile,
      @NonNull LinearLayout layoutProfile, @NonNull View separator, @NonNull TextView txtLogin,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnAds = btnAds;
    this.btnContact = btnContact;
    this.btnLogin = btnLogin;
    this.btnLogout = btnLogout;
    this.btnMessages = btnMessages;
    this.btnNotifications = btnNotifications;
    this.btnSettings = btnSettings;
    this.btnSupport = btnSupport;
    this.btnVouchers = btnVouchers;
    this.btnWallet = btnWallet;
    this.grid = grid;
    this.imgLogin = imgLogin;
    this.imgNotification = imgNotification;
    this.imgProfile = imgProfile;
    this.layoutProfile = layoutProfile;
    this.separator = separator;
    this.txtLogin = txtLogin;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the root as NestedScrollView instead of View, so scroll methods can be called
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no LayoutParams and the caller must
    // place the returned view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching LayoutParams. Attaching is always false here and
    // handled below, so this call yields the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it. The view
    // is added before bind runs, so a missing child throws with the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block and is reported below.
    int id;
    // id is updated before each lookup, so a break leaves it at the first absent id. If all of
    // btn_about through btn_wallet exist but grid does not, id ends as R.id.grid and the eight
    // lookups after it never run.
    missingId: {
      id = R.id.btn_about;
      CardView btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btn_ads;
      CardView btnAds = ViewBindings.findChildViewById(rootView, id);
      if (btnAds == null) {
        break missingId;
      }

      id = R.id.btn_contact;
      CardView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_login;
      CardView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      ImageView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_messages;
      CardView btnMessages = ViewBindings.findChildViewById(rootView, id);
      if (btnMessages == null) {
        break missingId;
      }

      id = R.id.btn_notifications;
      CardView btnNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifications == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      CardView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_support;
      CardView btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.btn_vouchers;
      CardView btnVouchers = ViewBindings.findChildViewById(rootView, id);
      if (btnVouchers == null) {
        break missingId;
      }

      id = R.id.btn_wallet;
      CardView btnWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnWallet == null) {
        break missingId;
      }

      id = R.id.grid;
      GridLayout grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.img_login;
      ImageView imgLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgLogin == null) {
        break missingId;
      }

      id = R.id.img_notification;
      ImageBadgeView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.img_profile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      LinearLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.txt_login;
      TextView txtLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtLogin == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups succeed. The cast throws ClassCastException when
      // rootView is not a NestedScrollView.
      return new FragmentMoreBinding((NestedScrollView) rootView, btnAbout, btnAds, btnContact,
          btnLogin, btnLogout, btnMessages, btnNotifications, btnSettings, btnSupport, btnVouchers,
          btnWallet, grid, imgLogin, imgNotification, imgProfile, layoutProfile, separator,
          txtLogin, txtName);
    }
    // getResourceName gives the readable package:id/entry form of the failed id, so a missing
    // txt_name produces a message ending in id/txt_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
