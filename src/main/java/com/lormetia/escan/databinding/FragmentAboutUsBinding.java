/*
 * Wraps an inflated fragment_about_us tree whose root is a NestedScrollView and exposes an
 * ImageView, a RecyclerView and six TextViews. inflate creates the views from the layout and
 * delegates to bind. bind resolves each child by ID in declaration order and throws
 * NullPointerException naming the first one it cannot find.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetia.escan.R;

public final class FragmentAboutUsBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot hands callers the scroll container itself and no cast is
   * needed.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final TextView txtAbout;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtAddressTitle;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtSocial;

  private FragmentAboutUsBinding(@NonNull NestedScrollView rootView, @NonNull ImageView image,
      @NonNull RecyclerView recycler, @NonNull TextView slogan, @NonNull TextView txtAbout,
      @NonNull TextView txtAddress, @NonNull TextView txtAddressTitle,
      @NonNull TextView txtDescription, @NonNull TextView txtSocial) {
    this.rootView = rootView;
    this.image = image;
    this.recycler = recycler;
    this.slogan = slogan;
    this.txtAbout = txtAbout;
    this.txtAddress = txtAddress;
    this.txtAddressTitle = txtAddressTitle;
    this.txtDescription = txtDescription;
    this.txtSocial = txtSocial;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout's own root; an attached call
    // would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view; if image and recycler are found but slogan is not, id
    // is left at R.id.slogan and the later text views are never checked.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.slogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.txt_about;
      TextView txtAbout = ViewBindings.findChildViewById(rootView, id);
      if (txtAbout == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_address_title;
      TextView txtAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressTitle == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_social;
      TextView txtSocial = ViewBindings.findChildViewById(rootView, id);
      if (txtSocial == null) {
        break missingId;
      }

      // The root must really be a NestedScrollView, or this cast throws ClassCastException even
      // after every child was found.
      return new FragmentAboutUsBinding((NestedScrollView) rootView, image, recycler, slogan,
          txtAbout, txtAddress, txtAddressTitle, txtDescription, txtSocial);
    }
    // getResourceName turns the stored integer ID into the resource name used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
