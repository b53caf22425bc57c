/*
 * Sign-up screen that collects name, phone with a country picker, email, password, and terms and
 * newsletter choices, then sends a RegisterRequest through the repository inherited from
 * BaseFragment. The picker is bound to the phone field and reports validity through a listener
 * that sets phoneValid, which validate() reads last. On success, as with back presses and the
 * login link, the screen pops back to the previous destination. Email is required only while the
 * newsletter box is checked; otherwise it is optional but must be valid if typed.
 */
package com.lormetia.escan.ui.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.lormetia.base.http.interfaces.ApiCallback;
import com.lormetia.base.http.requests.RegisterRequest;
import com.lormetia.base.models.SettingsModel;
import com.lormetia.base.models.User;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.AppSession;
import com.lormetia.base.utils.Utils;
import com.lormetia.base.utils.Validator;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.FragmentSignupBinding;
import com.lormetia.escan.ui.base.BaseFragment;

import java.util.Objects;

public class SignupFragment extends BaseFragment {

    private FragmentSignupBinding mBinding;
    /**
     * Kept so the anonymous callbacks can look up the nav controller.
     */
    private SignupFragment mFragment;
    private FragmentActivity mContext;
    private String name, phone, email, password, country;
    /**
     * Written only by the picker's validity listener, and false until that listener first reports
     * a valid number; until then validate() always fails on phone.
     */
    private boolean phoneValid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mFragment = this;
        mBinding = FragmentSignupBinding.inflate(inflater, container, false);
        // Resizes the window for the keyboard and keeps the keyboard hidden on entry.
        mContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Registered against the view lifecycle, so the callback is removed when this view is
        // destroyed.
        mContext.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                NavHostFragment.findNavController(mFragment).popBackStack();
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusBarStyle();
        hideBottomNav();
        init();
    }

    private void init() {
        setupCountryPicker();

        mBinding.txtLogin.setOnClickListener(v -> NavHostFragment.findNavController(mFragment).popBackStack());

        mBinding.btnSignup.setOnClickListener(v -> {
            mBinding.progressBar.setVisibility(View.VISIBLE);
            if (validate()) {
                RegisterRequest request = new RegisterRequest();
                request.setCountry(country);
                request.setName(name);
                request.setEmail(email);
                request.setPhone(phone);
                request.setPassword(password);
                // The form has only one password field, so the same value is sent as its own
                // confirmation.
                request.setPasswordConfirmation(password);
                request.setTerms(mBinding.checkboxTerms.isChecked());
                request.setNewsletter(mBinding.checkboxNewsletter.isChecked());

                repository.register(request, new ApiCallback<User>() {
                    @Override
                    public void onSuccess(User response, String resMessage) {
                        mBinding.progressBar.setVisibility(View.GONE);
                        Alerts.with(mContext).showToast(getString(R.string.msg_sign_up_success));
                        // Returns to the previous screen; the User in the response is not read.
                        NavHostFragment.findNavController(mFragment).popBackStack();
                    }

                    @Override
                    public void onError(String errorMsg, String errorCode) {
                        mBinding.progressBar.setVisibility(View.GONE);
                        Alerts.with(mContext).showToast(errorMsg);
                    }
                });
            } else {
                mBinding.progressBar.setVisibility(View.GONE);
            }
        });

        // Changes only the helper text; validate() is where the email requirement is enforced.
        mBinding.checkboxNewsletter.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isChecked()) {
                mBinding.layoutEmail.setHelperText(getString(R.string.msg_field_required));
            } else {
                mBinding.layoutEmail.setHelperText(getString(R.string.optional_field));
            }
        });

        mBinding.txtTerms.setOnClickListener(v -> {
            // Takes the terms URL from the settings held in AppSession.
            Utils.with(mContext).openLink(AppSession.getSettings().getSettings().getTermsUrl());
        });
    }

    private void setupCountryPicker() {
        SettingsModel.Settings settings = AppSession.getSettings().getSettings();
        // Sets and selects the default country from the settings' ISO two-letter code, then binds
        // the phone field so the picker judges the number against the chosen country.
        mBinding.countryCode.setDefaultCountryUsingNameCode(settings.getDefaultCountry().getCodeIso2());
        mBinding.countryCode.resetToDefaultCountry();
        mBinding.countryCode.registerCarrierNumberEditText(mBinding.edtPhone);
        mBinding.countryCode.setPhoneNumberValidityChangeListener(isValidNumber -> phoneValid = isValidNumber);
    }

    /**
     * Reads every field, then checks in order: name, phone not empty, password, email, terms, then
     * phone validity. It returns at the first failure, so an empty name with a 5-character
     * password marks only the name. On success it swaps phone for the picker's full number, so the
     * request carries the plus sign and country code, not just the typed digits.
     */
    private boolean validate() {

        name = Objects.requireNonNull(mBinding.edtName.getText()).toString().trim();
        phone = Objects.requireNonNull(mBinding.edtPhone.getText()).toString().trim();
        email = Objects.requireNonNull(mBinding.edtEmail.getText()).toString().trim();
        password = Objects.requireNonNull(mBinding.edtPassword.getText()).toString().trim();
        // The country is the picker's selected name code, not text typed by the user.
        country = mBinding.countryCode.getSelectedCountryNameCode();

        if (name.isEmpty()) {
            mBinding.layoutName.setError(getString(R.string.msg_empty_name));
            return false;
        } else {
            mBinding.layoutName.setError(null);
        }

        if (phone.isEmpty()) {
            mBinding.layoutPhone.setError(getString(R.string.msg_empty_phone));
            return false;
        } else {
            mBinding.layoutPhone.setError(null);
        }

        if (password.isEmpty()) {
            mBinding.layoutPassword.setError(getString(R.string.msg_empty_password));
            return false;
        } else if (password.length() < 6) {
            mBinding.layoutPassword.setError(getString(R.string.msg_invalid_password));
            return false;
        } else {
            mBinding.layoutPassword.setError(null);
        }

        // With the newsletter checked, an empty email fails here; the next block checks any
        // non-empty email whether or not the box is checked.
        if (mBinding.checkboxNewsletter.isChecked()) {
            if (email.isEmpty()) {
                mBinding.layoutEmail.setError(getString(R.string.msg_empty_email));
                return false;
            } else if (!Validator.isEmailValid(email)) {
                mBinding.layoutEmail.setError(getString(R.string.msg_invalid_email));
                return false;
            } else {
                mBinding.layoutEmail.setError(null);
            }
        }

        // When the newsletter is checked, this repeats the check above on an email already
        // accepted, with the same result.
        if (!email.isEmpty()) {
            if (!Validator.isEmailValid(email)) {
                mBinding.layoutEmail.setError(getString(R.string.msg_invalid_email));
                return false;
            } else {
                mBinding.layoutEmail.setError(null);
            }
        }

        // Terms are checked before phone validity, so declining them shows only the toast, even
        // when the number is invalid.
        if (!mBinding.checkboxTerms.isChecked()) {
            Alerts.with(mContext).showToast(getString(R.string.msg_declined_terms));
            return false;
        } else {
            if (phoneValid) {
                phone = mBinding.countryCode.getFullNumberWithPlus();
                mBinding.layoutPhone.setError(null);
                return true;
            }
            mBinding.layoutPhone.setError(getString(R.string.msg_invalid_phone));
            return false;
        }
    }


}
