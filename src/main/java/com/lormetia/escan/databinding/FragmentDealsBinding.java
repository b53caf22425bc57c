/*
 * Binds the tab strip and the page container of the fragment_deals layout to typed fields under a
 * LinearLayout root. inflate builds the tree and bind looks up both children, returning a binding
 * or throwing an exception that names the first missing view.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lormetia.escan.R;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding for the fragment_deals.xml layout resource file.
 */
public final class FragmentDealsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor is private, so tabLayout and viewPager are set only by bind, after both were
   * found non-null.
   */
  private FragmentDealsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. It is attached below when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealsBinding bind(@NonNull View rootView) {
    int id;
    // tab_layout is searched before view_pager, so if both are absent the message names
    // tab_layout.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout.
      return new FragmentDealsBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
