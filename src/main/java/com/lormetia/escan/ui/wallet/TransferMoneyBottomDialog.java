/*
 * A sheet that collects a recipient phone number and an amount, then confirms the transfer in two
 * network steps. On submit, validate reads the phone picker and the amount into fields; if both
 * pass, sendCode asks the server for a code for the sender's own number and navigates to the OTP
 * dialog. The sheet stays subscribed on EventBus from onCreate to onDestroy. An "otp_verified"
 * event triggers transferMoney, which sends the stored phone, country and amount, then posts
 * "update" and dismisses. Because the transfer sends the fields that validate sets, validate must
 * run before the event arrives.
 */
package com.lormetia.escan.ui.wallet;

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
import com.lormetia.base.http.requests.SendOtpRequest;
import com.lormetia.base.http.requests.TransferMoneyRequest;
import com.lormetia.base.models.BaseModel;
import com.lormetia.base.models.User;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.AppSession;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.DialogTransferMoneyBinding;
import com.lormetia.escan.events.Event;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Objects;

/**
 * Sheet for sending wallet money to another user by phone number. The sender confirms with a code
 * sent to their own phone (OTP dialog, direction 2); once it is accepted the money is sent and
 * the wallet is told to reload.
 */
public class TransferMoneyBottomDialog extends BottomSheetDialogFragment {

    /**
     * Passed to the OTP dialog as its direction argument; the value is not interpreted here.
     */
    private static final int DIRECTION_TRANSFER = 2;

    private DialogTransferMoneyBinding mBinding;
    private FragmentActivity mContext;
    private TransferMoneyBottomDialog mFragment;
    private DataRepository repository;
    /**
     * Kept current by the country picker's validity listener rather than checked on submit.
     */
    private boolean phoneValid;
    /**
     * The recipient details, captured by validate and read later by transferMoney.
     */
    private String phone, country;
    private double amount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole life of the sheet: it stays on the back stack under the OTP
        // dialog and must still hear that dialog's event.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = requireActivity();
        mFragment = this;
        mBinding = DialogTransferMoneyBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created once per view; sendCode and transferMoney both use this instance.
        repository = new DataRepository(mContext);

        // The picker starts on the settings' default country. Registering the phone field lets it
        // judge validity for the selected country and report changes to phoneValid.
        mBinding.countryCode.setDefaultCountryUsingNameCode(AppSession.getSettings().getSettings().getDefaultCountry().getCodeIso2());
        mBinding.countryCode.resetToDefaultCountry();
        mBinding.countryCode.registerCarrierNumberEditText(mBinding.edtPhone);
        mBinding.countryCode.setPhoneNumberValidityChangeListener(isValidNumber -> phoneValid = isValidNumber);

        mBinding.btnSubmit.setOnClickListener(v -> {
            if (validate()) {
                sendCode();
            }
        });
    }

    /**
     * The code goes to the sender's own phone; the OTP dialog checks it against the same number.
     */
    private void sendCode() {
        // The stored user JSON is parsed on each send to get the sender's phone. The sender
        // country comes from the settings' default country, not from the picker.
        User.Data sender = new Gson().fromJson(AppSession.getUser(), User.class).getUser();
        String senderCountry = AppSession.getSettings().getSettings().getDefaultCountry().getCodeIso2();
        SendOtpRequest request = new SendOtpRequest();
        request.setPhone(sender.getPhone());
        request.setCountry(senderCountry);

        mBinding.progressBar.setVisibility(View.VISIBLE);
        repository.sendOTP(request, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String message) {
                mBinding.progressBar.setVisibility(View.GONE);
                // The amount is narrowed to float for the navigation argument; the transfer itself
                // sends the double field.
                NavDirections action = TransferMoneyBottomDialogDirections.actionTransferMoneyBottomDialogToVerifyOtpDialog(
                        sender.getPhone(),
                        senderCountry,
                        DIRECTION_TRANSFER,
                        (float) amount);
                NavHostFragment.findNavController(mFragment).navigate(action);
            }

            @Override
            public void onError(String message, String errorCode) {
                mBinding.progressBar.setVisibility(View.GONE);
                Alerts.with(mContext).showToast(message);
            }
        });
    }

    /**
     * Posted by the OTP dialog once the code checks out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtpVerified(Event event) {
        // Only this title acts; any other Event posted on the bus is ignored here.
        if ("otp_verified".equals(event.title)) {
            transferMoney();
        }
    }

    private void transferMoney() {
        TransferMoneyRequest request = new TransferMoneyRequest();
        request.setPhone(phone);
        request.setCountry(country);
        request.setAmount(amount);

        mBinding.progressBar.setVisibility(View.VISIBLE);
        repository.transferMoney(request, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String message) {
                mBinding.progressBar.setVisibility(View.GONE);
                Alerts.with(mContext).showToast(mContext.getString(R.string.msg_money_transferred));
                // Other subscribers listening for "update" refresh after a successful transfer,
                // and the sheet then closes.
                EventBus.getDefault().post(new Event("update"));
                dismiss();
            }

            @Override
            public void onError(String message, String errorCode) {
                mBinding.progressBar.setVisibility(View.GONE);
                Alerts.with(mContext).showToast(message);
            }
        });
    }

    private boolean validate() {
        phone = mBinding.countryCode.getFullNumberWithPlus();
        country = mBinding.countryCode.getSelectedCountryNameCode();
        String amountText = Objects.requireNonNull(mBinding.edtAmount.getText()).toString().trim();

        // The phone is checked first and returns early, so an amount error is only shown once the
        // phone is valid.
        if (!phoneValid) {
            mBinding.layoutPhone.setError(getString(R.string.msg_invalid_phone));
            return false;
        }
        mBinding.layoutPhone.setError(null);

        try {
            // Examples: "12.5" gives 12.5 and passes; "" gives 0.0, "abc" fails parsing and gives
            // 0.0, and "-3" gives -3.0, all three of which fail the check below.
            amount = amountText.isEmpty() ? 0.0 : Double.parseDouble(amountText);
        } catch (NumberFormatException e) {
            amount = 0.0;
        }
        if (amount <= 0.0) {
            mBinding.layoutAmount.setError(getString(R.string.please_choose_amount));
            return false;
        }
        mBinding.layoutAmount.setError(null);
        return true;
    }

    @Override
    public void onDestroy() {
        // Pairs with the guarded register in onCreate; the isRegistered check keeps the sheet from
        // unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
