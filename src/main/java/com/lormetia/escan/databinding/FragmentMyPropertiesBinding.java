/*
 * Gives typed access to the views of the fragment_my_properties layout, whose root is a
 * ConstraintLayout. Either inflate method inflates that layout and passes the root to bind, or
 * bind is called directly on an existing root. bind requires six children and throws at the first
 * one not found, so a built instance holds all of them and nothing else. Its ids and view types
 * match FragmentMyMessagesBinding, but it reads its own layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetia.escan.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentMyPropertiesBinding implements ViewBinding {
  /**
   * Private and handed out by getRoot. It is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final, set once in the constructor and never null, because bind
   * stops before construction on any null lookup.
   */
  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearProgressIndicator progressLinear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtMessage;

  /**
   * Private, so bind is the only source of instances. It stores arguments without validating them.
   */
  private FragmentMyPropertiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgInfo, @NonNull LinearLayout layoutInfo,
      @NonNull LinearProgressIndicator progressLinear, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.imgInfo = imgInfo;
    this.layoutInfo = layoutInfo;
    this.progressLinear = progressLinear;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout instead of View, so callers do not need to cast.
    return rootView;
  }

  @NonNull
  public static FragmentMyPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // caller must attach the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching is always false here and done by hand
    // below, so the layout root is returned and not the parent.
    View root = inflater.inflate(R.layout.fragment_my_properties, parent, false);
    // A true attachToParent needs a non-null parent for addView. The root is attached before bind,
    // so a lookup failure throws with it already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPropertiesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block and is reported below.
    int id;
    // id is reassigned ahead of each lookup, so a break leaves the failing id. If everything up to
    // swipe_refresh_layout is found but txt_message is not, id ends as R.id.txt_message.
    missingId: {
      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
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

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // Runs only after all six lookups return views. The cast throws ClassCastException when
      // rootView is not a ConstraintLayout.
      return new FragmentMyPropertiesBinding((ConstraintLayout) rootView, imgInfo, layoutInfo,
          progressLinear, recyclerView, swipeRefreshLayout, txtMessage);
    }
    // getResourceName gives the package:id/entry form, so a missing img_info yields a message
    // ending in id/img_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
