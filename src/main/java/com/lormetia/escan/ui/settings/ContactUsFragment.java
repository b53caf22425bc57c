/*
 * Sends a contact message built from a small form. When the user is logged in, the name and email
 * fields are prefilled from the profile the main view model supplies. The send button first calls
 * validate, which reads the form into the reason, name, email and message fields and reports the
 * first empty one. Only after that does it build a ContactUsRequest for the repository and show
 * the server's reply as a toast. A separate link navigates to the support screen.
 */
package com.lormetia.escan.ui.settings;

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
import com.lormetia.base.http.requests.ContactUsRequest;
import com.lormetia.base.models.BaseModel;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.AppSession;
import com.lormetia.base.utils.Validator;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.FragmentContactUsBinding;
import com.lormetia.escan.ui.base.BaseFragment;

import java.util.Objects;

public class ContactUsFragment extends BaseFragment {

    private FragmentContactUsBinding mBinding;
    private FragmentActivity mContext;
    private ContactUsFragment mFragment;
    /**
     * Request reason code, set by validate: 1 when the question option is checked and 2 in every
     * other case, including when nothing is checked.
     */
    private int reason;
    /**
     * name, email and message hold the trimmed form text written by validate and are read only
     * after it returns true.
     */
    private String name;
    private String email;
    private String message;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mFragment = this;
        mBinding = FragmentContactUsBinding.inflate(inflater, container, false);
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
        // Registered in init(), which runs on every onViewCreated, so each recreated view adds
        // a back callback that is removed when that view is destroyed.
        mContext.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                NavHostFragment.findNavController(mFragment).popBackStack();
            }
        });
        // Only logged-in users get the prefill; anonymous users type their name and email
        // themselves.
        if (AppSession.getLoggedIn()) {
            mMainViewModel.getUser(false)
                    .observe(getViewLifecycleOwner(), profileModel -> {
                        mBinding.edtName.setText(profileModel.getUser().getName());
                        mBinding.edtEmail.setText(profileModel.getUser().getEmail());
                    });
        }
        mBinding.btnSend.setOnClickListener(view -> {
            // validate must run first because it fills the fields copied into the request below.
            if (validate()) {
                ContactUsRequest request = new ContactUsRequest();
                request.setReason(reason);
                request.setName(name);
                request.setEmail(email);
                request.setMessage(message);
                repository.contactUs(request, new ApiCallback<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel response, String message) {
                        // The toast shows the message inside the response body, not the callback's
                        // separate message argument.
                        Alerts.with(mContext).showToast(response.getMessage());
                    }

                    @Override
                    public void onError(String response, String hint) {
                        Alerts.with(mContext).showToast(response);
                    }
                });
            }
        });
        mBinding.txtSupport.setOnClickListener(view -> NavHostFragment.findNavController(mFragment)
                .navigate(ContactUsFragmentDirections.actionContactUsFragmentToSupportFragment()));
    }
    private boolean validate() {
        // RadioGroup returns -1 when no button is checked; that never equals the question button's
        // id, so the result is 2.
        reason = mBinding.groupType.getCheckedRadioButtonId() == mBinding.radioQuestion.getId() ? 1: 2;
        // Trimming makes whitespace-only input count as empty, so "   " fails the check below.
        name = Objects.requireNonNull(mBinding.edtName.getText()).toString().trim();
        email = Objects.requireNonNull(mBinding.edtEmail.getText()).toString().trim();
        message = Objects.requireNonNull(mBinding.edtMessage.getText()).toString().trim();

        // Checks run in the order name, email, message and stop at the first empty one, so only
        // one field gets an error per tap.
        if (Validator.isEmptyOrNull(name)){
            mBinding.layoutName.setError(getString(R.string.msg_enter_name));
            return false;
        }else if (Validator.isEmptyOrNull(email)){
            mBinding.layoutEmail.setError(getString(R.string.msg_enter_email));
            return false;
        } else if (Validator.isEmptyOrNull(message)) {
            mBinding.layoutMessage.setError(getString(R.string.msg_enter_message));
            return false;
        } else return true;
    }
}
