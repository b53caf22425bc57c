/*
 * Shows a deal request's message and lets the owner accept it, or reject it with a reason typed in
 * a separate AlertDialog. The message, property id and deal id are read through
 * DealRequestDialogArgs in onCreate, and both actions send the two ids to a DataRepository created
 * in onViewCreated. On success a toast is shown and the sheet dismisses itself; on error only the
 * toast appears and the sheet stays open, so the user can try again.
 */
package com.lormetia.escan.ui.deal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.lormetia.base.http.DataRepository;
import com.lormetia.base.http.interfaces.ApiCallback;
import com.lormetia.base.models.BaseModel;
import com.lormetia.base.utils.Alerts;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.DialogDealRejectReasonBinding;
import com.lormetia.escan.databinding.DialogDealRequestBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Shows a deal request on one of the user's properties and lets the owner accept it or reject it
 * with a reason.
 */
public class DealRequestDialog extends BottomSheetDialogFragment {

    private DialogDealRequestBinding mBinding;
    private FragmentActivity mContext;
    private DataRepository repository;
    private String message;
    private int propertyId;
    private int dealId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults, a null message and ids of 0, and the
        // buttons still use them.
        if (getArguments() != null) {
            DealRequestDialogArgs args = DealRequestDialogArgs.fromBundle(getArguments());
            message = args.getMessage();
            propertyId = args.getPropertyId();
            dealId = args.getDealId();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = requireActivity();
        mBinding = DialogDealRequestBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        repository = new DataRepository(mContext);
        mBinding.txtMessage.setText(message);

        mBinding.btnAccept.setOnClickListener(v -> {
            // Both callbacks hide the bar again, whatever the outcome.
            mBinding.progressBar.setVisibility(View.VISIBLE);
            // The repository takes the property id first and the deal id second.
            repository.acceptDeal(propertyId, dealId, new ApiCallback<BaseModel>() {
                @Override
                public void onSuccess(BaseModel model, String msg) {
                    mBinding.progressBar.setVisibility(View.GONE);
                    Alerts.with(mContext).showToast(getString(R.string.msg_deal_accepted));
                    dismiss();
                }

                @Override
                public void onError(String title, String msg) {
                    mBinding.progressBar.setVisibility(View.GONE);
                    // The first error string is the one shown, as in the other dialogs; the second
                    // is not used.
                    Alerts.with(mContext).showToast(title);
                }
            });
        });

        mBinding.btnReject.setOnClickListener(v -> showRejectReasonDialog());
    }

    private void showRejectReasonDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Inflated without a parent because the AlertDialog takes the root as its whole content.
        DialogDealRejectReasonBinding reasonBinding = DialogDealRejectReasonBinding.inflate(getLayoutInflater());
        builder.setView(reasonBinding.getRoot());
        // Back or an outside tap closes the reason dialog without sending a rejection.
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();

        reasonBinding.imgCancel.setOnClickListener(view -> dialog.dismiss());

        reasonBinding.btnReject.setOnClickListener(view -> {
            // The reason is trimmed and sent even when empty; no check is made here.
            String reason = reasonBinding.edtReason.getText().toString().trim();
            mBinding.progressBar.setVisibility(View.VISIBLE);
            repository.rejectDeal(propertyId, dealId, reason, new ApiCallback<BaseModel>() {
                @Override
                public void onSuccess(BaseModel model, String msg) {
                    mBinding.progressBar.setVisibility(View.GONE);
                    Alerts.with(mContext).showToast(getString(R.string.msg_deal_rejected));
                    // The reason dialog is its own window, so it has to be closed before the sheet
                    // that opened it.
                    dialog.dismiss();
                    dismiss();
                }

                @Override
                public void onError(String title, String msg) {
                    // On failure the reason dialog stays open with its text, ready for another
                    // tap.
                    mBinding.progressBar.setVisibility(View.GONE);
                    Alerts.with(mContext).showToast(title);
                }
            });
        });

        dialog.show();
    }
}
