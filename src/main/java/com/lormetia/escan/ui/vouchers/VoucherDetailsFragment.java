/*
 * Shows one voucher passed in as a navigation argument and lets the user redeem it. onCreate reads
 * the voucher, onCreateView inflates the binding and routes back presses to the navigation back
 * stack, and onViewCreated fills the views and wires the redeem button, so the voucher must
 * already be set before the view exists. Redeeming asks for confirmation, sends the voucher id
 * through the base class's repository, and on success shows a toast and leaves the screen.
 */
package com.lormetia.escan.ui.vouchers;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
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
import com.lormetia.base.models.MyVoucher;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.DateTimeFormatter;
import com.lormetia.base.utils.ImageLoader;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.FragmentVoucherDetailsBinding;
import com.lormetia.escan.ui.base.BaseFragment;

import java.util.Objects;

public class VoucherDetailsFragment extends BaseFragment {

    private FragmentVoucherDetailsBinding mBinding;
    private FragmentActivity mContext;
    private VoucherDetailsFragment mFragment;
    private MyVoucher myVoucher;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per fragment instance, before any view is built; fromBundle throws
        // IllegalArgumentException when the voucher_details argument is absent.
        myVoucher = VoucherDetailsFragmentArgs.fromBundle(getArguments()).getVoucherDetails();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = requireActivity();
        // Kept so the anonymous callbacks below can reach the fragment, since inside them this
        // refers to the callback object.
        mFragment = this;
        mBinding = FragmentVoucherDetailsBinding.inflate(inflater, container, false);
        // The callback is tied to this fragment's view lifecycle, so it is removed when the view
        // is destroyed.
        mContext.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back leaves through the navigation controller, so the previous destination is
                // shown again.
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
        setDataToViews();
        setClickListeners();
    }


    private void setDataToViews() {
        // Joins the expires_on string, a space and the formatted voucher date; requireNonNull
        // throws NullPointerException when the voucher has no date.
        String expiresOn = mContext.getString(R.string.expires_on) + " " + DateTimeFormatter.getFormattedDateTime(Objects.requireNonNull(myVoucher.getDate()));
        mBinding.txtExpiry.setText(expiresOn);
        ImageLoader.with(mContext).load(myVoucher.getVoucher().getImage(), mBinding.imgHeader);
        // Hands the whole voucher to the data-bound layout for the fields not set by hand here.
        mBinding.setItem(myVoucher);
        // The description is parsed as HTML, so its markup shows as styled text rather than raw
        // tags.
        mBinding.txtDescription.setText(Html.fromHtml(myVoucher.getVoucher().getDescription()));
        mBinding.txtNote.setText(Html.fromHtml(getString(R.string.txt_voucher_details_note)));
    }

    private void setClickListeners() {
        mBinding.btnRedeem.setOnClickListener(v -> {
            // Confirmation dialog with an empty title and yes and no buttons; only the positive
            // button leads to redeemVoucher.
            Alerts.with(mContext).show("", getString(R.string.msg_redeem_confirm), true, getString(R.string.yes), true, getString(R.string.No), new Alerts.DialogInterface() {
                @Override

                public void onPositiveClick(Dialog dialog) {
                    dialog.dismiss();
                    // The dialog is dismissed first, so it is gone while the request runs.
                    redeemVoucher();

                }

                @Override

                public void onNegativeClick(Dialog dialog) {
                    dialog.dismiss();

                }
            });
        });
    }


    /**
     * Sends only the voucher id; the outcome comes back through the ApiCallback, either a success
     * toast and leaving the screen, or an error toast.
     */
    private void redeemVoucher() {
        repository.redeemVoucher(myVoucher.getId(), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model, String message) {
                Alerts.with(mContext).showToast(mContext.getString(R.string.msg_vouche_redeemed));
                // On success the screen closes, returning the user to the list they came from,
                // unless the user has left it already.
                if (getView() != null) NavHostFragment.findNavController(mFragment).popBackStack();
            }

            @Override
            public void onError(String message, String errorType) {
                // The server's message is shown unchanged and the screen stays open, so the user
                // can try again.
                Alerts.with(mContext).showToast(message);

            }

        });
    }


}
