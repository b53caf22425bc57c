/*
 * Declares the data binding for fragment_add_basic_info: final references to its buttons, country
 * pickers, text fields, radio and chip groups and layouts, plus two bindable variables held in
 * mModel and mUser. The class is abstract, so a concrete subclass provides setModel and setUser
 * and calls the protected constructor with views that have already been resolved. The static
 * inflate and bind methods return that instance as this type. View lookup and attaching are left
 * to ViewDataBinding and DataBindingUtil rather than done by hand.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormetia.base.models.AttributesSettingsModel;
import com.lormetia.base.models.User;
import com.lormetia.escan.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public abstract class FragmentAddBasicInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddUser;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final Button btnSearchUsers;

  @NonNull
  public final CountryCodePicker countryCode;

  @NonNull
  public final CountryCodePicker countryCodeWhatsapp;

  @NonNull
  public final TextInputEditText edtCoverDesc;

  @NonNull
  public final TextInputEditText edtFullDesc;

  @NonNull
  public final TextInputEditText edtPhoneNumber;

  @NonNull
  public final TextInputEditText edtPrice;

  @NonNull
  public final TextInputEditText edtWhatsappNumber;

  @NonNull
  public final RadioGroup groupIsOwner;

  @NonNull
  public final ChipGroup groupPaymentMethods;

  @NonNull
  public final TextInputLayout inputLayoutCoverDesc;

  @NonNull
  public final TextInputLayout inputLayoutFullDesc;

  @NonNull
  public final TextInputLayout inputLayoutNumber;

  @NonNull
  public final TextInputLayout inputLayoutPrice;

  @NonNull
  public final TextInputLayout inputLayoutWhatsappNumber;

  @NonNull
  public final LinearLayout layoutCoverDescription;

  @NonNull
  public final LinearLayout layoutFullDescription;

  @NonNull
  public final LinearLayout layoutIsOwner;

  @NonNull
  public final LinearLayout layoutNumber;

  @NonNull
  public final LinearLayout layoutPaymentMethods;

  @NonNull
  public final LinearLayout layoutPhoneParent;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final LinearLayout layoutWhatsappNumber;

  @NonNull
  public final LinearLayout layoutWhatsappPhoneParent;

  @NonNull
  public final Chip paymentChip1;

  @NonNull
  public final Chip paymentChip2;

  @NonNull
  public final RadioButton radioAgent;

  @NonNull
  public final RadioButton radioOwner;

  @NonNull
  public final TextView txtChosenUser;

  @NonNull
  public final TextView txtStep;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected AttributesSettingsModel mModel;

  /**
   * Backing field for the user variable, read back by getUser and written only through the
   * subclass's setUser.
   */
  @Bindable
  protected User.Data mUser;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; every view
   * reference arrives already resolved, so no ID lookup happens in this constructor.
   */
  protected FragmentAddBasicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddUser, MaterialButton btnContinue, Button btnSearchUsers,
      CountryCodePicker countryCode, CountryCodePicker countryCodeWhatsapp,
      TextInputEditText edtCoverDesc, TextInputEditText edtFullDesc,
      TextInputEditText edtPhoneNumber, TextInputEditText edtPrice,
      TextInputEditText edtWhatsappNumber, RadioGroup groupIsOwner,
      ChipGroup groupPaymentMethods, TextInputLayout inputLayoutCoverDesc,
      TextInputLayout inputLayoutFullDesc, TextInputLayout inputLayoutNumber,
      TextInputLayout inputLayoutPrice, TextInputLayout inputLayoutWhatsappNumber,
      LinearLayout layoutCoverDescription, LinearLayout layoutFullDescription,
      LinearLayout layoutIsOwner, LinearLayout layoutNumber, LinearLayout layoutPaymentMethods,
      LinearLayout layoutPhoneParent, LinearLayout layoutPrice, LinearLayout layoutUser,
      LinearLayout layoutWhatsappNumber, LinearLayout layoutWhatsappPhoneParent, Chip paymentChip1,
      Chip paymentChip2, RadioButton radioAgent, RadioButton radioOwner, TextView txtChosenUser,
      TextView txtStep, TextView txtSubTitle, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddUser = btnAddUser;
    this.btnContinue = btnContinue;
    this.btnSearchUsers = btnSearchUsers;
    this.countryCode = countryCode;
    this.countryCodeWhatsapp = countryCodeWhatsapp;
    this.edtCoverDesc = edtCoverDesc;
    this.edtFullDesc = edtFullDesc;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtPrice = edtPrice;
    this.edtWhatsappNumber = edtWhatsappNumber;
    this.groupIsOwner = groupIsOwner;
    this.groupPaymentMethods = groupPaymentMethods;
    this.inputLayoutCoverDesc = inputLayoutCoverDesc;
    this.inputLayoutFullDesc = inputLayoutFullDesc;
    this.inputLayoutNumber = inputLayoutNumber;
    this.inputLayoutPrice = inputLayoutPrice;
    this.inputLayoutWhatsappNumber = inputLayoutWhatsappNumber;
    this.layoutCoverDescription = layoutCoverDescription;
    this.layoutFullDescription = layoutFullDescription;
    this.layoutIsOwner = layoutIsOwner;
    this.layoutNumber = layoutNumber;
    this.layoutPaymentMethods = layoutPaymentMethods;
    this.layoutPhoneParent = layoutPhoneParent;
    this.layoutPrice = layoutPrice;
    this.layoutUser = layoutUser;
    this.layoutWhatsappNumber = layoutWhatsappNumber;
    this.layoutWhatsappPhoneParent = layoutWhatsappPhoneParent;
    this.paymentChip1 = paymentChip1;
    this.paymentChip2 = paymentChip2;
    this.radioAgent = radioAgent;
    this.radioOwner = radioOwner;
    this.txtChosenUser = txtChosenUser;
    this.txtStep = txtStep;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  /**
   * Only declared here, so what a new value does to the views depends on the concrete subclass;
   * null is permitted by the annotation.
   */
  public abstract void setModel(@Nullable AttributesSettingsModel model);

  /**
   * Returns whatever mModel holds at the moment, which is null until a model has been set.
   */
  @Nullable
  public AttributesSettingsModel getModel() {
    return mModel;
  }

  public abstract void setUser(@Nullable User.Data user);

  @Nullable
  public User.Data getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentAddBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in DataBindingUtil's default component and defers to the deprecated overload, which
    // does the actual inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the overload without a component, but it is still the one every
   * three-argument call ends up in.
   */
  @Deprecated
  @NonNull
  public static FragmentAddBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes, attachToParent is handed straight to inflateInternal
    // together with the layout ID, instead of attaching the root by hand.
    return ViewDataBinding.<FragmentAddBasicInfoBinding>inflateInternal(inflater, R.layout.fragment_add_basic_info, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentAddBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false keeps the new root detached and without container layout params.
    return ViewDataBinding.<FragmentAddBasicInfoBinding>inflateInternal(inflater, R.layout.fragment_add_basic_info, null, false, component);
  }

  @NonNull
  public static FragmentAddBasicInfoBinding bind(@NonNull View view) {
    // Binds an existing view tree with the default component; the view must come from
    // fragment_add_basic_info.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddBasicInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component, the view and this layout's ID to ViewDataBinding's static bind, then
    // casts the general result to this type.
    return (FragmentAddBasicInfoBinding)bind(component, view, R.layout.fragment_add_basic_info);
  }
}
