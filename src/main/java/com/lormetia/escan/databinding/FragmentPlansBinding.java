/*
 * Binds the plans layout: a done button, a linear progress indicator and a list, under a
 * LinearLayout root. The sequence matches the other screens. The layout is inflated without
 * attaching, bind looks up the three views by ID, and the first one missing is named in a
 * NullPointerException instead of a binding being returned.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * A view binding for the fragment_plans.xml layout resource file.
 */
public final class FragmentPlansBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so this layout's top element must be one; a
   * ConstraintLayout root, as in the other screens, would fail here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final LinearProgressIndicator progressLinear;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPlansBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnDone,
      @NonNull LinearProgressIndicator progressLinear, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.progressLinear = progressLinear;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the plans root; the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_plans, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlansBinding bind(@NonNull View rootView) {
    int id;
    // With three lookups in the order btn_done, progress_linear, recycler_view, a missing btn_done
    // is reported even if the list is also absent.
    missingId: {
      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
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

      // Reached only when all three views were found.
      return new FragmentPlansBinding((LinearLayout) rootView, btnDone, progressLinear,
          recyclerView);
    }
    // Converts the stored ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
