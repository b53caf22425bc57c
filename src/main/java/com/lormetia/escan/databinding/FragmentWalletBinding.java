/*
 * Holds direct references to the views of the fragment_wallet layout so callers can use them
 * without repeated lookups. Callers get an instance from inflate, which builds the view tree and
 * passes its root to bind, or from bind directly when the tree already exists. bind checks every
 * required view, in a fixed order, before it calls the private constructor. After construction
 * every field is fixed, and the binding keeps no other state.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetia.escan.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * A view binding for the fragment_wallet.xml layout resource file.
 */
public final class FragmentWalletBinding implements ViewBinding {
  /**
   * The layout's outer FrameLayout, returned by getRoot; bind obtains it by casting the view it
   * was given.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is final and non-null, because bind throws before the constructor runs
   * if any of them is missing from the tree.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fabTopup;

  @NonNull
  public final FloatingActionButton fabTransfer;

  @NonNull
  public final LinearLayout layoutTopup;

  @NonNull
  public final LinearLayout layoutTransfer;

  @NonNull
  public final LinearProgressIndicator progressLinear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final TextView txtWalletAmount;

  /**
   * Private, so instances come only from bind, after all ten child views have been found.
   */
  private FragmentWalletBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton fab,
      @NonNull FloatingActionButton fabTopup, @NonNull FloatingActionButton fabTransfer,
      @NonNull LinearLayout layoutTopup, @NonNull LinearLayout layoutTransfer,
      @NonNull LinearProgressIndicator progressLinear, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txtNoData,
      @NonNull TextView txtWalletAmount) {
    this.rootView = rootView;
    this.fab = fab;
    this.fabTopup = fabTopup;
    this.fabTransfer = fabTransfer;
    this.layoutTopup = layoutTopup;
    this.layoutTransfer = layoutTransfer;
    this.progressLinear = progressLinear;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtNoData = txtNoData;
    this.txtWalletAmount = txtWalletAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no container layout params and the
   * caller must add it to a view tree.
   */
  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root. With true the inflater would
    // return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      // Each id is stored before its lookup. Only the first missing view in this order is
      // reported, even if later ones are also absent.
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_topup;
      FloatingActionButton fabTopup = ViewBindings.findChildViewById(rootView, id);
      if (fabTopup == null) {
        break missingId;
      }

      id = R.id.fab_transfer;
      FloatingActionButton fabTransfer = ViewBindings.findChildViewById(rootView, id);
      if (fabTransfer == null) {
        break missingId;
      }

      id = R.id.layout_topup;
      LinearLayout layoutTopup = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopup == null) {
        break missingId;
      }

      id = R.id.layout_transfer;
      LinearLayout layoutTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransfer == null) {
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

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      id = R.id.txt_wallet_amount;
      TextView txtWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtWalletAmount == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if
      // rootView itself is not a FrameLayout.
      return new FragmentWalletBinding((FrameLayout) rootView, fab, fabTopup, fabTransfer,
          layoutTopup, layoutTransfer, progressLinear, recyclerView, swipeRefreshLayout, txtNoData,
          txtWalletAmount);
    }
    // getResourceName turns the failed id into a readable name, for example one ending in
    // id/fab_topup, so the exception names the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
