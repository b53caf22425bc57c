/*
 * A bottom sheet that shows a title and an HTML-formatted message taken from its navigation
 * arguments, plus an int direction code that selects extra behaviour. onCreate reads the
 * arguments, and onCreateView inflates the binding and captures the activity and this fragment.
 * onViewCreated then fills the views and wires the clicks, so it relies on both earlier callbacks
 * having run. Direction 2000 shows a link to the support screen, direction 1000 makes cancel raise
 * a notice that leads to the properties screen, and any other value makes cancel just close the
 * sheet.
 */
package com.lormetia.escan.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.Utils;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.FragmentExplanationBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ExplanationDialog extends BottomSheetDialogFragment {

    /**
     * Set in onCreateView and read in onViewCreated and the click listeners, so the views exist
     * whenever it is used.
     */
    private FragmentExplanationBinding mBinding;
    private String mTitle;
    private String mMessage;
    /**
     * Stays 0 when no arguments bundle was supplied; 0 matches neither 1000 nor 2000, so cancel
     * only dismisses.
     */
    private int direction;
    private FragmentActivity mContext;
    /**
     * Kept so the anonymous Alerts callback can pass this fragment to findNavController, because
     * `this` inside that callback is the anonymous object.
     */
    private ExplanationDialog mFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, title and message stay null and direction stays 0.
        if (getArguments() != null) {
            ExplanationDialogArgs dialogArgs = ExplanationDialogArgs.fromBundle(getArguments());
            mTitle = dialogArgs.getTitle();
            mMessage = dialogArgs.getMessage();
            direction = dialogArgs.getDirection();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        mFragment = this;
        mBinding = FragmentExplanationBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.txtTitle.setText(mTitle);
        // The message is processed by Utils.prepareHtmlBody, and Html.fromHtml then turns the
        // result into styled text for the view.
        mBinding.txtMessage.setText(Html.fromHtml(Utils.prepareHtmlBody(mMessage)));

        // 2000: offer a link to the support/FAQ screen
        if (direction == 2000) {
            mBinding.txtNavigate.setText(R.string.msg_go_to_faq);
            mBinding.txtNavigate.setVisibility(View.VISIBLE);
        }

        // The listener is attached for every direction but acts only for 2000, so for other codes
        // a tap does nothing.
        mBinding.txtNavigate.setOnClickListener(v -> {
            if (direction == 2000)
                NavHostFragment.findNavController(mFragment).navigate(ExplanationDialogDirections.actionExplanationDialogToSupportFragment());
        });

        mBinding.btnCancel.setOnClickListener(v -> {
            // 1000: show the pending deposit notice before leaving
            if (direction == 1000) {
                // The positive callback navigates to the properties screen and then dismisses the
                // alert; the negative callback only closes the alert and leaves this sheet open.
                Alerts.with(mContext).show("", getString(R.string.msg_deposite_pending), true, getString(R.string.ok), false, "", new Alerts.DialogInterface() {
                    @Override
                    public void onPositiveClick(@NonNull Dialog dialog) {
                        NavHostFragment.findNavController(mFragment).navigate(ExplanationDialogDirections.actionExplanationDialogToMyPropertiesFragment());
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(@NonNull Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            } else {
                // Every direction other than 1000, including the default 0, closes the sheet with
                // no navigation.
                dismiss();
            }
        });
    }
}
