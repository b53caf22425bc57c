/*
 * Gives typed access to the views of the fragment_my_vouchers layout under a ConstraintLayout
 * root. Both inflate methods inflate the layout and hand the root to bind, and bind can also take
 * a root inflated elsewhere. bind needs six children, including an AppCompatSpinner, and throws on
 * the first one that is absent. A built instance therefore holds all six and no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetia.escan.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentMyVouchersBinding implements ViewBinding {
  /**
   * Private and exposed via getRoot. It is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public view fields are final, set once by the constructor and non-null, because bind
   * constructs only after every lookup succeeds.
   */
  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final LinearProgressIndicator progressLinear;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as AppCompatSpinner, so spinner_sort in the layout must be that class or a subclass, or
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatSpinner spinnerSort;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtNoData;

  /**
   * Private, so bind is the only way to create an instance. It copies arguments in without checks.
   */
  private FragmentMyVouchersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutSort, @NonNull LinearProgressIndicator progressLinear,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatSpinner spinnerSort,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.layoutSort = layoutSort;
    this.progressLinear = progressLinear;
    this.recyclerView = recyclerView;
    this.spinnerSort = spinnerSort;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns ConstraintLayout rather than View, so no cast is needed.
    return rootView;
  }

  @NonNull
  public static FragmentMyVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes produce no LayoutParams, and the caller must
    // place the view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams. Attaching is left false and handled below, so the
    // result is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_my_vouchers, parent, false);
    // attachToParent true requires a non-null parent for addView. Attaching precedes bind, so a
    // missing child throws after the root was added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyVouchersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block and is reported below.
    int id;
    // id is updated before each lookup, so after a break it names the first missing view. If
    // layout_sort, progress_linear and recycler_view exist but spinner_sort does not, id stays
    // R.id.spinner_sort.
    missingId: {
      id = R.id.layout_sort;
      LinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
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

      id = R.id.spinner_sort;
      AppCompatSpinner spinnerSort = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSort == null) {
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

      // Reached only after all six lookups succeed. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentMyVouchersBinding((ConstraintLayout) rootView, layoutSort, progressLinear,
          recyclerView, spinnerSort, swipeRefreshLayout, txtNoData);
    }
    // getResourceName gives the id in package:id/entry form, so a missing txt_no_data produces a
    // message ending in id/txt_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
