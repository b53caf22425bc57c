/*
 * Bottom-sheet form for changing the password. The old password and the new one, typed twice, are
 * validated and sent through DataRepository.updatePassword, and the sheet closes after a success
 * toast. The progress bar is shown before validation and hidden on every outcome; a failure leaves
 * the sheet open with a field error or a toast.
 */
package com.lormetia.escan.ui.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.lormetia.base.http.DataRepository;
import com.lormetia.base.http.interfaces.ApiCallback;
import com.lormetia.base.http.requests.UpdatePasswordRequest;
import com.lormetia.base.models.BaseModel;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.Validator;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.DialogUpdatePasswordBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

public class UpdatePasswordDialog extends BottomSheetDialogFragment {

    private DialogUpdatePasswordBinding mBinding;
    private FragmentActivity mContext;
    private DataRepository dataRepository;
    private String oldPassword, newPassword, newPasswordConfirmation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireActivity throws IllegalStateException if the fragment is not attached, where
        // getActivity would return null.
        mContext = requireActivity();
        mBinding = DialogUpdatePasswordBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        // Built in init, after onCreateView has set mContext, which the repository takes.
        dataRepository = new DataRepository(mContext);

        mBinding.btnSubmit.setOnClickListener(view1 -> {
            // Each outcome below hides this again: failed validation in the else branch, and
            // success or error in the callback.
            mBinding.progressBar.setVisibility(View.VISIBLE);
            if (validate()) {
                UpdatePasswordRequest request = new UpdatePasswordRequest();
                request.setOldPassword(oldPassword);
                request.setNewPassword(newPassword);
                request.setNewPasswordConfirmation(newPasswordConfirmation);

                dataRepository.updatePassword(request, new ApiCallback<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model, String resMessage) {
                        mBinding.progressBar.setVisibility(View.GONE);
                        Alerts.with(mContext).showToast(getString(R.string.msg_password_updated));
                        // Closes only this sheet; unlike the reset flow, no navigation follows.
                        dismiss();
                    }

                    @Override
                    public void onError(String errorMsg, String errorCode) {
                        mBinding.progressBar.setVisibility(View.GONE);
                        // The sheet stays open with the typed values, so the user can correct them
                        // and submit again.
                        Alerts.with(mContext).showToast(errorMsg);
                    }
                });
            } else {
                mBinding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Checks in order: old, new and confirmation not empty, then Validator.isPasswordMatches on
     * new against confirmation. It returns at the first failure, so with all three blank only the
     * old-password field is marked. Each passing field has its error cleared, removing messages
     * from an earlier attempt. A mismatch is reported by toast, not on a field.
     */
    private boolean validate() {
        oldPassword = Objects.requireNonNull(mBinding.edtOldPassword.getText()).toString().trim();
        newPassword = Objects.requireNonNull(mBinding.edtNewPassword.getText()).toString().trim();
        newPasswordConfirmation = Objects.requireNonNull(mBinding.edtRenewPassword.getText()).toString().trim();

        if (oldPassword.isEmpty()) {
            mBinding.layoutOldPassword.setError(getString(R.string.err_field_empty));
            return false;
        } else {
            mBinding.layoutOldPassword.setError(null);
        }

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
