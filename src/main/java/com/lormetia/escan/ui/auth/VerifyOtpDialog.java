/*
 * Checks a one-time code for a phone number and country read from the arguments. On success it
 * either navigates to the reset password dialog with phone, country and code, or posts an event on
 * the default EventBus and closes, depending on the direction argument. Submit validates the field
 * and calls checkOTP on a DataRepository created in onViewCreated; both callbacks hide the
 * progress bar. A single CountDownTimer field gates the resend link: it starts when the view is
 * created and again after each successful resend, and onDestroyView cancels it so no tick writes
 * to a destroyed binding.
 */
package com.lormetia.escan.ui.auth;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.lormetia.base.http.DataRepository;
import com.lormetia.base.http.interfaces.ApiCallback;
import com.lormetia.base.http.requests.CheckOtpRequest;
import com.lormetia.base.http.requests.SendOtpRequest;
import com.lormetia.base.models.BaseModel;
import com.lormetia.base.utils.Alerts;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.DialogVerifyOtpBinding;
import com.lormetia.escan.events.Event;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;
import java.util.Objects;

/**
 * Bottom sheet asking for the code sent to a phone number. Once the server accepts the code, the
 * forgotten-password flow (direction 1) goes on to the reset dialog, and the wallet transfer
 * (direction 2) is told through EventBus and the sheet closes.
 */
public class VerifyOtpDialog extends BottomSheetDialogFragment {

    /**
     * Package-private, unlike the transfer constant, so other code in this package can pass it as
     * the direction.
     */
    static final int DIRECTION_FORGET_PASSWORD = 1;
    private static final int DIRECTION_TRANSFER = 2;
    /**
     * With a one-second tick, 60000 ms makes the label start near 01:00 and count down to 00:00.
     */
    private static final long RESEND_WAIT_MILLIS = 60000;

    private DialogVerifyOtpBinding mBinding;
    private FragmentActivity mContext;
    private VerifyOtpDialog mFragment;
    private DataRepository dataRepository;
    private CountDownTimer timer;
    /**
     * otp is written only by validate and read by onCodeVerified, so the code forwarded is always
     * the one checked on the last submit.
     */
    private String phone, country, otp;
    private int direction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments come from ForgetPasswordDialogDirections (or the transfer dialog's action)
        // under the keys phone, country, direction and amount.
        if (getArguments() != null) {
            Bundle args = getArguments();
            phone = args.getString("phone");
            country = args.getString("country");
            // A missing direction reads as 0, which matches neither constant, so onCodeVerified
            // then neither navigates nor closes.
            direction = args.getInt("direction");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = requireActivity();
        mFragment = this;
        mBinding = DialogVerifyOtpBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dataRepository = new DataRepository(mContext);

        mBinding.imgClose.setOnClickListener(v -> dismiss());

        mBinding.txtResendCode.setOnClickListener(v -> resendCode());

        mBinding.btnSubmit.setOnClickListener(v -> {
            // Shown before validation so the else branch must hide it again when the field is
            // empty.
            mBinding.progressBar.setVisibility(View.VISIBLE);
            if (validate()) {
                CheckOtpRequest request = new CheckOtpRequest();
                request.setPhone(phone);
                request.setCountry(country);
                request.setOtp(otp);

                dataRepository.checkOTP(request, new ApiCallback<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel result, String message) {
                        mBinding.progressBar.setVisibility(View.GONE);
                        onCodeVerified();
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

        startTimer();
    }

    private void onCodeVerified() {
        if (direction == DIRECTION_FORGET_PASSWORD) {
            // Phone, country and the verified code travel on as required arguments of the reset
            // dialog.
            Bundle args = new ResetPasswordDialogArgs.Builder(phone, country, otp).build().toBundle();
            NavHostFragment.findNavController(mFragment)
                    .navigate(R.id.action_verifyOtpDialog_to_dialog_reset_password, args);
        } else if (direction == DIRECTION_TRANSFER) {
            // The transfer dialog waits for this title before it sends the money.
            EventBus.getDefault().post(new Event("otp_verified"));
            dismiss();
        }
    }

    private void resendCode() {
        // Disabled at once so repeated taps can't send a second request; success leaves it to
        // startTimer to keep it disabled, and an error re-enables it.
        mBinding.txtResendCode.setEnabled(false);
        mBinding.progressBar.setVisibility(View.VISIBLE);
        SendOtpRequest request = new SendOtpRequest();
        request.setPhone(phone);
        request.setCountry(country);

        dataRepository.sendOTP(request, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String message) {
                mBinding.progressBar.setVisibility(View.GONE);
                Alerts.with(mContext).showToast(getString(R.string.msg_code_sent));
                startTimer();
            }

            @Override
            public void onError(String message, String errorCode) {
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.txtResendCode.setEnabled(true);
                Alerts.with(mContext).showToast(message);
            }
        });
    }

    /**
     * Counts down on txtTime; "resend code" can be tapped only once the count reaches zero.
     */
    private void startTimer() {
        mBinding.txtResendCode.setEnabled(false);
        // Cancelling the old timer first stops two timers from writing the label and re-enabling
        // the link early.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(RESEND_WAIT_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder: 45300 ms gives 45 seconds, shown as 00:45;
                // 60000 ms gives 01:00.
                long seconds = millisUntilFinished / 1000;
                mBinding.txtTime.setText(String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                // Zeros are written here because the last tick may leave a second or so on the
                // label.
                mBinding.txtTime.setText(String.format(Locale.ENGLISH, "%02d:%02d", 0, 0));
                mBinding.txtResendCode.setEnabled(true);
            }
        }.start();
    }

    private boolean validate() {
        // requireNonNull throws if the field has no text object; trimming makes a whitespace-only
        // entry count as empty.
        otp = Objects.requireNonNull(mBinding.edtOtp.getText()).toString().trim();

        if (otp.isEmpty()) {
            mBinding.layoutOtp.setError(getString(R.string.err_field_empty));
            return false;
        }
        // Clears the error left by an earlier empty submit.
        mBinding.layoutOtp.setError(null);
        return true;
    }

    @Override
    public void onDestroyView() {
        // Nulling the field lets a later startTimer skip the cancel.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }
}
