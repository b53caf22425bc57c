/*
 * Wraps the views of the item_add_imgae_gallery layout, a FrameLayout holding two images and a
 * size label, and exposes them as final fields. inflate builds the tree and hands its root to
 * bind. bind finds each required child and throws if one is absent, then calls the private
 * constructor, so a returned binding never holds a null view.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetia.escan.R;

/**
 * A view binding for the item_add_imgae_gallery.xml layout resource file.
 */
public final class ItemAddImgaeGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final TextView txtImageSize;

  private ItemAddImgaeGalleryBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgPic, @NonNull TextView txtImageSize) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgPic = imgPic;
    this.txtImageSize = txtImageSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddImgaeGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddImgaeGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the item's root. Attaching here would make the inflater
    // return the parent instead, and bind could not cast that.
    View root = inflater.inflate(R.layout.item_add_imgae_gallery, parent, false);
    // Requires a non-null parent when true; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddImgaeGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order and id is updated before each one, so a break leaves id set
      // to the first missing view.
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.txt_image_size;
      TextView txtImageSize = ViewBindings.findChildViewById(rootView, id);
      if (txtImageSize == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if bind is handed a view of
      // another type.
      return new ItemAddImgaeGalleryBinding((FrameLayout) rootView, imgDelete, imgPic,
          txtImageSize);
    }
    // The message carries the resource name of the missing id, for example one ending in
    // id/txt_image_size when that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
