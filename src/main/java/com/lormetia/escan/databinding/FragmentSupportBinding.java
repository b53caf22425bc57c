/*
 * Declares the typed view fields and the two bindable variables for the support screen layout, and
 * leaves the setters to a concrete subclass. The static inflate and bind methods all resolve to
 * the same layout through ViewDataBinding. Overloads without a component argument use the default
 * component from DataBindingUtil. The layout's click handling reads the current fragment and
 * settings through the mFragment and mSettings fields declared here.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.base.models.SettingsModel;
import com.lormetia.escan.R;
import com.lormetia.escan.ui.settings.SupportFragment;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * The concrete class is chosen by ViewDataBinding when inflating or binding this layout, and
 * callers should treat it through this type.
 */
public abstract class FragmentSupportBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnEmail;

  @NonNull
  public final Button btnTerms;

  @NonNull
  public final LinearProgressIndicator progressLinear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView txtFaq;

  /**
   * Target of click callbacks; left null until setFragment is called.
   */
  @Bindable
  protected SupportFragment mFragment;

  /**
   * Source of the contact and terms values passed to the fragment on click; left null until
   * setSettings is called.
   */
  @Bindable
  protected SettingsModel.Settings mSettings;

  protected FragmentSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottom, Button btnCall, Button btnEmail, Button btnTerms,
      LinearProgressIndicator progressLinear, RecyclerView recyclerView, LinearLayout top,
      TextView txtFaq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.btnCall = btnCall;
    this.btnEmail = btnEmail;
    this.btnTerms = btnTerms;
    this.progressLinear = progressLinear;
    this.recyclerView = recyclerView;
    this.top = top;
    this.txtFaq = txtFaq;
  }

  /**
   * Implementations store the value and schedule a rebind.
   */
  public abstract void setFragment(@Nullable SupportFragment fragment);

  @Nullable
  public SupportFragment getFragment() {
    return mFragment;
  }

  public abstract void setSettings(@Nullable SettingsModel.Settings settings);

  @Nullable
  public SettingsModel.Settings getSettings() {
    return mSettings;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, so the deprecated overload below does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the support layout and returns its binding, attached to root only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentSupportBinding>inflateInternal(inflater, R.layout.fragment_support, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSupportBinding>inflateInternal(inflater, R.layout.fragment_support, null, false, component);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the support layout.
    return (FragmentSupportBinding)bind(component, view, R.layout.fragment_support);
  }
}
