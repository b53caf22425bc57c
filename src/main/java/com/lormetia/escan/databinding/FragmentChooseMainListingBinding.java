/*
 * Binds the rent and sale buttons of the listing-type choice by id; bind returns them together or
 * throws naming the first one not found.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetia.escan.R;

/**
 * A view binding for the fragment_choose_main_listing.xml layout resource file.
 */
public final class FragmentChooseMainListingBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, returned by getRoot so the caller can attach it to the
   * screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRent;

  @NonNull
  public final Button btnSale;

  private FragmentChooseMainListingBinding(@NonNull LinearLayout rootView, @NonNull Button btnRent,
      @NonNull Button btnSale) {
    this.rootView = rootView;
    this.btnRent = btnRent;
    this.btnSale = btnSale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseMainListingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseMainListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling addView after inflating with false keeps bind on the inflated root; a null parent
    // with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_choose_main_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseMainListingBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so a break leaves it at btn_rent or btn_sale for the
    // message.
    int id;
    missingId: {
      id = R.id.btn_rent;
      Button btnRent = ViewBindings.findChildViewById(rootView, id);
      if (btnRent == null) {
        break missingId;
      }

      id = R.id.btn_sale;
      Button btnSale = ViewBindings.findChildViewById(rootView, id);
      if (btnSale == null) {
        break missingId;
      }

      // Both buttons exist here; the root must be a LinearLayout for the cast.
      return new FragmentChooseMainListingBinding((LinearLayout) rootView, btnRent, btnSale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
