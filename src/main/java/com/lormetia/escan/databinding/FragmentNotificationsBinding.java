/*
 * Exposes the notifications screen's views as typed fields. These are the floating action button,
 * the list and its refresh container, the linear progress indicator, and an info row with icon and
 * message. inflate creates the tree from fragment_notifications, and bind then resolves the seven
 * views by ID beneath the root. bind can also be called on a tree that already exists. The first
 * missing ID is reported in an exception and no instance is created, so every field of a built
 * binding is set.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Typed view references for the notifications list: the list in its pull-to-refresh container, the
 * mark-all-read button and the info panel.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearProgressIndicator progressLinear;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up by ID like the rest. Because findChildViewById searches all descendants of the root,
   * recyclerView is found even when it sits inside this container.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtMessage;

  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull ImageView imgInfo,
      @NonNull LinearLayout layoutInfo, @NonNull LinearProgressIndicator progressLinear,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.fab = fab;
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
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the notifications root itself and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    // A true flag with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the ID of the first missing view, so that the
    // exception message names it.
    int id;
    // The order runs fab, img_info, layout_info, progress_linear, recycler_view,
    // swipe_refresh_layout, txt_message. The first null breaks past the return, and id still names
    // that view.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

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

      // Runs only when every lookup succeeded. A root that is not a ConstraintLayout fails the
      // cast.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, fab, imgInfo, layoutInfo,
          progressLinear, recyclerView, swipeRefreshLayout, txtMessage);
    }
    // Maps the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
