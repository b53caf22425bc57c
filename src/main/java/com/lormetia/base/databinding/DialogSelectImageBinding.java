/*
 * Binds a layout that has a LinearLayout root holding two TextView options, one for camera and one
 * for gallery. inflate creates the layout and passes it to bind, which finds both children by id
 * and either returns the binding or throws an exception naming the absent one.
 */
package com.lormetia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetia.base.R;

public final class DialogSelectImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imageViewCamera;

  @NonNull
  public final TextView imageViewGallery;

  private DialogSelectImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView imageViewCamera, @NonNull TextView imageViewGallery) {
    this.rootView = rootView;
    this.imageViewCamera = imageViewCamera;
    this.imageViewGallery = imageViewGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectImageBinding bind(@NonNull View rootView) {
    int id;
    // Camera is looked up before gallery, so if both are missing the exception names the camera
    // id.
    missingId: {
      id = R.id.imageViewCamera;
      TextView imageViewCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCamera == null) {
        break missingId;
      }

      id = R.id.imageViewGallery;
      TextView imageViewGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGallery == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new DialogSelectImageBinding((LinearLayout) rootView, imageViewCamera,
          imageViewGallery);
    }
    // id still holds the failed lookup's value here, so the message names exactly the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
