/*
 * Screen for confirming a property plan upgrade. onCreate reads property, plan, amount and payment
 * code from the fragment arguments. The view setup hides the bottom navigation and registers a
 * back handler that shows it again. Each onResume observes the user to show the amount and wallet
 * balance and, for wallet payments, to enable or disable submit. Submit requires the terms
 * checkbox, then calls upgradePropertyPlan and, after the success alert's positive button,
 * navigates to the properties list.
 */
package com.lormetia.escan.ui.wallet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.lormetia.base.http.interfaces.ApiCallback;
import com.lormetia.base.models.BaseModel;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.AppSession;
import com.lormetia.base.utils.Helper;
import com.lormetia.base.utils.Utils;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.FragmentMakePaymentBinding;
import com.lormetia.escan.ui.base.BaseFragment;

public class MakePaymentFragment extends BaseFragment {
    private FragmentMakePaymentBinding mBinding;
    /**
     * mContext and mFragment are set in onCreateView and used by the click and API callbacks.
     */
    private FragmentActivity mContext;
    private MakePaymentFragment mFragment;

    /**
     * Set from the arguments in onCreate; if there are no arguments they stay 0, 0, 0.0 and null.
     */
    private int propertyId;
    private int planId;
    private double amount;
    private String code;
    /**
     * Filled in only by the user observer in onResume.
     */
    private String currency;
    private String walletBalanceFormatted;
    private double walletBalance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Each line parses the arguments bundle again with fromBundle.
            propertyId = MakePaymentFragmentArgs.fromBundle(getArguments()).getPropertyId();
            planId = MakePaymentFragmentArgs.fromBundle(getArguments()).getPlanId();
            amount = MakePaymentFragmentArgs.fromBundle(getArguments()).getAmount();
            code = MakePaymentFragmentArgs.fromBundle(getArguments()).getCode();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = requireActivity();
        mFragment = this;
        mBinding = FragmentMakePaymentBinding.inflate(inflater, container, false);

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The bottom navigation is shown again before popping, because onViewCreated hid
                // it.
                showBottomNav();
                NavHostFragment.findNavController(mFragment).popBackStack();
            }
        };
        // Registered with the fragment view as lifecycle owner, so the callback is removed when
        // the view is destroyed.
        mContext.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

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
        mBinding.btnTopup.setOnClickListener(v -> {
            // The top-up button opens the top-up amount destination.
            NavHostFragment.findNavController(mFragment).navigate(MakePaymentFragmentDirections.actionMakePaymentFragmentToChooseTopupAmountDialog());
        });

        mBinding.btnSubmit.setOnClickListener(v -> {
            // Progress is shown before the terms check, so the unchecked branch has to dismiss it
            // right away.
            showProgress(getString(R.string.please_wait));
            if (mBinding.checkboxTerms.isChecked()) {
                // Only propertyId and planId are sent; amount and code affect only what is shown
                // and whether submit is enabled.
                repository.upgradePropertyPlan(propertyId, planId, new ApiCallback<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model, String message) {
                        dismissProgress();
                        // The success alert shows the plan-upgraded message with an OK button;
                        // navigation happens only when that button is pressed.
                        Alerts.with(mContext).show("", getString(R.string.plan_upgraded_success), true, getString(R.string.ok), false, "", new Alerts.DialogInterface() {
                            @Override
                            public void onPositiveClick(Dialog dialog) {
                                dismissProgress();
                                dialog.dismiss();
                                NavHostFragment.findNavController(mFragment).navigate(MakePaymentFragmentDirections.actionMakePaymentFragmentToMyPropertiesFragment());
                            }

                            @Override
                            public void onNegativeClick(Dialog dialog) {
                                dismissProgress();
                                dialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onError(String error, String title) {
                        // On failure the error is shown as a toast and the screen stays, so the
                        // user can submit again.
                        dismissProgress();
                        Alerts.with(mContext).showToast(error);
                    }
                });
            } else {
                dismissProgress();
                Alerts.with(mContext).showToast(getString(R.string.msg_declined_terms));
            }
        });

        mBinding.txtTerms.setOnClickListener(v -> {
            // The terms link comes from the settings cached in AppSession.
            Utils.with(mContext).openLink(AppSession.getSettings().getSettings().getTermsUrl());
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The observer is tied to the view lifecycle, and a user result whose status is false is
        // ignored, so the earlier texts remain.
        mMainViewModel.getUser(true).observe(getViewLifecycleOwner(), user -> {
            if (!user.getStatus()) return;
            currency = user.getUser().getCurrency();
            walletBalanceFormatted = user.getUser().getBalance().getFormatted();
            walletBalance = user.getUser().getBalance().getAmount();

            // amount is narrowed to float for Helper.format; for example, currency USD and amount
            // 49.5 give USD followed by the formatted 49.5.
            String totalAmount = currency + " " + Helper.format((float) amount);

            mBinding.txtChosenAmount.setText(totalAmount);
            mBinding.txtTotalAmount.setText(totalAmount);
            mBinding.txtWalletAmount.setText(walletBalanceFormatted);

            // Wallet payments need enough balance; otherwise offer a top-up
            if (code.equals("wallet")) {
                // The test is strictly less than: a balance of 30.0 against 49.5 shows top-up and
                // disables submit, while a balance equal to 49.5 enables it. Other codes leave
                // both views unchanged.
                if (walletBalance < amount) {
                    mBinding.layoutTopup.setVisibility(View.VISIBLE);
                    mBinding.btnSubmit.setEnabled(false);
                } else {
                    mBinding.layoutTopup.setVisibility(View.GONE);
                    mBinding.btnSubmit.setEnabled(true);
                }
            }
        });

    }
}
