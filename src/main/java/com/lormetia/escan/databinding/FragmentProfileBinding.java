/*
 * Declares the profile screen's binding as an abstract data-binding class. It holds the typed
 * views and the user variable, while the concrete subclass fills the views from that variable.
 * Every inflate and bind overload ends in ViewDataBinding, which inflates or maps the layout and
 * returns the concrete instance. Overloads without a component argument pass DataBindingUtil's
 * default component. Callers set the user through setUser, and the views update on the rebind that
 * follows.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormetia.base.models.User;
import com.lormetia.escan.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Data-binding base for the profile screen; the layout fills the name, email and picture from the
 * user variable.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputLayout layoutName;

  @NonNull
  public final LinearProgressIndicator progressLinear;

  @NonNull
  public final TextView txtChangePassword;

  @Bindable
  protected User.Data mUser;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpdate, TextInputEditText edtEmail, TextInputEditText edtName, ImageView imgAvatar,
      CircleImageView imgProfile, TextInputLayout layoutEmail, TextInputLayout layoutName,
      LinearProgressIndicator progressLinear, TextView txtChangePassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.imgAvatar = imgAvatar;
    this.imgProfile = imgProfile;
    this.layoutEmail = layoutEmail;
    this.layoutName = layoutName;
    this.progressLinear = progressLinear;
    this.txtChangePassword = txtChangePassword;
  }

  /**
   * Abstract because storing the value, flagging it dirty and scheduling the view update belong to
   * the concrete subclass.
   */
  public abstract void setUser(@Nullable User.Data user);

  /**
   * Returns the last value given to setUser, or null before any call.
   */
  @Nullable
  public User.Data getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_profile and returns its binding under the requested type.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Binds a tree already inflated from fragment_profile, using the default component.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding to build for the view. The result is cast
    // to this abstract type.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
