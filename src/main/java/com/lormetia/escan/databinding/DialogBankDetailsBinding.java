/*
 * Declares the typed view fields and bindable variables of the bank details dialog layout, plus
 * the static ways to obtain a binding for it. The setters are abstract;
 * DialogBankDetailsBindingImpl implements them by writing mBank and mFragment and scheduling a
 * view refresh. The getters here only read those fields. Every inflate and bind path ends in
 * ViewDataBinding, which finds the concrete binding for R.layout.dialog_bank_details.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormetia.base.models.Bank;
import com.lormetia.escan.R;
import com.lormetia.escan.ui.properties.BankDetailsDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Layout-bound base for dialog_bank_details: a bindable Bank shown as logo, name, phone, email and
 * website, and the BankDetailsDialog whose call, email and launchSite the three buttons invoke.
 */
public abstract class DialogBankDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabCall;

  @NonNull
  public final FloatingActionButton fabEmail;

  @NonNull
  public final FloatingActionButton fabWebsite;

  @NonNull
  public final CircleImageView imgBank;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWebsite;

  /**
   * Read both by the view updates and by the click callbacks for phone, email and website.
   */
  @Bindable
  protected Bank mBank;

  /**
   * Only the click callbacks use it; no view is drawn from it.
   */
  @Bindable
  protected BankDetailsDialog mFragment;

  /**
   * _localFieldCount is the number of observable fields tracked for change notifications; the
   * subclass passes 0.
   */
  protected DialogBankDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabCall, FloatingActionButton fabEmail, FloatingActionButton fabWebsite,
      CircleImageView imgBank, TextView txtEmail, TextView txtPhone, TextView txtTitle,
      TextView txtWebsite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabCall = fabCall;
    this.fabEmail = fabEmail;
    this.fabWebsite = fabWebsite;
    this.imgBank = imgBank;
    this.txtEmail = txtEmail;
    this.txtPhone = txtPhone;
    this.txtTitle = txtTitle;
    this.txtWebsite = txtWebsite;
  }

  /**
   * Setting a variable schedules a rebind instead of updating the views at once.
   */
  public abstract void setBank(@Nullable Bank bank);

  @Nullable
  public Bank getBank() {
    return mBank;
  }

  public abstract void setFragment(@Nullable BankDetailsDialog fragment);

  @Nullable
  public BankDetailsDialog getFragment() {
    return mFragment;
  }

  @NonNull
  public static DialogBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent supplies the app-wide binding component, which may be
    // null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step; attachToRoot decides whether the view is
    // added to root.
    return ViewDataBinding.<DialogBankDetailsBinding>inflateInternal(inflater, R.layout.dialog_bank_details, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_ attributes of the root view are not turned into layout
    // params.
    return ViewDataBinding.<DialogBankDetailsBinding>inflateInternal(inflater, R.layout.dialog_bank_details, null, false, component);
  }

  @NonNull
  public static DialogBankDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBankDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from dialog_bank_details.
    return (DialogBankDetailsBinding)bind(component, view, R.layout.dialog_bank_details);
  }
}
