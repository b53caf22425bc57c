/*
 * A view binding for the transfer-money dialog layout: it holds the root ConstraintLayout and
 * eleven child views found by id, with no data variables or rebinding. Both inflate overloads
 * inflate the layout detached, optionally add it to a parent, and hand the root to bind. bind
 * looks up each required view in turn. The first id it cannot find ends the labeled block and is
 * reported by name in a NullPointerException, so an instance exists only when every view was
 * found.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetia.escan.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public final class DialogTransferMoneyBinding implements ViewBinding {

    /**
     * Private and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final CountryCodePicker countryCode;

    @NonNull
    public final TextInputEditText edtAmount;

    @NonNull
    public final TextInputEditText edtPhone;

    @NonNull
    public final TextInputLayout layoutAmount;

    @NonNull
    public final TextInputLayout layoutPhone;

    @NonNull
    public final LinearLayout layoutPhoneParent;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView txtSubTitle;

    @NonNull
    public final TextView txtSubTitle2;

    @NonNull
    public final TextView txtTitle;

    /**
     * Only bind calls this, and only after every lookup has returned a non-null view.
     */
    private DialogTransferMoneyBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnSubmit, @NonNull CountryCodePicker countryCode,
            @NonNull TextInputEditText edtAmount, @NonNull TextInputEditText edtPhone,
            @NonNull TextInputLayout layoutAmount, @NonNull TextInputLayout layoutPhone,
            @NonNull LinearLayout layoutPhoneParent, @NonNull ProgressBar progressBar,
            @NonNull TextView txtSubTitle, @NonNull TextView txtSubTitle2,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.countryCode = countryCode;
        this.edtAmount = edtAmount;
        this.edtPhone = edtPhone;
        this.layoutAmount = layoutAmount;
        this.layoutPhone = layoutPhone;
        this.layoutPhoneParent = layoutPhoneParent;
        this.progressBar = progressBar;
        this.txtSubTitle = txtSubTitle;
        this.txtSubTitle2 = txtSubTitle2;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTransferMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller must add the returned root to a view group
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTransferMoneyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached so bind runs on the layout's own root; when
        // attachToParent is true the parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_transfer_money, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTransferMoneyBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it identifies the missing view.
        int id;
        // Any break leaves this block and skips the return, landing on the error path below.
        missingId: {
            id = R.id.btn_submit;
            // Searches the views under rootView for the id and yields null when none matches.
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.country_code;
            CountryCodePicker countryCode = ViewBindings.findChildViewById(rootView, id);
            if (countryCode == null) {
                break missingId;
            }

            id = R.id.edt_amount;
            TextInputEditText edtAmount = ViewBindings.findChildViewById(rootView, id);
            if (edtAmount == null) {
                break missingId;
            }

            id = R.id.edt_phone;
            TextInputEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
            if (edtPhone == null) {
                break missingId;
            }

            id = R.id.layout_amount;
            TextInputLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
            if (layoutAmount == null) {
                break missingId;
            }

            id = R.id.layout_phone;
            TextInputLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhone == null) {
                break missingId;
            }

            id = R.id.layout_phone_parent;
            LinearLayout layoutPhoneParent = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhoneParent == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.txt_sub_title;
            TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSubTitle == null) {
                break missingId;
            }

            id = R.id.txt_sub_title2;
            TextView txtSubTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (txtSubTitle2 == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new DialogTransferMoneyBinding((ConstraintLayout) rootView, btnSubmit,
                    countryCode, edtAmount, edtPhone, layoutAmount, layoutPhone, layoutPhoneParent,
                    progressBar, txtSubTitle, txtSubTitle2, txtTitle);
        }
        // Turns the numeric id into its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
