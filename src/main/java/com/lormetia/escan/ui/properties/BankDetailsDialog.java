/*
 * Shows a bank's details in a bottom sheet and lets the user call, email or open the bank's site.
 * onCreate reads the Bank from the navigation arguments, and onCreateView inflates the
 * data-binding layout. onViewCreated then hands the bank and this fragment to the binding, or
 * shows an error toast if no bank arrived. The public call, email and launchSite methods each
 * check their input, then either start the action through Utils or show a toast.
 */
package com.lormetia.escan.ui.properties;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.lormetia.base.models.Bank;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.Utils;
import com.lormetia.base.utils.Validator;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.DialogBankDetailsBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BankDetailsDialog extends BottomSheetDialogFragment {
    /**
     * A reference to this same fragment, set in onCreateView and passed to the binding.
     */
    private BankDetailsDialog mFragment;
    /**
     * The host activity, used as the context for the Alerts and Utils helpers.
     */
    private FragmentActivity mContext;
    private DialogBankDetailsBinding mBinding;
    private Bank bank;
    public BankDetailsDialog() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, bank stays null and onViewCreated reports the error. If arguments
        // exist but lack "bank", fromBundle throws instead.
        if (getArguments() != null) {
            BankDetailsDialogArgs args = BankDetailsDialogArgs.fromBundle(getArguments());
            bank = args.getBank();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireActivity throws if the fragment is not attached, so mContext is set for the whole
        // life of the view.
        mContext = requireActivity();
        mFragment = this;
        mBinding = DialogBankDetailsBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setBank and setFragment are only called when a bank is present; without one the layout
        // gets no bank.
        if(bank != null){
            mBinding.setBank(bank);
            mBinding.setFragment(mFragment);

        }else{
            Alerts.with(mContext).showToast(getString(R.string.err_error));
        }
    }

    public void call(String phone) {
        // The empty check comes first, so no dial attempt is made for a blank value.
        if(Validator.isEmptyOrNull(phone)){
            Alerts.with(mContext).showToast(getString(R.string.msg_empty_phone));
        }else{
            Utils.with(mContext).callNumber(phone);
        }
    }


    public void email(String email) {
        if(Validator.isEmptyOrNull(email)){
            Alerts.with(mContext).showToast(getString(R.string.msg_empty_email));
        }else if(Patterns.EMAIL_ADDRESS.matcher(email).matches()){
            Utils.with(mContext).sendEmail(email);
        }else{
            Alerts.with(mContext).showToast(getString(R.string.msg_invalid_email));

        }
    }

    public void launchSite(String site) {
        // Any prefix "http" passes, covering both http and https; a null site shows the
        // malformed-URL toast.
        if(site != null && site.startsWith("http")){
            Utils.with(mContext).openLink(site);
        }else{
            Alerts.with(mContext).showToast(getString(R.string.err_url_malformed));
        }
    }
}
