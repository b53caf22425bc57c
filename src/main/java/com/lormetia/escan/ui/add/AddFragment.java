/*
 * Shows the entry screen of the add-listing flow: a login prompt for signed-out users, or the
 * start button for signed-in ones. onCreateView inflates the binding and registers a back handler
 * that returns to the search destination. onViewCreated then applies the login state, wires the
 * two buttons and runs the camera and storage permission checks. Each check shows an explanation
 * dialog whose positive button starts a permission request through one of the two launchers. If
 * the user denies the request, that launcher's callback shows a second dialog offering the app
 * settings.
 */
package com.lormetia.escan.ui.add;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.lormetia.base.models.AddPropertyRequestBuilder;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.AppSession;
import com.lormetia.base.utils.Utils;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.FragmentAddBinding;
import com.lormetia.escan.ui.base.BaseFragment;

public class AddFragment extends BaseFragment {

    private FragmentAddBinding binding;
    /**
     * Host activity, captured in onCreateView and used as the context for dialogs, permission
     * checks and the request builder; it stays null until the view is first created.
     */
    private FragmentActivity mContext;
    /**
     * Kept so the anonymous classes below can reach the fragment, since this inside them refers to
     * the anonymous instance.
     */
    private AddFragment mFragment;


    /**
     * Launchers are registered as field initializers, so registration happens while the fragment
     * is being constructed, before it is started, as the Activity Result API requires; the
     * callback acts only on a denial and does nothing when the permission is granted.
     */
    private final ActivityResultLauncher<String> mCameraResult =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    granted -> {
                        if (!granted) {
                            // This dialog's positive button opens the app's settings screen
                            // instead of asking again, unlike the explanation dialog in
                            // checkCameraPermission.
                            Alerts.with(mContext)
                                    .show(getString(R.string.camera_permission),
                                            getString(R.string.camera_permission_denied_message),
                                            true, getString(R.string.settings),
                                            true, getString(R.string.dismiss), new Alerts.DialogInterface() {
                                                @Override
                                                public void onPositiveClick(Dialog dialog) {
                                                    dialog.dismiss();
                                                    Utils.with(mContext).openSettings();
                                                }

                                                @Override
                                                public void onNegativeClick(Dialog dialog) {
                                                    dialog.dismiss();
                                                }
                                            });
                        }
                    });

    /**
     * Works the same way as the camera launcher, for the storage permission, and its denial dialog
     * also leads to the app's settings screen.
     */
    private final ActivityResultLauncher<String> mStorageResult =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    granted -> {
                        if (!granted) {
                            Alerts.with(mContext)
                                    .show(getString(R.string.storage_permission),
                                            getString(R.string.storage_permission_denied_message),
                                            true, getString(R.string.settings),
                                            true, getString(R.string.dismiss), new Alerts.DialogInterface() {
                                                @Override
                                                public void onPositiveClick(Dialog dialog) {
                                                    dialog.dismiss();
                                                    Utils.with(mContext).openSettings();
                                                }

                                                @Override
                                                public void onNegativeClick(Dialog dialog) {
                                                    dialog.dismiss();
                                                }
                                            });
                        }
                    });

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        mFragment = this;

        binding = FragmentAddBinding.inflate(inflater, container, false);
        // The callback is tied to the view's lifecycle, so it is removed when the view is destroyed
        // and a new one is added for each new view.
        mContext.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // With inclusive set to false, every destination above navigation_search is popped
                // and navigation_search stays on top; if it is not on the back stack, nothing is
                // popped.
                NavHostFragment.findNavController(mFragment)
                        .popBackStack(R.id.navigation_search, false);
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init and setClickListeners need the binding made in onCreateView, so they run here and
        // not earlier.
        setStatusBarStyle();
        showBottomNav();
        init();
        setClickListeners();
        // Both checks run on every new view, so the explanation dialogs come back while either
        // permission is still missing; when both are missing, two dialogs are shown one after the
        // other, with the storage one shown last.
        checkCameraPermission();
        checkStoragePermission();
    }

    private void init() {
        // The login flag is read only here, so the layout matches the state at the time the view
        // was created.
        if (!AppSession.getLoggedIn()) {
            Log.d(TAG, "onCreateView: user not logged in");
            binding.layoutLogin.setVisibility(View.VISIBLE);
            binding.layoutMain.setVisibility(View.GONE);
        } else {
            binding.layoutLogin.setVisibility(View.GONE);
            binding.layoutMain.setVisibility(View.VISIBLE);
        }
    }

    private void setClickListeners() {
        // Signed-out users go to the login screen through the generated directions.
        binding.btnLogin.setOnClickListener(view ->
                NavHostFragment.findNavController(mFragment)
                        .navigate(AddFragmentDirections.actionNavigationAddToLoginFragment()));

        // The shared builder is cleared and saved with edit mode off before the flow begins, so
        // later steps treat this as a new listing rather than an edit.
        binding.btnAdd.setOnClickListener(view -> {
            AddPropertyRequestBuilder.with(mContext).clear().setEdit(false).save();
            NavHostFragment.findNavController(mFragment)
                    .navigate(AddFragmentDirections.actionNavigationAddToChooseUnitTypeFragment());
        });
    }

    private void checkCameraPermission() {
        // Nothing is shown when the permission is already granted; otherwise the explanation
        // dialog comes first, and only its Allow button starts the system request.
        if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            Alerts.with(mContext)
                    .show(getString(R.string.camera_permission),
                            getString(R.string.camera_permission_denied_message),
                            true, getString(R.string.allow),
                            true, getString(R.string.dismiss), new Alerts.DialogInterface() {
                                @Override
                                public void onPositiveClick(Dialog dialog) {
                                    dialog.dismiss();
                                    mCameraResult.launch(Manifest.permission.CAMERA);
                                }

                                @Override
                                public void onNegativeClick(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
        }
    }

    private void checkStoragePermission() {
        // Uses the same pattern as the camera check, for READ_EXTERNAL_STORAGE and the storage
        // launcher.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            Alerts.with(mContext)
                    .show(getString(R.string.storage_permission),
                            getString(R.string.storage_permission_denied_message),
                            true, getString(R.string.allow),
                            true, getString(R.string.dismiss), new Alerts.DialogInterface() {
                                @Override
                                public void onPositiveClick(Dialog dialog) {
                                    dialog.dismiss();
                                    mStorageResult.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
                                }

                                @Override
                                public void onNegativeClick(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
        }
    }
}
