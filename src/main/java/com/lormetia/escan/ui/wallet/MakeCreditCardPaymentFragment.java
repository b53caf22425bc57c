/*
 * Takes a card payment for a chosen amount and then either upgrades a property's plan or returns
 * to the previous screen. Navigation arguments fill the plan, property, amount, payment code and
 * upgrade flag, and the user observer fills the cardholder name and currency. Submitting walks a
 * chain of callbacks: the server opens a payment session, the Mastercard gateway stores the card
 * against it, the server checks 3-D Secure enrollment, an optional challenge activity runs, and
 * the server processes the payment. Each step reads ids that the step before it stored in fields,
 * so the steps only work in this order.
 */
package com.lormetia.escan.ui.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.lormetia.base.http.interfaces.ApiCallback;
import com.lormetia.base.http.requests.Check3dEnrollmentRequest;
import com.lormetia.base.http.requests.InitPaymentSessionRequest;
import com.lormetia.base.http.requests.ProcessPaymentRequest;
import com.lormetia.base.models.BaseModel;
import com.lormetia.base.models.PaymentModel;
import com.lormetia.base.models.SettingsModel;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.AppSession;
import com.lormetia.base.utils.Helper;
import com.lormetia.base.utils.Utils;
import com.lormetia.base.utils.Validator;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.FragmentMakeCreditPaymentBinding;
import com.lormetia.escan.ui.activity.GatewayThreeDSecureActivity;
import com.lormetia.escan.ui.base.BaseFragment;
import com.mastercard.gateway.android.sdk.Gateway;
import com.mastercard.gateway.android.sdk.Gateway3DSecureCallback;
import com.mastercard.gateway.android.sdk.GatewayCallback;
import com.mastercard.gateway.android.sdk.GatewayMap;

import java.util.Objects;

/**
 * Implements the gateway's 3-D Secure callback itself, so handle3DSecureResult can report the
 * challenge outcome straight back to this fragment.
 */
public class MakeCreditCardPaymentFragment extends BaseFragment implements Gateway3DSecureCallback {

    private FragmentMakeCreditPaymentBinding mBinding;
    private FragmentActivity mContext;
    /**
     * Kept so anonymous listeners can pass this fragment to NavHostFragment.findNavController.
     */
    private MakeCreditCardPaymentFragment mFragment;
    /**
     * Card details. The submit handler fills them from the card widget, except cardHolder, which
     * comes from the user record. updateSession sends them to the gateway.
     */
    private String cardHolder;
    private String cardNumber;
    private String cardExpiryMM;
    private String cardExpiryYY;
    private String cardCvv;
    /**
     * Read from the navigation arguments. planId and propertyId are used only after a successful
     * payment when isUpgrade is true.
     */
    private boolean isUpgrade;
    private int planId, propertyId;
    /**
     * Sent as a double to the session and enrollment calls, but cast to float for display and for
     * processPayment.
     */
    private double amount;
    /**
     * Taken from the user record. It stays null until the user observer has run with a true
     * status.
     */
    private String currency;
    /**
     * Payment method code from the arguments. Only "mastercard" shows the card layout and builds
     * the gateway.
     */
    private String code;
    /**
     * Set when initPaymentSession succeeds. Reused by updateSession, the enrollment check and
     * processPayment.
     */
    private String sessionId;
    private String apiVersion;
    /**
     * Random UUID made after the gateway stores the card. It is sent as the 3-D Secure id for
     * enrollment and as the transaction id for processing.
     */
    private String transactionID;
    /**
     * Returned by the enrollment check and passed on to processPayment.
     */
    private String threeDSecureId;
    private static final String TAG = "MakeCreditCardPayment";
    /**
     * Assigned only in initGateWay.
     */
    private Gateway gateway;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: zero ids and amount, a false flag and
        // a null code.
        if (getArguments() != null) {
            MakeCreditCardPaymentFragmentArgs mArgs = MakeCreditCardPaymentFragmentArgs.fromBundle(getArguments());
            planId = mArgs.getPlanId();
            propertyId = mArgs.getPropertyId();
            amount = mArgs.getAmount();
            code = mArgs.getCode();
            isUpgrade = mArgs.getIsUpgrade();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored for the alerts, links and navigation used by later callbacks.
        mContext = requireActivity();

        mFragment = this;
        mBinding = FragmentMakeCreditPaymentBinding.inflate(inflater, container, false);

        // The callback is tied to this view's lifecycle. It restores the bottom nav hidden in
        // onViewCreated before leaving.
        mContext.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showBottomNav();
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
        // init needs the view lifecycle owner and the binding, so it runs only after the view
        // exists.
        init();
    }

    private void init() {
        final SettingsModel.Settings settings = AppSession.getSettings().getSettings();

        // cardHolder and currency are set only when the user status is true. Otherwise the amount
        // labels stay unchanged.
        mMainViewModel.getUser(true).observe(getViewLifecycleOwner(), user -> {
            if (!user.getStatus()) return;
            cardHolder = user.getUser().getName();
            currency = user.getUser().getCurrency();
            // For currency "USD" and amount 25.0, the text is "USD " followed by
            // Helper.format(25.0f). The same text fills both labels.
            final String formattedAmount = currency + " " + Helper.format((float) amount);
            mBinding.txtChosenAmount.setText(formattedAmount);
            mBinding.txtTotalAmount.setText(formattedAmount);
        });

        // Only the "mastercard" code shows the card input and builds the gateway, using the
        // merchant id and region from the app settings.
        if (code.equals("mastercard")) {
            mBinding.layoutCard.setVisibility(View.VISIBLE);
            initGateWay(settings.getMasterCard().getMerchantId(), settings.getMasterCard().getRegion());
        }

        // Progress shows first. Each path that does not start the session then dismisses it:
        // invalid card fields, or an unchecked terms box.
        mBinding.btnSubmit.setOnClickListener(view -> {
            showProgress(getString(R.string.please_wait));
            mBinding.layoutCard.setVisibility(View.VISIBLE);
            if (mBinding.cardWidget.validateAllFields()) {
                // Every field read goes through requireNonNull, so a missing card throws
                // NullPointerException instead of storing nulls.
                cardNumber = Objects.requireNonNull(mBinding.cardWidget.getCard()).getNumber().toUpperCase();
                cardExpiryMM = String.valueOf(Objects.requireNonNull(mBinding.cardWidget.getCard()).getExpMonth());
                // The full expiry year is stored here. updateSession sends only the part after the
                // first two characters, so "2027" becomes "27".
                cardExpiryYY = String.valueOf(Objects.requireNonNull(mBinding.cardWidget.getCard()).getExpYear());
                cardCvv = String.valueOf(Objects.requireNonNull(mBinding.cardWidget.getCard()).getCVC());
                Log.d(TAG, "user inputs: " + "CardHolderName: " + cardHolder + "\n" + "CardExpiryMM: " +
                        cardExpiryMM + "\n" + "CardExpiryYY: " + cardExpiryYY.substring(2) + "\n");
                // The terms box is checked only after the card passes validation.
                if (mBinding.checkboxTerms.isChecked())
                    initPaymentSession();
                else {
                    dismissProgress();
                    Alerts.with(mContext).showToast(getString(R.string.msg_declined_terms));
                }
            } else {
                dismissProgress();
            }
        });

        // The terms URL is read from the settings again on each click.
        mBinding.txtTerms.setOnClickListener(v ->
                Utils.with(mContext).openLink(AppSession.getSettings().getSettings().getTermsUrl()));
    }

    /**
     * Maps the settings region string to a gateway region. "ap" and "mepspay" both give Asia
     * Pacific, and an unmatched string leaves setRegion uncalled.
     */
    private void initGateWay(String merchantId, String mRegion) {
        gateway = new Gateway();
        gateway.setMerchantId(merchantId);

        switch (mRegion) {
            case "na":
                gateway.setRegion(Gateway.Region.NORTH_AMERICA);
                break;
            case "eu":
                gateway.setRegion(Gateway.Region.EUROPE);
                break;
            case "ap":
            case "mepspay":
                gateway.setRegion(Gateway.Region.ASIA_PACIFIC);
                break;
            case "mtf":
                gateway.setRegion(Gateway.Region.MTF);
                break;
            case "cn":
                gateway.setRegion(Gateway.Region.CHINA);
                break;
            case "in":
                gateway.setRegion(Gateway.Region.INDIA);
                break;
        }
    }

    /**
     * Asks the server for a payment session with a fresh random order UUID. Success hands the
     * returned session id and version straight to updateSession, with no user action in between.
     */
    private void initPaymentSession() {
        InitPaymentSessionRequest mRequest = new InitPaymentSessionRequest();
        mRequest.setCode(code);
        mRequest.setAmount(amount);
        mRequest.setOrderUUID(Helper.randomUUID());
        mRequest.setCurrency(currency);

        repository.initPaymentSession(mRequest, new ApiCallback<PaymentModel>() {
            @Override
            public void onSuccess(@Nullable PaymentModel model, String message) {
                sessionId = model.getSessionId();
                // Concatenating with an empty string turns the version into the String the gateway
                // call takes.
                apiVersion = model.getVersionId() + "";

                updateSession(sessionId, apiVersion);
            }

            @Override
            public void onError(String message, String errors) {
                // Failure ends the chain here, so the progress started by submit is dismissed.
                dismissProgress();
                Alerts.with(mContext).showToast(message);
            }
        });
    }

    private void updateSession(String sessionId, String apiVersion) {
        // Sends the card under the gateway's dotted field paths. The expiry year loses its first
        // two characters, as in "2027" to "27".
        GatewayMap request = new GatewayMap().set("sourceOfFunds.provided.card.nameOnCard",
                cardHolder).set("sourceOfFunds.provided.card.number", cardNumber)
                .set("sourceOfFunds.provided.card.securityCode", cardCvv)
                .set("sourceOfFunds.provided.card.expiry.month", cardExpiryMM)
                .set("sourceOfFunds.provided.card.expiry.year", cardExpiryYY.substring(2));

        GatewayCallback gatewayCallback = new GatewayCallback() {
            @Override
            public void onSuccess(@NonNull GatewayMap result) {
                Log.d(TAG, "onSuccess: GatewayMap: " + result);
                // A new UUID is made on each successful update, so a fresh submit never reuses an
                // earlier transaction id.
                transactionID = Helper.randomUUID();
                Log.d(TAG, "updateSession onSuccess: " + transactionID);
                check3DEnrollment(transactionID);
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                dismissProgress();
                // Shows the gateway's error message in a one-button dialog whose OK only dismisses
                // it.
                Alerts.with(mContext).show("", throwable.getMessage(), true, getString(R.string.ok), false,
                        "", new Alerts.DialogInterface() {
                            @Override
                            public void onPositiveClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegativeClick(Dialog dialog) {

                            }
                        });
            }
        };

        gateway.updateSession(sessionId, apiVersion, request, gatewayCallback);
    }

    /**
     * Asks the server whether the card needs 3-D Secure. The request carries the session and the
     * UUID made in updateSession as the 3-D Secure id.
     */
    private void check3DEnrollment(String transactionId) {
        Check3dEnrollmentRequest mRequest = new Check3dEnrollmentRequest();
        // The code is fixed to "mastercard" here, while the session and process requests send the
        // code field.
        mRequest.setCode("mastercard");
        mRequest.setAmount(amount);
        mRequest.setCurrency(currency);
        mRequest.setSessionId(sessionId);
        mRequest.setThreeDSecureId(transactionId);

        repository.check3dEnrollment(mRequest, new ApiCallback<PaymentModel>() {
            @Override
            public void onSuccess(@Nullable PaymentModel model, String message) {
                // Progress is dismissed before branching, and processPayment shows its own.
                dismissProgress();
                // Stored before the recommendation is checked, so processPayment can send it
                // later.
                threeDSecureId = model.getGatewayResponse().getThreeDSecureId();
                String challengeHtml;

                // The HTML is kept only when it is non-empty. challengeHtml then holds the
                // challenge page, and null means no challenge is needed.
                if (!Validator.isEmptyOrNull(model.getGatewayResponse().getThreeDSecureHtml())) {
                    challengeHtml = model.getGatewayResponse().getThreeDSecureHtml();
                } else {
                    challengeHtml = null;
                }

                String responseGatewayRecommendation = model.getGatewayResponse().getResponseGatewayRecommendation();
                // A DO_NOT_PROCEED recommendation stops the flow even if challenge HTML came back.
                // The HTML starts the challenge only otherwise.
                if (responseGatewayRecommendation.equalsIgnoreCase("DO_NOT_PROCEED")) {
                    Alerts.with(mContext).show(getString(R.string.try_another_card),
                            getString(R.string.transaction_declined_by_issuer), true, getString(R.string.ok),
                            false, "", new Alerts.DialogInterface() {
                                @Override
                                public void onPositiveClick(Dialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onNegativeClick(Dialog dialog) {

                                }
                            });
                } else if (challengeHtml != null) {
                    // Helper.prepareHtmlBody wraps the HTML before the activity gets it. The
                    // outcome returns through activityResultLauncher.
                    start3DSecureActivity(Helper.prepareHtmlBody(challengeHtml), getString(R.string.three_d_secure_check));
                } else {
                    // Without a challenge the user is told 3-D Secure is off. Payment goes ahead
                    // only on PROCEED, and any other recommendation ends the flow after the toast.
                    Alerts.with(mContext).showToast(getString(R.string.three_d_secure_not_enabled));
                    if (responseGatewayRecommendation.equalsIgnoreCase("PROCEED"))
                        processPayment();
                }
            }

            @Override
            public void onError(String message, String errors) {
                dismissProgress();
                Alerts.with(mContext).showToast(message);
            }
        });
    }

    /**
     * Registered in a field initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires. Each result goes to handle3DSecureResult with this
     * fragment as the callback.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> handle3DSecureResult(result.getResultCode(), result.getData(), MakeCreditCardPaymentFragment.this)
    );

    public void start3DSecureActivity(String htmlBody, String title) {
        Intent intent = new Intent(mContext, GatewayThreeDSecureActivity.class);
        intent.putExtra("com.mastercard.gateway.android.HTML", htmlBody);
        // A null title leaves the title extra out.
        if (title != null)
            intent.putExtra("com.mastercard.gateway.android.TITLE", title);

        activityResultLauncher.launch(intent);
    }

    // Forwards the 3-D Secure activity result to the callback: the ACS result on success, a cancel otherwise
    public void handle3DSecureResult(int resultCode, Intent resultData, Gateway3DSecureCallback callback) {
        if (resultCode == Activity.RESULT_OK) {
            // The ACS result string read under this key is parsed into a GatewayMap for the
            // callback.
            String acsResult = resultData.getStringExtra("com.mastercard.gateway.android.ACS_RESULT");
            GatewayMap resultMap = new GatewayMap(acsResult);
            callback.on3DSecureComplete(resultMap);
        } else {
            callback.on3DSecureCancel();
        }
    }

    @Override
    public void on3DSecureComplete(@NonNull GatewayMap resultMap) {
        // The constant is compared first, so a missing recommendation gives false instead of
        // throwing. PROCEED starts processing, and any other value, a missing one included, does
        // nothing.
        if ("DO_NOT_PROCEED".equalsIgnoreCase((String) resultMap.get("response.gatewayRecommendation"))) {
            dismissProgress();
            Alerts.with(mContext).show("", getString(R.string.pay_error_3ds_authentication_failed),
                    true, getString(R.string.ok), false, "", new Alerts.DialogInterface() {
                        @Override
                        public void onPositiveClick(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onNegativeClick(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
        } else if ("PROCEED".equalsIgnoreCase((String) resultMap.get("response.gatewayRecommendation")))
            processPayment();
    }

    @Override
    public void on3DSecureCancel() {
        // Runs when the challenge activity returns any result code other than RESULT_OK.
        dismissProgress();
        Alerts.with(mContext).show(getString(R.string.user_cancelled),
                getString(R.string.pay_error_3ds_authentication_failed), true, getString(R.string.ok),
                false, "", new Alerts.DialogInterface() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    public void processPayment() {
        // Progress shows again because the enrollment step dismissed it.
        showProgress(getString(R.string.please_wait), getString(R.string.processing_payment));
        ProcessPaymentRequest mRequest = new ProcessPaymentRequest();
        mRequest.setSessionId(sessionId);
        // A new UUID, separate from the order UUID sent when the session was opened.
        mRequest.setOrder_id(Helper.randomUUID());
        mRequest.setTransactionId(transactionID);
        mRequest.setAmount((float) amount);
        mRequest.setCurrency(currency);
        mRequest.setThreeDSecureId(threeDSecureId);
        // The request also carries the session, the transaction id and the 3-D Secure id stored by
        // the earlier steps.
        mRequest.setCode(code);

        repository.processPayment(mRequest, new ApiCallback<PaymentModel>() {
            @Override
            public void onSuccess(@Nullable PaymentModel model, String message) {
                dismissProgress();

                // The upgrade path makes a second server call with the property and plan ids from
                // the arguments. Its success shows a toast and a dialog, and the dialog's OK
                // navigates to the properties screen.
                if (isUpgrade) {
                    repository.upgradePropertyPlan(propertyId, planId, new ApiCallback<BaseModel>() {
                        @Override
                        public void onSuccess(@Nullable BaseModel model, String message) {
                            Alerts.with(mContext).showToast(getString(R.string.plan_upgraded_success));
                            Alerts.with(mContext).show("", getString(R.string.plan_upgraded_success),
                                    true, getString(R.string.ok), false, "", new Alerts.DialogInterface() {
                                        @Override
                                        public void onPositiveClick(Dialog dialog) {
                                            NavHostFragment.findNavController(mFragment)
                                                    .navigate(MakeCreditCardPaymentFragmentDirections.
                                                            actionMakeCreditCardPaymentFragmentToMyPropertiesFragment());

                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onNegativeClick(Dialog dialog) {
                                            dialog.dismiss();
                                        }
                                    });
                        }

                        @Override
                        public void onError(String message, String errors) {
                            dismissProgress();
                            Alerts.with(mContext).showToast(message);
                        }
                    });
                } else {
                    // A plain payment pops back to the previous screen once OK is tapped.
                    Alerts.with(mContext).show("", getString(R.string.pay_you_payment_was_successful),
                            true, getString(R.string.ok), false, "", new Alerts.DialogInterface() {
                                @Override
                                public void onPositiveClick(Dialog dialog) {
                                    NavHostFragment.findNavController(mFragment).popBackStack();
                                    dialog.dismiss();
                                }

                                @Override
                                public void onNegativeClick(Dialog dialog) {

                                }
                            });
                }
            }

            @Override
            public void onError(String message, String errors) {
                dismissProgress();
                // Any processing failure shows a fixed message instead of the server's.
                Alerts.with(mContext).showToast(getString(R.string.pay_error_processing_your_payment));
            }
        });
    }
}
