/*
 * Gives typed access to the views of the fragment_my_messages layout under a ConstraintLayout
 * root. The inflate methods inflate that layout and call bind, and bind can also wrap a root
 * inflated elsewhere. bind looks up six required children and throws on the first one missing, so
 * every field of a built instance is set. It has the same ids and view types as
 * FragmentMyPropertiesBinding but reads a different layout.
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

public final class FragmentMyMessagesBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. It is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are final, assigned once in the constructor and non-null, since bind
   * never constructs with a failed lookup.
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
   * Private, so instances come only from bind. It copies arguments into fields without checks.
   */
  private FragmentMyMessagesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgInfo,
      @NonNull LinearLayout layoutInfo, @NonNull LinearProgressIndicator progressLinear,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txtMessage) {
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
    // Returns the root typed as ConstraintLayout instead of View, so no cast is needed.
    return rootView;
  }

  @NonNull
  public static FragmentMyMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes become no LayoutParams, and the caller must
    // add the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams. Attaching stays false here and is done below, so
    // this returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_my_messages, parent, false);
    // attachToParent true requires a non-null parent for addView. Attaching happens before bind,
    // so a missing child throws after the root was added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMessagesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block and is reported below.
    int id;
    // id changes before each lookup, so a break leaves the failed id in it. If img_info,
    // layout_info and progress_linear exist but recycler_view does not, id is R.id.recycler_view
    // and the last two lookups are skipped.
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

      // Reached only after all six lookups succeed. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentMyMessagesBinding((ConstraintLayout) rootView, imgInfo, layoutInfo,
          progressLinear, recyclerView, swipeRefreshLayout, txtMessage);
    }
    // getResourceName converts the id to package:id/entry form, so a missing txt_message gives a
    // message ending in id/txt_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
