/*
 * Wraps a context to show toasts, a two-button dialog and a progress dialog. Each with(...) call
 * creates a fresh Alerts. The only state shared across instances is the static progressDialog, so
 * one screen can start progress through one instance and close it through another. Button clicks
 * go to a DialogInterface, which gets the dialog and must dismiss it itself.
 */
package com.lormetia.base.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.lormetia.base.databinding.BaseDialogBinding;

/**
 * Toasts, the two-button message dialog (layout base_dialog) and a progress dialog.
 */
public class Alerts {
    /**
     * Static so that dismissProgress works from a later Alerts.with(...) call than the one that
     * showed it.
     */
    private static ProgressDialog progressDialog;
    /**
     * The context that toasts, string lookups and the dialogs are built on.
     */
    private final Context context;

    private Alerts(Context context) {
        this.context = context;
    }

    public static Alerts with(Context context) {
        return new Alerts(context);
    }

    public void showToast(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    /**
     * duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public void showToast(String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    /**
     * Positive button "OK", negative "Cancel" (shown only when showNegative).
     */
    public void show(String title, String message, boolean cancelable, boolean showNegative,
                     DialogInterface listener) {
        // Uses the platform's stock OK and Cancel strings, which Android already translates into
        // the device language.
        show(title, message, cancelable, context.getString(android.R.string.ok), showNegative,
                context.getString(android.R.string.cancel), listener);
    }

    /**
     * The buttons only report the click; the listener dismisses the dialog. An empty title is
     * hidden.
     */
    public void show(String title, String message, boolean cancelable, String positiveText,
                     boolean showNegative, String negativeText, DialogInterface listener) {
        Dialog dialog = new Dialog(context);
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        BaseDialogBinding binding = BaseDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        // A transparent window background lets the layout's own background and shape show, instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // When cancelable is false, the back key does not close the dialog, so the listener's
        // button handlers are the only way out.
        dialog.setCancelable(cancelable);

        binding.txtTitle.setText(title);
        // The title is hidden whenever Validator.isEmptyOrNull reports it empty, so the body moves
        // up instead of leaving a blank row.
        binding.txtTitle.setVisibility(Validator.isEmptyOrNull(title) ? View.GONE : View.VISIBLE);
        binding.txtBody.setText(message);
        binding.btnPositive.setText(positiveText);
        // Hands over the dialog itself rather than dismissing it here. If the listener never calls
        // dismiss, the dialog stays open.
        binding.btnPositive.setOnClickListener(v -> listener.onPositiveClick(dialog));
        binding.btnNegative.setText(negativeText);
        // The negative button still gets its text and listener even when hidden, so only its
        // visibility depends on showNegative.
        binding.btnNegative.setVisibility(showNegative ? View.VISIBLE : View.GONE);
        binding.btnNegative.setOnClickListener(v -> listener.onNegativeClick(dialog));
        dialog.show();
    }

    /**
     * Replaces any progress dialog still showing.
     */
    public void showProgress(String message) {
        // Closes the previous dialog first. Overwriting the static reference without doing so
        // would leave that dialog on screen with nothing able to close it.
        dismissProgress();
        // The arguments give no title, an indeterminate spinner and cancelable false. The user
        // cannot close it with back, so dismissProgress is the only way to close it.
        progressDialog = ProgressDialog.show(context, null, message, true, false);
    }

    public void dismissProgress() {
        // With nothing showing this does nothing. Setting the field to null afterwards makes a
        // second call do nothing as well.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public interface DialogInterface {
        void onPositiveClick(Dialog dialog);

        void onNegativeClick(Dialog dialog);
    }
}
