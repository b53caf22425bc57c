/*
 * Builds the "more" menu screen, whose contents depend on whether AppSession reports a logged-in
 * user. onCreateView inflates the binding and keeps the activity and this fragment for later
 * lambdas. onViewCreated registers a Back handler to the search destination, applies the inherited
 * bar setup and calls init, which sets the login-dependent views, starts two LiveData observers
 * and then wires every button through setListeners. Six entries require a login and show a toast
 * otherwise, and logout clears the session and returns to this screen through its self action.
 */
package com.lormetia.escan.ui.more;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.AppSession;
import com.lormetia.base.utils.ImageLoader;
import com.lormetia.base.utils.Utils;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.FragmentMoreBinding;
import com.lormetia.escan.ui.base.BaseFragment;

public class MoreFragment extends BaseFragment {

    private FragmentMoreBinding binding;
    /**
     * Captured in onCreateView and used by the click lambdas, toasts and image loading for the
     * rest of the view's life.
     */
    private FragmentActivity mContext;
    private MoreFragment mFragment;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        mContext = getActivity();
        mFragment = this;
        binding = FragmentMoreBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This is registered on the view's lifecycle, so it is removed together with this view.
        mContext.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Pops everything above navigation_search without removing it, matching the loans
                // screen's Back behaviour.
                NavHostFragment.findNavController(mFragment).
                        popBackStack(R.id.navigation_search, false);
            }
        });

        setStatusBarStyle();
        showBottomNav();
        init();
    }

    /**
     * The icon, label and profile row are set from the login flag read once here, so they change
     * only when the view is created again.
     */
    private void init() {

        if (AppSession.getLoggedIn()) {

            binding.imgLogin.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_user));
            binding.txtLogin.setText(R.string.account);

            binding.layoutProfile.setVisibility(View.VISIBLE);
            binding.separator.setVisibility(View.VISIBLE);

            // Registered only while logged in. Each result carries a status that selects between
            // loading the profile image and name or showing the error text.
            mMainViewModel.getUser(true).observe(getViewLifecycleOwner(), user -> {

                if (user.getStatus()) {
                    ImageLoader.with(mContext)
                            .load(user.getUser().getImage(), binding.imgProfile);

                    binding.txtName.setText(user.getUser().getName());
                } else {
                    // On failure the user data is not read, and the profile row keeps its layout
                    // defaults while the error is shown as a toast.
                    Alerts.with(mContext).showToast(user.getError());
                }
            });

        } else {
            binding.imgLogin.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_login));
            binding.txtLogin.setText(R.string.login);

            binding.layoutProfile.setVisibility(View.GONE);
            binding.separator.setVisibility(View.GONE);
        }

        // Observed in both branches, but the flag is read again on each emission, so a count that
        // arrives while logged out leaves the badge unchanged.
        mMainViewModel.getNotificationUnreadCount().observe(getViewLifecycleOwner(), integer -> {
            if (AppSession.getLoggedIn()) {
                binding.imgNotification.setBadgeValue(integer);
            }
        });

        setListeners();
    }

    private void setListeners() {
        // Profile, wallet, notifications, messages, ads and vouchers share one pattern: navigate
        // when logged in, otherwise show msg_not_logged_in. Contact, about, settings and support
        // navigate without checking.
        binding.imgProfile.setOnClickListener(view -> {

            if (AppSession.getLoggedIn()) {
                NavHostFragment.findNavController(mFragment)
                        .navigate(MoreFragmentDirections.actionNavigationMoreToProfileFragment());
            } else {
                Alerts.with(mContext).showToast(getString(R.string.msg_not_logged_in));
            }
        });

        // The login button doubles as the account entry. When logged out it opens login, and when
        // logged in it opens the profile, matching the label set in init.
        binding.btnLogin.setOnClickListener(view -> {

            if (!AppSession.getLoggedIn()) {
                NavHostFragment.findNavController(mFragment)
                        .navigate(MoreFragmentDirections.actionNavigationMoreToLoginFragment());
            } else {
                NavHostFragment.findNavController(mFragment)
                        .navigate(MoreFragmentDirections.actionNavigationMoreToProfileFragment());
            }
        });

        binding.btnWallet.setOnClickListener(view -> {

            if (AppSession.getLoggedIn()) {
                NavHostFragment.findNavController(mFragment)
                        .navigate(MoreFragmentDirections.actionNavigationMoreToMyWalletFragment());
            } else {
                Alerts.with(mContext).showToast(getString(R.string.msg_not_logged_in));
            }
        });

        binding.btnNotifications.setOnClickListener(view -> {

            if (AppSession.getLoggedIn()) {
                NavHostFragment.findNavController(mFragment)
                        .navigate(MoreFragmentDirections.actionNavigationMoreToNotificationsFragment());
            } else {
                Alerts.with(mContext).showToast(getString(R.string.msg_not_logged_in));
            }
        });

        binding.btnMessages.setOnClickListener(view -> {

            if (AppSession.getLoggedIn()) {
                NavHostFragment.findNavController(mFragment)
                        .navigate(MoreFragmentDirections.actionNavigationMoreToMessagesFragment());
            } else {
                Alerts.with(mContext).showToast(getString(R.string.msg_not_logged_in));
            }
        });

        binding.btnAds.setOnClickListener(view -> {

            if (AppSession.getLoggedIn()) {
                NavHostFragment.findNavController(mFragment)
                        .navigate(MoreFragmentDirections.actionNavigationMoreToMyPropertiesFragment());
            } else {
                Alerts.with(mContext).showToast(getString(R.string.msg_not_logged_in));
            }
        });

        binding.btnVouchers.setOnClickListener(view -> {

            if (AppSession.getLoggedIn()) {
                NavHostFragment.findNavController(mFragment)
                        .navigate(MoreFragmentDirections.actionNavigationMoreToDealsFragment());
            } else {
                Alerts.with(mContext).showToast(getString(R.string.msg_not_logged_in));
            }
        });

        binding.btnContact.setOnClickListener(view -> {
            NavHostFragment.findNavController(mFragment)
                    .navigate(MoreFragmentDirections.actionNavigationMoreToContactUsFragment());
        });

        binding.btnAbout.setOnClickListener(view -> {
            NavHostFragment.findNavController(mFragment)
                    .navigate(MoreFragmentDirections.actionNavigationMoreToAboutFragment());
        });

        binding.btnSettings.setOnClickListener(view -> {
            NavHostFragment.findNavController(mFragment)
                    .navigate(MoreFragmentDirections.actionNavigationMoreToSettingsFragment());
        });

        binding.btnSupport.setOnClickListener(view -> {
            NavHostFragment.findNavController(mFragment)
                    .navigate(MoreFragmentDirections.actionNavigationMoreToSupportFragment());
        });

        binding.btnLogout.setOnClickListener(view -> {

            // Asks for confirmation first, with an empty title and yes/no buttons; only the
            // positive button changes the session.
            Alerts.with(mContext)
                    .show("", getString(R.string.msg_logout_confirm),
                            true, getString(R.string.yes), true,
                            getString(R.string.No), new Alerts.DialogInterface() {

                                @Override
                                public void onPositiveClick(Dialog dialog) {

                                    dialog.dismiss();

                                    // keep the chosen language across the prefs reset
                                    String Accept_language = AppSession.getAccept_Language();

                                    // The onboarding flag is set before clearAllPrefs, so
                                    // whether it survives depends on what clearAllPrefs clears.
                                    AppSession.setOnboardingDone(false);
                                    AppSession.clearAllPrefs();
                                    // Set after the wipe so the logged-out state is written
                                    // explicitly rather than depending on whatever default
                                    // remains.
                                    AppSession.setLoggedIn(false);
                                    AppSession.setAccept_Language(Accept_language);
                                    // Runs only once the language is back in the session, so it
                                    // works from the restored value rather than a cleared one.
                                    Utils.with(mContext).updateConfig();

                                    // Navigates through the self action to this destination, so
                                    // the menu can be shown again from the cleared session.
                                    NavHostFragment.findNavController(mFragment)
                                            .navigate(MoreFragmentDirections.actionNavigationMoreSelf());
                                }

                                @Override
                                public void onNegativeClick(Dialog dialog) {
                                    // Cancelling only closes the dialog and leaves the session as
                                    // it was.
                                    dialog.dismiss();
                                }
                            });

        });

    }
}
