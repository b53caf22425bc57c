/*
 * Binds dialog_fragment_unit_types to a class holding only its LinearLayout root and one
 * RecyclerView. Both inflate overloads inflate without attaching, add the root to the parent by
 * hand when asked, and pass it to bind. bind fails with a NullPointerException naming
 * recycler_view if that view is absent.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetia.escan.R;

/**
 * View binding for dialog_fragment_unit_types: a title and the list of unit types.
 */
public final class DialogFragmentUnitTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogFragmentUnitTypesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentUnitTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentUnitTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the returned view. attachToParent true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.dialog_fragment_unit_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentUnitTypesBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only the RecyclerView is looked up, so any other view in the layout is reachable from this
      // class only through getRoot. The root must be a LinearLayout for this cast to succeed.
      return new DialogFragmentUnitTypesBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
