/*
 * Runs the phone-and-password login screen. When the view is created it fetches app settings from
 * the repository and stores them as JSON in AppSession. Only after that does it call init, which
 * requests the Firebase messaging token, sets the country picker's default from the stored
 * settings and attaches the click listeners. If the settings request fails, a toast is shown and
 * the form stays unwired. A successful login stores the user, the access token and the logged-in
 * flag in AppSession, then pops back to the previous screen; the forget-password and sign-up links
 * navigate to their own destinations.
 */
package com.lormetia.escan.ui.auth;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.lormetia.base.http.interfaces.ApiCallback;
import com.lormetia.base.http.requests.LoginRequest;
import com.lormetia.base.models.SettingsModel;
import com.lormetia.base.models.User;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.AppSession;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.FragmentLoginBinding;
import com.lormetia.escan.ui.base.BaseFragment;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.util.Objects;

public class LoginFragment extends BaseFragment {
    /**
     * Taken from getActivity, which returns null when the fragment is detached; the
     * back-dispatcher call below would then throw.
     */
    private FragmentActivity mContext;
    /**
     * Self reference for use inside anonymous classes, where this is the callback rather than the
     * fragment.
     */
    private LoginFragment mFragment;
    private FragmentLoginBinding mBinding;

    private String phone;
    private String country;
    private String password;
    /**
     * The last validity reported by the picker's listener; validate reads it.
     */
    private boolean phoneValid;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mFragment = this;
        mBinding = FragmentLoginBinding.inflate(inflater, container, false);
        // Back is bound to the activity's dispatcher but scoped to this fragment's view. It pops
        // the nav stack instead of finishing the activity.
        mContext.getOnBackPressedDispatcher()
                .addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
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

        // Settings are fetched before init because setupCountryPicker reads the default country
        // from the settings this call stores.
        updateSettings();
    }

    private void updateSettings() {
        repository.getSettings(new ApiCallback<SettingsModel>() {
            @Override
            public void onSuccess(SettingsModel result, String message) {
                // Stored as JSON; setupCountryPicker later reads them back through
                // AppSession.getSettings.
                String settings = new Gson().toJson(result);
                AppSession.setSettings(settings);
                init();
            }

            @Override
            public void onError(String message, String errorCode) {
                // On failure init never runs, so the picker and buttons get no listeners, since
                // updateSettings is only called from onViewCreated.
                Alerts.with(mContext).showToast(message, Toast.LENGTH_SHORT);
            }
        });
    }

    private void init() {
        // The token request is asynchronous. Its listener writes the token to AppSession when it
        // arrives, which may be after the user has tapped login.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(token -> {
                    AppSession.setFirebaseToken(token);
                    Log.d(TAG, "onNewToken: " + token);
                })
                .addOnFailureListener(e -> {
                    Log.d(TAG, "onNewToken error: " + e.getMessage());
                });

        setupCountryPicker();
        setClickListeners();
    }

    private void setClickListeners() {
        mBinding.txtForget.setOnClickListener(v -> {
                    NavDirections action = LoginFragmentDirections.actionLoginFragmentToForgetPasswordDialog();
                    NavHostFragment.findNavController(mFragment).navigate(action);
                }
        );

        mBinding.txtSignup.setOnClickListener(v -> {
                    NavDirections action = LoginFragmentDirections.actionLoginFragmentToSignupFragment();
                    NavHostFragment.findNavController(mFragment).navigate(action);
                }
        );

        mBinding.btnLogin.setOnClickListener(v -> {
            mBinding.progressBar.setVisibility(View.VISIBLE);
            if (validate()) {
                LoginRequest request = new LoginRequest();
                request.setPhone(phone);
                request.setPassword(password);
                request.setCountry(country);
                // Reads whatever token AppSession holds at tap time, which is the one from the
                // fetch in init only if that fetch has already completed.
                request.setToken(AppSession.getFirebaseToken());

                repository.login(request, new ApiCallback<User>() {
                    @Override
                    public void onSuccess(User result, String message) {
                        mBinding.progressBar.setVisibility(View.GONE);
                        // Session state is written before popping back, so it is in place before
                        // the previous screen resumes.
                        AppSession.setLoggedIn(true);
                        AppSession.setUser(new Gson().toJson(result));
                        AppSession.setUserToken(result.getAccessToken());
                        // Pops back rather than navigating forward, which returns the user to
                        // whichever screen opened login.
                        NavHostFragment.findNavController(mFragment).popBackStack();
                    }

                    @Override
                    public void onError(String message, String errorCode) {
                        mBinding.progressBar.setVisibility(View.GONE);
                        Alerts.with(mContext).showToast(message);
                    }
                });
            } else {
                mBinding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void setupCountryPicker() {
        SettingsModel.Settings settings = AppSession.getSettings().getSettings();
        // The default comes from the ISO-2 code in the stored settings, and resetToDefaultCountry
        // applies it so the picker starts on that country.
        mBinding.countryCode.setDefaultCountryUsingNameCode(settings.getDefaultCountry().getCodeIso2());
        mBinding.countryCode.resetToDefaultCountry();
        mBinding.countryCode.registerCarrierNumberEditText(mBinding.edtPhone);
        mBinding.countryCode.setPhoneNumberValidityChangeListener(isValid -> phoneValid = isValid);
    }

    /**
     * The checks run in order: phone empty, password empty, then phone validity. Each returns at
     * the first failure, so at most one new error is set per tap.
     */
    private boolean validate() {
        phone = Objects.requireNonNull(mBinding.edtPhone.getText()).toString().trim();
        // The password is trimmed as well, so leading or trailing spaces are not sent.
        password = Objects.requireNonNull(mBinding.edtPassword.getText()).toString().trim();
        country = mBinding.countryCode.getSelectedCountryNameCode();

        if (phone.isEmpty()) {
            mBinding.layoutPhone.setError(getString(R.string.msg_empty_phone));
            return false;
        }
        mBinding.layoutPhone.setError(null);

        if (password.isEmpty()) {
            mBinding.layoutPassword.setError(getString(R.string.msg_empty_password));
            return false;
        }
        mBinding.layoutPassword.setError(null);

        if (phoneValid) {
            // Replaces the typed digits with the picker's full number with a leading plus, for use
            // in the request.
            phone = mBinding.countryCode.getFullNumberWithPlus();
            mBinding.layoutPhone.setError(null);
        } else {
            mBinding.layoutPhone.setError(getString(R.string.msg_invalid_phone));
            return false;
        }
        return true;
    }
}
