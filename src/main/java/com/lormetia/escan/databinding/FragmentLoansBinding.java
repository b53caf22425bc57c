/*
 * Wraps the root of the loans layout so it can be inflated and returned like the other bindings.
 * With no IDs to look up, bind only checks the root for null and casts it.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lormetia.escan.R;

/**
 * View binding for the static loans tab; the layout has no views with IDs.
 */
public final class FragmentLoansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentLoansBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoansBinding bind(@NonNull View rootView) {
    // Here no lookup can fail, so a null root is caught by this explicit check instead, and the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
    return new FragmentLoansBinding((ConstraintLayout) rootView);
  }
}
