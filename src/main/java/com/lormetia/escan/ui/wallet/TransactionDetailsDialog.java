/*
 * A bottom sheet that resolves its transaction once in onCreate, by indexing the wallet page's
 * transaction data with the position argument. It binds that transaction to the layout when the
 * view is ready, and the close icon dismisses the sheet.
 */
package com.lormetia.escan.ui.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lormetia.base.models.WalletModel;
import com.lormetia.escan.databinding.DialogTransactionDetailsBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Shows one wallet transaction, picked by its row position in the wallet page passed in.
 */
public class TransactionDetailsDialog extends BottomSheetDialogFragment {

    private DialogTransactionDetailsBinding mBinding;
    private WalletModel.Data transaction;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            TransactionDetailsDialogArgs args = TransactionDetailsDialogArgs.fromBundle(getArguments());
            // The transaction is read through getTransactions().getData(); a position outside that
            // list makes get throw when the sheet is created.
            transaction = args.getWalletModel().getTransactions().getData().get(args.getPosition());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogTransactionDetailsBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is bound here rather than in onCreate because the binding only exists after
        // onCreateView.
        mBinding.setTransaction(transaction);
        mBinding.imgClose.setOnClickListener(v -> dismiss());
    }
}
