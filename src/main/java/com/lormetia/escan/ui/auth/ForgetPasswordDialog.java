/*
 * Shows a bottom sheet where the user enters a phone number to start a password reset. The country
 * picker watches the phone field and reports validity into phoneValid. On submit, validate reads
 * the field, and if it passes, a ForgetPasswordRequest goes to DataRepository. On success the
 * dialog navigates to the OTP screen with the phone and country code; on error it shows the
 * message as a toast. The progress bar is shown on each tap and hidden on every outcome.
 */
package com.lormetia.escan.ui.auth;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.lormetia.base.http.DataRepository;
import com.lormetia.base.http.interfaces.ApiCallback;
import com.lormetia.base.http.requests.ForgetPasswordRequest;
import com.lormetia.base.models.BaseModel;
import com.lormetia.base.utils.Alerts;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.DialogForgetPasswordBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

public class ForgetPasswordDialog extends BottomSheetDialogFragment implements DialogInterface.OnDismissListener {
    private FragmentActivity mContext;
    /**
     * Kept so the API callback can reach the nav controller, because inside the anonymous callback
     * this is the ApiCallback, not the fragment.
     */
    private ForgetPasswordDialog mFragment;
    private DialogForgetPasswordBinding mBinding;
    private DataRepository repository;

    /**
     * Written by validate, then read by both the request and the navigation arguments. Once the
     * number is valid, phone holds the full number with a leading plus.
     */
    private String phone;
    private String country;
    /**
     * Updated by the picker's listener as the user types; validate reads whatever validity was
     * last reported.
     */
    private boolean phoneValid;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireActivity throws if the fragment is not attached, so mContext is non-null for the
        // later repository, toast and picker calls.
        mContext = requireActivity();
        mFragment = this;
        mBinding = DialogForgetPasswordBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        dialog.cancel();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs here, after the view exists, because it attaches listeners to the bound views.
        init();
    }

    private void init() {
        repository = new DataRepository(mContext);

        // Linking the picker to the phone field lets it check the number against the selected
        // country and feed the validity listener below.
        mBinding.countryCode.registerCarrierNumberEditText(mBinding.edtPhone);
        mBinding.countryCode.setPhoneNumberValidityChangeListener(isValid -> phoneValid = isValid);

        mBinding.btnSubmit.setOnClickListener(v -> {
            // Shown before validation so the tap gives feedback at once; the else branch hides it
            // again when validation fails.
            mBinding.progressBar.setVisibility(View.VISIBLE);
            if (validate()) {
                ForgetPasswordRequest request = new ForgetPasswordRequest();
                request.setPhone(phone);
                request.setCountryCode(country);

                repository.forgetPassword(request, new ApiCallback<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel result, String message) {
                        mBinding.progressBar.setVisibility(View.GONE);
                        // The direction and 0f are the direction and amount arguments of the OTP
                        // screen; this flow carries no amount, so it passes zero.
                        NavDirections action = ForgetPasswordDialogDirections.actionForgetPasswordDialogToVerifyOtpDialog(
                                phone,
                                country,
                                VerifyOtpDialog.DIRECTION_FORGET_PASSWORD,
                                0f);
                        NavHostFragment.findNavController(mFragment).navigate(action);
                    }

                    @Override
                    public void onError(String message, String errorCode) {
                        mBinding.progressBar.setVisibility(View.GONE);
                        Alerts.with(mContext).showToast(message);
                    }
                });
            } else {
                mBinding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    private boolean validate() {
        // requireNonNull makes a null field text fail with NullPointerException instead of passing
        // as empty.
        phone = Objects.requireNonNull(mBinding.edtPhone.getText()).toString().trim();
        country = mBinding.countryCode.getSelectedCountryNameCode();

        // Emptiness is checked first so an empty field gets its own message rather than the
        // invalid-number one.
        if (phone.isEmpty()) {
            mBinding.layoutPhone.setError(getString(R.string.msg_empty_phone));
            return false;
        }
        mBinding.layoutPhone.setError(null);

        if (phoneValid) {
            // The typed digits are replaced by the picker's full number with a leading plus, and
            // that is what the request and the OTP screen receive.
            phone = mBinding.countryCode.getFullNumberWithPlus();
            mBinding.layoutPhone.setError(null);
        } else {
            mBinding.layoutPhone.setError(getString(R.string.msg_invalid_phone));
            return false;
        }
        return true;
    }
}
