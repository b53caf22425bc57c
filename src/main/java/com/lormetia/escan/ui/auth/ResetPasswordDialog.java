/*
 * Bottom-sheet form that finishes a password reset. The phone, country and otp arrive as
 * navigation arguments in onCreate, and the user types the new password twice. Submit validates
 * both fields, sends all five values through DataRepository.resetPassword and, on success, moves
 * to the login screen. The progress bar is shown before validation and hidden again on every
 * outcome: failed validation, success or error. Back presses and outside taps do not close the
 * sheet; only the close icon or a successful reset does.
 */
package com.lormetia.escan.ui.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.lormetia.base.http.DataRepository;
import com.lormetia.base.http.interfaces.ApiCallback;
import com.lormetia.base.http.requests.ResetPasswordRequest;
import com.lormetia.base.models.BaseModel;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.Validator;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.DialogResetPasswordBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

public class ResetPasswordDialog extends BottomSheetDialogFragment {

    private DialogResetPasswordBinding mBinding;
    private FragmentActivity mContext;
    /**
     * Holds this fragment so the anonymous ApiCallback can look up the nav controller; inside that
     * callback, this would refer to the callback instead.
     */
    private ResetPasswordDialog mFragment;
    private DataRepository dataRepository;
    /**
     * Stay null when the fragment has no arguments, since onCreate fills them only from a bundle.
     */
    private String phone, country, otp;
    private String newPassword, newPasswordConfirmation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // fromBundle throws IllegalArgumentException if phone, country or otp is missing or
            // null, so creation fails here without all three.
            ResetPasswordDialogArgs args = ResetPasswordDialogArgs.fromBundle(getArguments());
            phone = args.getPhone();
            country = args.getCountry();
            otp = args.getOtp();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mFragment = this;
        mBinding = DialogResetPasswordBinding.inflate(inflater, container, false);
        // Turns off back-press and outside-tap dismissal, leaving the close icon and the success
        // path as the only ways out.
        setCancelable(false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dataRepository = new DataRepository(mContext);

        mBinding.imgClose.setOnClickListener(view1 -> dismiss());

        mBinding.btnSubmit.setOnClickListener(view1 -> {
            // Shown before validate(), so each branch below hides it again: both callbacks and the
            // else branch.
            mBinding.progressBar.setVisibility(View.VISIBLE);
            if (validate()) {
                ResetPasswordRequest request = new ResetPasswordRequest();
                request.setPhone(phone);
                request.setCountry(country);
                request.setOtp(otp);
                request.setNewPassword(newPassword);
                request.setNewPasswordConfirmation(newPasswordConfirmation);

                dataRepository.resetPassword(request, new ApiCallback<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel response, String resMessage) {
                        mBinding.progressBar.setVisibility(View.GONE);
                        // The toast comes before the view check, so success is still reported when
                        // the sheet has already closed.
                        Alerts.with(mContext).showToast(mContext.getString(R.string.msg_password_updated));
                        // A sheet already closed has no screen to leave.
                        if (getView() == null) return;
                        // Follows the action from ResetPasswordDialogDirections to the login
                        // screen, then closes this sheet.
                        NavHostFragment.findNavController(mFragment).navigate(ResetPasswordDialogDirections.actionDialogResetPasswordToLoginFragment());
                        dismiss();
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
    }

    /**
     * Reads both fields, trimmed, into the fields the request uses, and checks in order: new
     * password not empty, confirmation not empty, then Validator.isPasswordMatches. It returns at
     * the first failure, so with both blank only the new-password field is marked. Clearing each
     * error once its field passes removes messages left by an earlier attempt. A mismatch is
     * reported by toast, not on a field.
     */
    private boolean validate() {

        // requireNonNull throws NullPointerException if the EditText returns null text.
        newPassword = Objects.requireNonNull(mBinding.edtNewPassword.getText()).toString().trim();
        newPasswordConfirmation = Objects.requireNonNull(mBinding.edtRenewPassword.getText()).toString().trim();

        if (newPassword.isEmpty()) {
            mBinding.layoutNewPassword.setError(getString(R.string.err_field_empty));
            return false;
        } else {
            mBinding.layoutNewPassword.setError(null);
        }

        if (newPasswordConfirmation.isEmpty()) {
            mBinding.layoutRenewPassword.setError(getString(R.string.err_field_empty));
            return false;
        } else {
            mBinding.layoutRenewPassword.setError(null);
        }
        if (!Validator.isPasswordMatches(newPassword, newPasswordConfirmation)) {
            Alerts.with(mContext).showToast(getString(R.string.err_password_match));
            return false;
        }
        return true;
    }

}
