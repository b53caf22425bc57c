/*
 * Gives typed access to the gallery layout's pager and dot row under a ConstraintLayout root.
 * inflate builds the tree from fragment_gallery and bind finds both children, returning a binding
 * or throwing an exception that names the first missing one.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lormetia.escan.R;

/**
 * View binding for fragment_gallery: the image pager and its row of page dots.
 */
public final class FragmentGalleryBinding implements ViewBinding {
  /**
   * Unlike most of these bindings, the root is a ConstraintLayout, and getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dots;

  @NonNull
  public final ViewPager pager;

  /**
   * The constructor is private, so dots and pager are set only from bind, after both were found
   * non-null.
   */
  private FragmentGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout dots,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.dots = dots;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters; it is attached below only on request, and must then
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // dots is looked up before pager, so if both are absent the message names dots.
    missingId: {
      id = R.id.dots;
      LinearLayout dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is reached only after both lookups succeed.
      return new FragmentGalleryBinding((ConstraintLayout) rootView, dots, pager);
    }
    // getResourceName produces the package:type/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
