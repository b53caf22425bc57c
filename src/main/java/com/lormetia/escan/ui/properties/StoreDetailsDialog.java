/*
 * Shows one Store in a bottom sheet and lets the layout dial its phone or open its website. The
 * store is read from the navigation arguments in onCreate, the activity and binding are captured
 * in onCreateView, and onViewCreated hands the store and this fragment to the binding. call and
 * launchSite use the activity captured in onCreateView, so they only work once the view has been
 * created.
 */
package com.lormetia.escan.ui.properties;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.lormetia.base.models.Store;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.Utils;
import com.lormetia.base.utils.Validator;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.DialogStoreDetailsBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class StoreDetailsDialog extends BottomSheetDialogFragment {
    private DialogStoreDetailsBinding mBinding;
    private StoreDetailsDialog mFragment;
    private FragmentActivity mContext;

    /**
     * Stays null when the dialog is opened without arguments; in that case onViewCreated shows an
     * error toast instead of binding.
     */
    private Store store;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            StoreDetailsDialogArgs args = StoreDetailsDialogArgs.fromBundle(getArguments());
            store = args.getStore();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = requireActivity();
        // Kept so the binding can call back into this fragment's call and launchSite methods from
        // the layout.
        mFragment = this;
        mBinding = DialogStoreDetailsBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding only when a store exists means the layout never sees a null store; the fragment
        // is set alongside it, so the click handlers are wired only in that case.
        if (store != null) {
            mBinding.setStore(store);
            mBinding.setFragment(mFragment);
        } else {
            Alerts.with(mContext).showToast(getString(R.string.err_error));
        }
    }

    /**
     * An empty or null phone gives a toast and returns before any dial attempt, so callNumber only
     * ever receives a non-empty string.
     */
    public void call(String phone) {
        if (Validator.isEmptyOrNull(phone)) {
            Alerts.with(mContext).showToast(getString(R.string.msg_empty_phone));
            return;
        }

        Utils.with(mContext).callNumber(phone);
    }

    public void launchSite(String website) {
        // Only strings starting with "http" are opened, which also admits "https". Anything else,
        // a null website too, is reported as a malformed URL instead of being passed on.
        if (website != null && website.startsWith("http")) {
            Utils.with(mContext).openLink(website);
        } else {
            Alerts.with(mContext).showToast(getString(R.string.err_url_malformed));
        }
    }
}
