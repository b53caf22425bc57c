/*
 * Wraps a social-media item whose root is a FrameLayout holding a CircleImageView, and exposes
 * both views as fields. inflate builds the view from R.layout.item_social_media and hands it to
 * bind, which finds the image by ID and either builds the binding or throws.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetia.escan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSocialMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * card is the same object as the root; bind assigns the root view to both fields.
   */
  @NonNull
  public final FrameLayout card;

  @NonNull
  public final CircleImageView social;

  private ItemSocialMediaBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout card,
      @NonNull CircleImageView social) {
    this.rootView = rootView;
    this.card = card;
    this.social = social;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the root is added to the parent only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_social_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout card = (FrameLayout) rootView;

      id = R.id.social;
      CircleImageView social = ViewBindings.findChildViewById(rootView, id);
      if (social == null) {
        break missingId;
      }

      return new ItemSocialMediaBinding((FrameLayout) rootView, card, social);
    }
    // Reached only by breaking out of missingId; the message names the resource of the ID that was
    // not found, which is always R.id.social here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
