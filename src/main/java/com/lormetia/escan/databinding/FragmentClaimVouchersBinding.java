/*
 * Binds the ten views of the fragment_claim_vouchers layout to public final fields under a
 * LinearLayout root. inflate creates the tree and delegates to bind. bind looks up each child in a
 * fixed order and stops at the first one that is absent. Callers get either a fully populated
 * binding or a NullPointerException naming that view. The fields only reference views inside the
 * tree returned by getRoot, so they stay valid as long as that tree does.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetia.escan.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * A view binding for the fragment_claim_vouchers.xml layout resource file.
 */
public final class FragmentClaimVouchersBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot as its concrete type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDealDetails;

  @NonNull
  public final LinearLayout layoutSpinner;

  @NonNull
  public final LinearProgressIndicator progressLinear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner spinnerDeals;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtHowToClaim;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final TextView txtTitle;

  /**
   * The constructor is private and only called from bind, so all eleven references are set
   * together and none is null.
   */
  private FragmentClaimVouchersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDealDetails, @NonNull LinearLayout layoutSpinner,
      @NonNull LinearProgressIndicator progressLinear, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatSpinner spinnerDeals, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txtDescription, @NonNull TextView txtHowToClaim,
      @NonNull TextView txtNoData, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.layoutDealDetails = layoutDealDetails;
    this.layoutSpinner = layoutSpinner;
    this.progressLinear = progressLinear;
    this.recyclerView = recyclerView;
    this.spinnerDeals = spinnerDeals;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtDescription = txtDescription;
    this.txtHowToClaim = txtHowToClaim;
    this.txtNoData = txtNoData;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClaimVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClaimVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. It is added below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_claim_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClaimVouchersBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run from layout_deal_details to txt_title, and each stores its id first. For
    // example, if spinner_deals and txt_no_data are both absent, the break happens at
    // spinner_deals. id then holds R.id.spinner_deals, the message names that view, and
    // txt_no_data is never searched.
    missingId: {
      id = R.id.layout_deal_details;
      LinearLayout layoutDealDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDealDetails == null) {
        break missingId;
      }

      id = R.id.layout_spinner;
      LinearLayout layoutSpinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinner == null) {
        break missingId;
      }

      id = R.id.progress_linear;
      LinearProgressIndicator progressLinear = ViewBindings.findChildViewById(rootView, id);
      if (progressLinear == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinner_deals;
      AppCompatSpinner spinnerDeals = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDeals == null) {
        break missingId;
      }

      // The refresh layout is looked up as a descendant like any other view. The root itself is
      // the LinearLayout cast below.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_how_to_claim;
      TextView txtHowToClaim = ViewBindings.findChildViewById(rootView, id);
      if (txtHowToClaim == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout is reached only once every child lookup has succeeded.
      return new FragmentClaimVouchersBinding((LinearLayout) rootView, layoutDealDetails,
          layoutSpinner, progressLinear, recyclerView, spinnerDeals, swipeRefreshLayout,
          txtDescription, txtHowToClaim, txtNoData, txtTitle);
    }
    // getResourceName gives the package:type/name form of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
