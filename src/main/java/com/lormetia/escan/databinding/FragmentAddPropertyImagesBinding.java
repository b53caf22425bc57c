/*
 * Exposes the views of the fragment_add_property_images layout as final fields and holds one
 * bindable AttributesSettingsModel. Static inflate and bind factories resolve through
 * ViewDataBinding with this layout's id, and a subclass supplies setModel.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.base.models.AttributesSettingsModel;
import com.lormetia.escan.R;

public abstract class FragmentAddPropertyImagesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddProperty;

  @NonNull
  public final CardView cardAddImage;

  @NonNull
  public final RecyclerView recycleViewPhotos;

  @NonNull
  public final TextView txtImageSize;

  @NonNull
  public final TextView txtStep;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Null until a subclass's setModel stores a value; getModel returns it unchanged.
   */
  @Bindable
  protected AttributesSettingsModel mModel;

  /**
   * Stores each located view once; none of these fields is reassigned afterwards.
   */
  protected FragmentAddPropertyImagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddProperty, CardView cardAddImage,
      RecyclerView recycleViewPhotos, TextView txtImageSize, TextView txtStep,
      TextView txtSubTitle, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddProperty = btnAddProperty;
    this.cardAddImage = cardAddImage;
    this.recycleViewPhotos = recycleViewPhotos;
    this.txtImageSize = txtImageSize;
    this.txtStep = txtStep;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  public abstract void setModel(@Nullable AttributesSettingsModel model);

  @Nullable
  public AttributesSettingsModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentAddPropertyImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPropertyImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPropertyImagesBinding>inflateInternal(inflater, R.layout.fragment_add_property_images, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentAddPropertyImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPropertyImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPropertyImagesBinding>inflateInternal(inflater, R.layout.fragment_add_property_images, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_add_property_images, using the default binding
   * component.
   */
  public static FragmentAddPropertyImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddPropertyImagesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAddPropertyImagesBinding)bind(component, view, R.layout.fragment_add_property_images);
  }
}
