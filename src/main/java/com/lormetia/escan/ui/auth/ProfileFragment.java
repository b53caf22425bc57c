/*
 * Lets a signed-in user edit their name, email and avatar. The main view model's user feeds the
 * bound layout. Tapping the avatar opens an ImageChooserDialog whose callback stores the picked
 * file and previews it, and the update button validates the fields before sending them. With a
 * picked image, the file is first compressed on a single-thread executor and the compressed file
 * is uploaded; without one, the update is sent with no file. After a successful update the user is
 * reloaded, saved to AppSession as JSON and the screen pops back; onDestroy shuts the executor
 * down.
 */
package com.lormetia.escan.ui.auth;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.lormetia.base.http.interfaces.ApiCallback;
import com.lormetia.base.models.User;
import com.lormetia.base.pickers.ImageChooserDialog;
import com.lormetia.base.pickers.ImagePicker;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.AppSession;
import com.lormetia.base.utils.IImageCompressTaskListener;
import com.lormetia.base.utils.ImageCompressTask;
import com.lormetia.base.utils.ImageLoader;
import com.lormetia.base.utils.Validator;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.FragmentProfileBinding;
import com.lormetia.escan.ui.base.BaseFragment;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ProfileFragment extends BaseFragment implements ImageChooserDialog.ImageCallBack {
    private FragmentActivity mContext;
    private ProfileFragment mFragment;
    private FragmentProfileBinding mBinding;
    /**
     * Starts as a fresh, unattached instance; showChooserDialog replaces it whenever it is not
     * added.
     */
    private ImageChooserDialog chooserDialog = new ImageChooserDialog();
    /**
     * selectedFile is set only by onImagePicked and stays null until an image is picked, which
     * decides whether the update compresses and uploads a file. compressedFile holds the
     * compression output.
     */
    private File selectedFile, compressedFile;
    /**
     * A single thread, so compression tasks run one at a time in the order they are submitted.
     */
    private ExecutorService mExecutorService = Executors.newFixedThreadPool(1);
    /**
     * The last compression task handed to the executor; cleared in onDestroy.
     */
    private ImageCompressTask task;

    /**
     * Set by validate and read when the update request is built.
     */
    private String name;
    private String email;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = requireActivity();
        mFragment = this;
        mBinding = FragmentProfileBinding.inflate(inflater, container, false);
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
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        setStatusBarStyle();
        hideBottomNav();

        init();
    }

    private void init() {
        // Observed with the view lifecycle owner, so LiveData removes the observer when the view
        // is destroyed and the binding is only touched while the view exists.
        mMainViewModel.getUser(false).observe(getViewLifecycleOwner(), user -> {
            mBinding.setUser(user.getUser());
        });

        mBinding.txtChangePassword.setOnClickListener(v -> {
            NavDirections action = ProfileFragmentDirections.actionProfileFragmentToUpdatePasswordDialog();
            NavHostFragment.findNavController(mFragment).navigate(action);
        });

        mBinding.imgAvatar.setOnClickListener(v -> showChooserDialog());

        mBinding.btnUpdate.setOnClickListener(v -> {
            // Progress is shown and the button disabled up front so repeated taps cannot start a
            // second update. Every outcome below, including validation failure, reverses both.
            mBinding.progressLinear.setVisibility(View.VISIBLE);
            mBinding.btnUpdate.setEnabled(false);
            if (validate()) {
                // A picked image takes the compress-then-upload path; otherwise the profile is
                // updated with a null file.
                if (selectedFile != null) {
                    task = new ImageCompressTask(mContext, selectedFile.getAbsolutePath(),
                            new IImageCompressTaskListener() {
                                @Override
                                public void onComplete(List<String> compressed) {
                                    // Only the first path in the result is used, since a single
                                    // source path was passed in.
                                    compressedFile = new File(compressed.get(0));
                                    Log.d(TAG, "onComplete: Old photo size ==> " + selectedFile.length());
                                    Log.d(TAG, "onComplete: New photo size ==> " + compressedFile.length());

                                    repository.updateProfile(name, email, compressedFile, new ApiCallback<User>() {
                                        @Override
                                        public void onSuccess(User result, String message) {
                                            // getViewLifecycleOwner throws when there is no view,
                                            // so a response that arrives after the view is gone is
                                            // dropped here.
                                            if (getView() == null) return;
                                            mBinding.progressLinear.setVisibility(View.GONE);
                                            mBinding.btnUpdate.setEnabled(true);
                                            Alerts.with(mContext).showToast(getString(R.string.msg_update_profile_success));

                                            // getUser(true) is observed to pick up the updated
                                            // user. Only when its status is true is it stored and
                                            // the screen popped; otherwise its error is shown.
                                            mMainViewModel.getUser(true).observe(getViewLifecycleOwner(),
                                                    user -> {
                                                        if (user.getStatus()) {
                                                            ImageLoader.with(mContext).load(user.getUser().getImage(), mBinding.imgProfile);
                                                            // The session copy is replaced with the fresh user
                                                            // as JSON, so later reads see the new name, email
                                                            // and image.
                                                            AppSession.setUser(new Gson().toJson(user));
                                                            mBinding.setUser(user.getUser());
                                                            NavHostFragment.findNavController(mFragment).popBackStack();
                                                        } else {
                                                            Alerts.with(mContext).showToast(user.getError());
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void onError(String message, String errorCode) {
                                            mBinding.progressLinear.setVisibility(View.GONE);
                                            mBinding.btnUpdate.setEnabled(true);
                                            Alerts.with(mContext).showToast(message);
                                        }
                                    });
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A compression failure is logged, the progress bar is hidden
                                    // and the button re-enabled so the user can try again.
                                    Log.wtf(TAG, "Error occurred", e);
                                    mContext.runOnUiThread(() -> {
                                        mBinding.progressLinear.setVisibility(View.GONE);
                                        mBinding.btnUpdate.setEnabled(true);
                                        if (e.getMessage() != null) {
                                            Alerts.with(mContext).showToast(e.getMessage());
                                        }
                                    });
                                }
                            });
                    // Runs compression off the main thread; the upload starts from the listener
                    // once compression completes.
                    mExecutorService.execute(task);
                } else {
                    // With a null file, only the name and email are sent.
                    repository.updateProfile(name, email, null, new ApiCallback<User>() {
                        @Override
                        public void onSuccess(User result, String message) {
                            // Same view check as on the image path, for the same reason.
                            if (getView() == null) return;
                            mBinding.progressLinear.setVisibility(View.GONE);
                            mBinding.btnUpdate.setEnabled(true);
                            Alerts.with(mContext).showToast(getString(R.string.msg_update_profile_success));

                            mMainViewModel.getUser(true).observe(getViewLifecycleOwner(),
                                    user -> {
                                        if (user.getStatus()) {
                                            ImageLoader.with(mContext).load(user.getUser().getImage(), mBinding.imgProfile);
                                            AppSession.setUser(new Gson().toJson(user));
                                            mBinding.setUser(user.getUser());
                                            NavHostFragment.findNavController(mFragment).popBackStack();
                                        } else {
                                            Alerts.with(mContext).showToast(user.getError());
                                        }
                                    });
                        }

                        @Override
                        public void onError(String message, String errorCode) {
                            mBinding.progressLinear.setVisibility(View.GONE);
                            mBinding.btnUpdate.setEnabled(true);
                            Alerts.with(mContext).showToast(message);
                        }
                    });
                }
            } else {
                mBinding.btnUpdate.setEnabled(true);
                mBinding.progressLinear.setVisibility(View.GONE);
            }
        });
    }

    private boolean validate() {
        // requireNonNull turns a null field text into a NullPointerException instead of an empty
        // value.
        name = Objects.requireNonNull(mBinding.edtName.getText()).toString().trim();
        email = Objects.requireNonNull(mBinding.edtEmail.getText()).toString().trim();

        if (name.isEmpty()) {
            mBinding.layoutName.setError(getString(R.string.msg_empty_name));
            return false;
        }
        mBinding.layoutName.setError(null);

        // Empty and malformed email get separate messages, and the email error is cleared only
        // after both checks pass.
        if (email.isEmpty()) {
            mBinding.layoutEmail.setError(getString(R.string.msg_empty_email));
            return false;
        }

        if (!Validator.isEmailValid(email)) {
            mBinding.layoutEmail.setError(getString(R.string.msg_invalid_email));
            return false;
        }
        mBinding.layoutEmail.setError(null);

        return true;
    }

    private void showChooserDialog() {
        // If the chooser is already attached, its existing dialog is shown again, because adding
        // the same fragment twice would throw; a dismissed one has lost its result launchers with
        // it, so a new one is added in its place.
        if (chooserDialog.isAdded()) {
            chooserDialog.getDialog().show();
        } else {
            chooserDialog = new ImageChooserDialog();
            chooserDialog.show(mContext.getSupportFragmentManager(), "Image Picker");
        }
        // The callback is set on whichever instance is current now, so a replaced chooser still
        // reports to this fragment.
        chooserDialog.setImageCallBack(this);
    }

    @Override
    public void onImagePicked(ImagePicker picker) {
        Log.d(TAG, "onImagePicked: " + picker.toString());
        // Only a completed pick with a path changes the selection. Anything else leaves
        // selectedFile as it was, so a previous pick still applies.
        if (picker.isPick()) {
            if (picker.getImagePath() != null) {
                selectedFile = new File(picker.getImagePath());
                Log.d(TAG, "onImagePicked: " + selectedFile.getAbsolutePath());
                // The preview goes to both image views before any upload, so the user sees the
                // choice at once.
                ImageLoader.with(mContext).load(picker.getImagePath(), mBinding.imgAvatar);
                ImageLoader.with(mContext).load(picker.getImagePath(), mBinding.imgProfile);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets an already submitted compression finish but accepts no new tasks;
        // afterwards the field is nulled.
        mExecutorService.shutdown();
        mExecutorService = null;
        task = null;
    }
}
