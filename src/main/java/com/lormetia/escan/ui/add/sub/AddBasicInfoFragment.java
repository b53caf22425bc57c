/*
 * Collects the basic details of a listing: owner or agent, price, payment methods, contact and
 * WhatsApp numbers, two descriptions and a linked user. It reads and writes them through the
 * shared AddPropertyRequestBuilder. When the view is created, it observes the current user, sets
 * both country pickers to the default country from settings, and refills the fields from the saved
 * payload. It also loads the attribute settings for the payload's unit and listing type, which
 * decide whether price and payment are required. Two dialogs let the user search for a user or
 * create one, and each saves the chosen user to the builder. Continue runs validate, which saves
 * each field as it passes and navigates only when every check passes.
 */
package com.lormetia.escan.ui.add.sub;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lormetia.base.http.interfaces.ApiCallback;
import com.lormetia.base.http.requests.CreateUserRequest;
import com.lormetia.base.models.AddPropertyRequestBuilder;
import com.lormetia.base.models.AddPropertyRequestModel;
import com.lormetia.base.models.AttributesSettingsModel;
import com.lormetia.base.models.SearchUsersModel;
import com.lormetia.base.models.SettingsModel;
import com.lormetia.base.models.User;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.AppSession;
import com.lormetia.base.utils.Validator;
import com.lormetia.escan.R;
import com.lormetia.escan.adapters.UsersListAdapter;
import com.lormetia.escan.databinding.DialogCreateUserBinding;
import com.lormetia.escan.databinding.DialogSearchUsersBinding;
import com.lormetia.escan.databinding.FragmentAddBasicInfoBinding;
import com.lormetia.escan.ui.base.BaseFragment;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

public class AddBasicInfoFragment extends BaseFragment {

    private FragmentAddBasicInfoBinding mBinding;
    private FragmentActivity mContext;
    private AddBasicInfoFragment mFragment;
    private SettingsModel.Settings settings;
    /**
     * Null until the attributes request delivers a value; while it is null, validate skips the
     * price and payment checks.
     */
    private AttributesSettingsModel attributesSettingsModel;
    /**
     * Set by the country picker validity listeners; the screen's contact number writes
     * phoneValid and the create-user dialog writes dialogPhoneValid.
     */
    private boolean phoneValid;
    private boolean dialogPhoneValid;
    /**
     * Written by the WhatsApp picker's validity listener; it starts false, so validate rejects the
     * WhatsApp number until the picker reports it valid.
     */
    private boolean whatsappPhoneValid;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mContext = getActivity();
        mFragment = this;

        mBinding = FragmentAddBasicInfoBinding.inflate(inflater, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The handler is added per view lifecycle, so it is removed with the view, and it pops
        // only this step, back to the previous screen in the flow.
        mContext.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                NavHostFragment.findNavController(mFragment).popBackStack();
            }
        });

        setStatusBarStyle();
        hideBottomNav();
        init();
    }

    private void init() {
        // The binding's user is refilled on every new value for as long as the view lives.
        mMainViewModel.getUser(false)
                .observe(getViewLifecycleOwner(),
                        currentUserModel -> mBinding.setUser(currentUserModel.getUser()));

        // settings must be loaded before the country pickers are set up, since they read its
        // default country. The pickers open on it before a saved number selects its own.
        settings = AppSession.getSettings().getSettings();
        setupCountryPickerForContactNumber();
        setupCountryPickerForWhatsappNumber();
        setSavedDataIfExists();
        setClickListeners();
    }

    private void setClickListeners() {
        mBinding.btnAddUser.setOnClickListener(view -> showAddUserDialog());
        mBinding.btnSearchUsers.setOnClickListener(view -> showSearchUsersDialog());
        mBinding.btnContinue.setOnClickListener(view -> {
            // validate writes each field to the builder as soon as it passes, so a failure part
            // way through leaves the earlier fields saved while the screen stays put.
            if (validate()) {
                Log.d(TAG, "btnContinue: current_payload: \n" + new Gson().toJson(AddPropertyRequestBuilder.with(mContext).payload()));
                NavHostFragment.findNavController(mFragment)
                        .navigate(AddBasicInfoFragmentDirections.actionAddBasicInfoFragmentToAddLocationFragment());
            }
        });
    }

    private void setSavedDataIfExists() {
        // The progress shown here is dismissed in the attributes observer, so it stays up until
        // the first value arrives.
        showProgress(getString(R.string.please_wait));
        AddPropertyRequestModel model = AddPropertyRequestBuilder.with(mContext).payload();
        // The unit and listing type IDs come from the payload saved in earlier steps; each
        // delivery replaces the stored model and binds it again.
        mMainViewModel.getAttributes(model.getUnitTypeID(), model.getListingTypeID())
                .observe(getViewLifecycleOwner(), attributesSettingsModel -> {
                    this.attributesSettingsModel = attributesSettingsModel;
                    mBinding.setModel(attributesSettingsModel);
                    dismissProgress();
                });

        // A user linked earlier shows only its name here, while both dialogs write the name and
        // phone.
        if (model.getUser() != null)
            mBinding.txtChosenUser.setText(model.getUser().getName());

        //restore the chosen ownership
        //if 1 -> is owner
        //if 2 -> is agent
        if (model.getOwnershipID() == 1) {
            mBinding.radioOwner.setChecked(true);
        } else if (model.getOwnershipID() == 2) {
            mBinding.radioAgent.setChecked(true);
        }

        //show chosen price
        if (model.getPrice() != 0.0 || !Validator.isEmptyOrNull(String.valueOf(model.getPrice())))
            mBinding.edtPrice.setText(model.getPrice() != 0.0 ? String.valueOf(model.getPrice()) : "");

        //choose chosen payment methods
        if (model.getPaymentIDs().size() != 0) {
            // Only IDs 1 and 2 map to chips; any other ID checks nothing, and a repeated ID just
            // checks the same chip again.
            for (int i = 0; i < model.getPaymentIDs().size(); i++) {
                if (model.getPaymentIDs().get(i) == 1)
                    mBinding.paymentChip1.setChecked(true);

                if (model.getPaymentIDs().get(i) == 2)
                    mBinding.paymentChip2.setChecked(true);
            }
        }

        //show chosen phone num
        if (!Validator.isEmptyOrNull(String.valueOf(model.getContactPhoneNumber()))) {
            // The saved number is stored in full form; the picker splits it into its country and
            // the local part, e.g. "+962791234567" becomes Jordan and "791234567".
            mBinding.countryCode.registerCarrierNumberEditText(mBinding.edtPhoneNumber);
            mBinding.countryCode.setFullNumber(model.getContactPhoneNumber());
        }

        //show chosen whatsapp num
        if (!Validator.isEmptyOrNull(String.valueOf(model.getContactWhatsappNumber()))) {
            mBinding.countryCodeWhatsapp.registerCarrierNumberEditText(mBinding.edtWhatsappNumber);
            mBinding.countryCodeWhatsapp.setFullNumber(model.getContactWhatsappNumber());
        }

        //show cover description text
        if (!Validator.isEmptyOrNull(String.valueOf(model.getCoverDescription())))
            mBinding.edtCoverDesc.setText(String.valueOf(model.getCoverDescription()));

        //show full description text
        if (!Validator.isEmptyOrNull(String.valueOf(model.getDetailDescription())))
            mBinding.edtFullDesc.setText(String.valueOf(model.getDetailDescription()));
    }

    private void showSearchUsersDialog() {
        // A new dialog and binding are built on each tap, so results from an earlier search are
        // not kept.
        androidx.appcompat.app.AlertDialog.Builder builder = new AlertDialog.Builder(mContext);// custom dialog
        DialogSearchUsersBinding dialogSearchUsersBinding = DialogSearchUsersBinding.inflate(getLayoutInflater());
        builder.setView(dialogSearchUsersBinding.getRoot());
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();

        //close the dialog
        dialogSearchUsersBinding.imgCancel.setOnClickListener(view -> dialog.dismiss());

        dialogSearchUsersBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = dialogSearchUsersBinding.edtSearch.getText().toString();
                // Empty text does nothing, one or two characters show the wrong-input toast, and
                // three or more start a search; e.g. "ab" is rejected and "abc" is sent.
                if (!Validator.isEmptyOrNull(text)) {
                    if (text.length() > 2) {
                        dialogSearchUsersBinding.progressBar.setVisibility(View.VISIBLE);
                        // The progress bar is hidden on both outcomes: by setUsersList on success
                        // and directly in onError.
                        repository.searchUsers(text, new ApiCallback<SearchUsersModel>() {
                            @Override
                            public void onSuccess(SearchUsersModel model, String message) {
                                List<User.Data> list = model.getData().getUsers();
                                setUsersList(list);
                            }

                            @Override
                            public void onError(String title, String message) {
                                dialogSearchUsersBinding.progressBar.setVisibility(View.GONE);
                                Alerts.with(mContext).showToast(title);
                            }
                        });
                    } else {
                        Alerts.with(mContext).showToast(getString(R.string.msg_wrong_input));
                    }
                }
            }

            private void setUsersList(List<User.Data> list) {
                // Each result list gets a new adapter and layout manager, which replace the
                // previous list in the dialog.
                UsersListAdapter adapter = new UsersListAdapter(dialogSearchUsersBinding.recyclerView.getContext(), list);
                LinearLayoutManager layoutManager = new LinearLayoutManager(dialogSearchUsersBinding.recyclerView.getContext());
                dialogSearchUsersBinding.recyclerView.setLayoutManager(layoutManager);
                dialogSearchUsersBinding.recyclerView.setAdapter(adapter);
                dialogSearchUsersBinding.progressBar.setVisibility(View.GONE);

                if (list.isEmpty())
                    Alerts.with(mContext).showToast(getString(R.string.msg_no_users_found));

                // Picking a row shows the name and phone joined by " | ", saves that user into the
                // payload and closes the dialog.
                adapter.setOnItemClickListener(position -> {

                    String txt = list.get(position).getName() + " | " + list.get(position).getPhone();

                    mBinding.txtChosenUser.setText(txt);

                    //add user to payload
                    AddPropertyRequestBuilder.with(mContext).setUser(list.get(position)).save();

                    dialog.dismiss();
                });
            }
        });

        if (!dialog.isShowing())
            dialog.show();
    }

    private void showAddUserDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new AlertDialog.Builder(mContext);// custom dialog
        DialogCreateUserBinding dialogCreateUserBinding = DialogCreateUserBinding.inflate(getLayoutInflater());
        builder.setView(dialogCreateUserBinding.getRoot());
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();

        // Runs before the submit listener can fire, so this dialog's picker starts on the default
        // country with its validity flag cleared.
        setupCountryPicker(dialogCreateUserBinding);

        //close the dialog
        dialogCreateUserBinding.imgCancel.setOnClickListener(view -> dialog.dismiss());

        dialogCreateUserBinding.btnSubmit.setOnClickListener(view -> {
            String userName = dialogCreateUserBinding.edtName.getText().toString().trim();
            // Submit needs a valid number, a non-empty trimmed name and a selected country code;
            // if any of them is missing, the generic empty-field toast is shown.
            String country = dialogCreateUserBinding.countryCode.getSelectedCountryNameCode();

            // dialogPhoneValid is set only by this dialog's own picker.
            if (dialogPhoneValid && (!Validator.isEmptyOrNull(country) && !Validator.isEmptyOrNull(userName))) {
                // The full number, including the plus and the country code, is the value sent as
                // the new user's phone.
                String fullNumber = dialogCreateUserBinding.countryCode.getFullNumberWithPlus();
                CreateUserRequest request = new CreateUserRequest();
                request.setCountry(country);
                request.setPhone(fullNumber);
                request.setName(userName);

                // On success the created user is shown and saved the same way as a searched user;
                // on error only a toast appears and the dialog stays open with its input.
                repository.createUser(request, new ApiCallback<User>() {
                    @Override
                    public void onSuccess(User user, String message) {
                        String txt = user.getUser().getName() + " | " + user.getUser().getPhone();

                        mBinding.txtChosenUser.setText(txt);
                        Alerts.with(mContext).showToast(getString(R.string.msg_user_created));

                        //add user to payload
                        AddPropertyRequestBuilder.with(mContext).setUser(user.getUser()).save();

                        dialog.dismiss();
                    }

                    @Override
                    public void onError(String title, String message) {
                        Alerts.with(mContext).showToast(title);
                    }
                });

            } else {
                Alerts.with(mContext).showToast(getString(R.string.err_field_empty));
            }
        });

        if (!dialog.isShowing())
            dialog.show();
    }

    private void setupCountryPickerForContactNumber() {
        // CHECK VALID
        mBinding.countryCode.setDefaultCountryUsingNameCode(settings.getDefaultCountry().getCodeIso2());
        // The default country is set and then applied with a reset, so the picker shows it at
        // once.
        mBinding.countryCode.resetToDefaultCountry();
        // Linking the edit text lets the picker build the full number and report validity to the
        // listener below.
        mBinding.countryCode.registerCarrierNumberEditText(mBinding.edtPhoneNumber);
        mBinding.countryCode.setPhoneNumberValidityChangeListener(isValidNumber -> phoneValid = isValidNumber);
    }

    private void setupCountryPickerForWhatsappNumber() {
        // CHECK VALID
        mBinding.countryCodeWhatsapp.setDefaultCountryUsingNameCode(settings.getDefaultCountry().getCodeIso2());
        mBinding.countryCodeWhatsapp.resetToDefaultCountry();
        mBinding.countryCodeWhatsapp.registerCarrierNumberEditText(mBinding.edtWhatsappNumber);
        mBinding.countryCodeWhatsapp.setPhoneNumberValidityChangeListener(isValidNumber -> whatsappPhoneValid = isValidNumber);
    }

    private void setupCountryPicker(DialogCreateUserBinding dialogCreateUserBinding) {
        // CHECK VALID
        dialogCreateUserBinding.countryCode.setDefaultCountryUsingNameCode(settings.getDefaultCountry().getCodeIso2());
        dialogCreateUserBinding.countryCode.resetToDefaultCountry();
        // Cleared before the listener is attached, so a number validated in an earlier dialog does
        // not carry over to this one.
        dialogPhoneValid = false;
        dialogCreateUserBinding.countryCode.registerCarrierNumberEditText(dialogCreateUserBinding.edtPhone);
        dialogCreateUserBinding.countryCode.setPhoneNumberValidityChangeListener(isValidNumber -> dialogPhoneValid = isValidNumber);
    }

    private boolean validate() {
        String price = Objects.requireNonNull(mBinding.edtPrice.getText()).toString().trim();
        // Read from the picker, so the value combines the selected country code with the linked
        // edit text rather than the raw text alone.
        String number = Objects.requireNonNull(mBinding.countryCode.getFullNumberWithPlus()).trim();
        String whatsappNum = Objects.requireNonNull(mBinding.countryCodeWhatsapp.getFullNumberWithPlus()).trim();
        String coverDesc = Objects.requireNonNull(mBinding.edtCoverDesc.getText()).toString().trim();
        String fullDesc = Objects.requireNonNull(mBinding.edtFullDesc.getText()).toString().trim();

        //check isOwner or Agent
        if (mBinding.groupIsOwner.getCheckedRadioButtonId() == mBinding.radioOwner.getId()) {
            AddPropertyRequestBuilder.with(mContext).setOwnershipID(1).save();
        } else {
            AddPropertyRequestBuilder.with(mContext).setOwnershipID(2).save();
        }

        // Without loaded attributes, the price and payment checks are skipped and neither value is
        // saved.
        if (attributesSettingsModel != null && attributesSettingsModel.getAttributes() != null) {
            //check price
            if (attributesSettingsModel.getAttributes().isPrice()) {
                if (Validator.isEmptyOrNull(price)) {
                    mBinding.inputLayoutPrice.setError(getString(R.string.msg_empty_price));
                    return false;
                } else {
                    mBinding.inputLayoutPrice.setError(null);
                    // A comma decimal separator is accepted. Text that is still not a number shows an
                    // error on the field.
                    try {
                        // For example, "1500,5" is parsed as 1500.5 and saved.
                        AddPropertyRequestBuilder.with(mContext).setPrice(Double.parseDouble(price.replace(',', '.'))).save();
                    } catch (NumberFormatException e) {
                        mBinding.inputLayoutPrice.setError(getString(R.string.msg_empty_price));
                        return false;
                    }
                }
            }

            //check payment methods
            if (attributesSettingsModel.getAttributes().isPayment()) {
                // When payment applies, at least one chip must be checked; otherwise a toast is
                // shown instead of a field error.
                if (mBinding.groupPaymentMethods.getCheckedChipIds().size() == 0) {
                    Alerts.with(mContext).showToast(getString(R.string.msg_empty_payment));
                    return false;
                } else {
                    // A chip unchecked after an earlier save takes its ID out of the payload.
                    if (mBinding.paymentChip1.isChecked())
                        AddPropertyRequestBuilder.with(mContext).addOrUpdatePaymentItem(1).save();
                    else
                        AddPropertyRequestBuilder.with(mContext).removePaymentItem(1).save();

                    if (mBinding.paymentChip2.isChecked())
                        AddPropertyRequestBuilder.with(mContext).addOrUpdatePaymentItem(2).save();
                    else
                        AddPropertyRequestBuilder.with(mContext).removePaymentItem(2).save();
                }
            }
        }

        //check number
        if (Validator.isEmptyOrNull(number)) {
            mBinding.inputLayoutNumber.setError(getString(R.string.msg_empty_number));
            return false;
        } else if (!phoneValid) {
            mBinding.inputLayoutNumber.setError(getString(R.string.msg_invalid_phone));
            return false;
        } else {
            mBinding.inputLayoutNumber.setError(null);
            AddPropertyRequestBuilder.with(mContext).setContactPhoneNumber(number).save();
        }

        //check whatsapp number
        if (Validator.isEmptyOrNull(whatsappNum)) {
            mBinding.inputLayoutWhatsappNumber.setError(getString(R.string.msg_empty_whatsapp_number));
            return false;
        } else if (!whatsappPhoneValid) {
            mBinding.inputLayoutWhatsappNumber.setError(getString(R.string.msg_invalid_phone));
            return false;
        } else {
            mBinding.inputLayoutWhatsappNumber.setError(null);
            AddPropertyRequestBuilder.with(mContext).setContactWhatsappNumber(whatsappNum).save();
        }

        //check cover description
        if (Validator.isEmptyOrNull(coverDesc)) {
            mBinding.inputLayoutCoverDesc.setError(getString(R.string.msg_empty_cover_desc));
            return false;
        } else {
            mBinding.inputLayoutCoverDesc.setError(null);
            AddPropertyRequestBuilder.with(mContext).setCoverDescription(coverDesc).save();
        }

        //check full description
        if (Validator.isEmptyOrNull(fullDesc)) {
            mBinding.inputLayoutFullDesc.setError(getString(R.string.msg_empty_full_desc));
            return false;
        } else {
            mBinding.inputLayoutFullDesc.setError(null);
            AddPropertyRequestBuilder.with(mContext).setDetailDescription(fullDesc).save();
        }

        // Reached only when every check has passed, by which point each value checked above has
        // been saved.
        return true;
    }
}
