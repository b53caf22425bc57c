/*
 * A dialog that lets the user take a photo or pick gallery images and reports the resulting file
 * paths to a callback through an ImagePicker. Tapping either source first checks the runtime
 * permission. A missing permission shows an explanatory alert that leads to the system request,
 * and a refusal there dismisses the chooser and offers settings. A camera shot is written to a
 * temp file whose path waits in currentPhotoPath until the TakePicture result arrives. A gallery
 * pick uses ACTION_PICK, with isMulti choosing between the single and the multiple result
 * launcher, and each returned content Uri is resolved to a path by getFile.
 */
package com.lormetia.base.pickers;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lormetia.base.R;
import com.lormetia.base.databinding.DialogSelectImageBinding;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageChooserDialog extends DialogFragment {


    /**
     * Captured in onCreateView and reused by the permission checks, the alerts and the result
     * callbacks, including ones that run after the chooser has been dismissed.
     */
    private Context mContext;
    private DialogSelectImageBinding mBinding;
    private ImageCallBack imageCallBack;
    /**
     * Read only when the gallery is tapped, to choose the launcher and whether
     * EXTRA_ALLOW_MULTIPLE is set; the default false gives a single pick, so setMulti must come
     * before that tap.
     */
    private boolean isMulti;
    /**
     * Set by createImageFile just before the camera launches and read in the TakePicture callback,
     * which carries only a success flag; it is the only link between the file handed to the camera
     * and the reported path.
     */
    private String currentPhotoPath;

    /**
     * Fragments need a public no-argument constructor so the framework can instantiate them, which
     * is why configuration arrives through setters rather than constructor parameters.
     */
    public ImageChooserDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DialogSelectImageBinding.inflate(inflater, container, false);
        // requestWindowFeature only takes effect before the window content is set, so the title is
        // removed here while the view is still being built.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = requireContext();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The camera icon goes through the CAMERA permission check and the gallery icon through
        // the READ_EXTERNAL_STORAGE check; neither source starts directly.
        mBinding.imageViewCamera.setOnClickListener(v->checkCameraPermission());
        mBinding.imageViewGallery.setOnClickListener(v->checkStoragePermission());
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A fragment already registered under the same tag means a chooser is showing, so the call
        // does nothing instead of stacking a second dialog.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            super.show(manager, tag);
        }
    }

    /**
     *
     * @param multi choose single or multiple images
     * @return this dialog
     */
    public ImageChooserDialog setMulti(boolean multi) {
        this.isMulti = multi;
        return this;
    }

    /**
     * Optional; every result path checks it for null and drops the result silently when none is
     * set.
     */
    public void setImageCallBack(ImageCallBack imageCallBack) {
        this.imageCallBack = imageCallBack;
    }

    /**
     * With the permission granted the camera starts at once; otherwise the alert's positive button
     * launches the system request through mCameraResult, and its negative button closes only the
     * alert, leaving the chooser open.
     */
    private void checkCameraPermission(){
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            takePicture();
        } else {
            Alerts.with(mContext)
                    .show(getString(R.string.camera_permission),
                            getString(R.string.camera_permission_denied_message),
                            true,getString(R.string.allow),true
                            ,getString(R.string.dismiss),
                            new Alerts.DialogInterface() {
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
    /**
     * Mirrors checkCameraPermission for READ_EXTERNAL_STORAGE: granted goes straight to
     * chooseImage, otherwise the alert's positive button requests it through mStorageResult.
     */
    private void checkStoragePermission(){
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            chooseImage();
        } else {
            Alerts.with(mContext)
                    .show(getString(R.string.storage_permission),
                            getString(R.string.storage_permission_denied_message),
                            true,getString(R.string.allow),true
                            ,getString(R.string.dismiss),
                            new Alerts.DialogInterface() {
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
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created; registering later from a click handler would throw.
     */
    private final ActivityResultLauncher<String> mCameraResult =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    isGranted -> {
                        // The chooser stays until the picture's own result dismisses it; on a
                        // refusal it is dismissed first, so the follow-up alert uses mContext
                        // captured in onCreateView rather than the fragment's own window.
                        if (isGranted) {
                            takePicture();
                        } else {
                            dismiss();
                            Alerts.with(mContext)
                                    .show(getString(R.string.camera_permission),
                                            getString(R.string.camera_permission_denied_message),
                                            true,getString(R.string.settings),true
                                            ,getString(R.string.dismiss), new Alerts.DialogInterface() {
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
     * A grant continues to chooseImage with the same isMulti setting; a refusal dismisses the
     * chooser and then offers settings through an alert built on mContext.
     */
    private final ActivityResultLauncher<String> mStorageResult =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    isGranted -> {
                        if (isGranted) {
                            chooseImage();
                        } else {
                            dismiss();
                            Alerts.with(mContext)
                                    .show(getString(R.string.storage_permission),
                                            getString(R.string.storage_permission_denied_message),
                                            true,getString(R.string.settings),true
                                            ,getString(R.string.dismiss), new Alerts.DialogInterface() {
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
     * If createImageFile throws, the error is only printed and photoFile stays null, so no camera
     * is launched and the chooser stays open with nothing reported.
     */
    private void takePicture(){
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            // The camera app writes through a content Uri rather than a raw path, and this
            // authority string has to match a FileProvider declared in the manifest, or
            // getUriForFile throws.
            Uri photoURI = FileProvider.getUriForFile(mContext,
                    "com.lormetia.escan.provider",
                    photoFile);
            // TakePicture saves the full image into photoURI and returns only a boolean, which is
            // why the path is remembered separately.
            mCameraResultLauncher.launch(photoURI);
        }
    }
    /**
     * Pickers may return several images either in ClipData or as one Uri in getData, so the
     * multiple launcher passes its result through getClipData, which handles both shapes.
     */
    private void chooseImage(){
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (isMulti){
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            mStorageMultiResultLauncher.launch(intent);
        } else {
            mStorageResultLauncher.launch(intent);
        }
    }
    @Override
    public void dismiss() {
        // dismissAllowingStateLoss is used because result callbacks can run after the host has
        // saved its state, when a plain dismiss would throw IllegalStateException.
        super.dismissAllowingStateLoss();

    }
    /**
     * Called once per completed pick: camera and single gallery results set the pick flag and
     * imagePath, while multiple results set multiPick and imagePaths.
     */
    public interface ImageCallBack{
        void onImagePicked(ImagePicker imagePicker);
    }



    /**
     * Returns an empty list for a null intent or when neither ClipData nor a single data Uri is
     * attached, so callers never get null.
     */
    private List<Uri> getClipData(Intent data) {
        if (data==null){
            return new ArrayList<>();
        }
        if (data.getClipData() != null) {
            ClipData mClipData = data.getClipData();
            List<Uri> uris = new ArrayList<>();
            // Uris are added in ClipData order, so the paths later reported keep the order in
            // which the picker returned them.
            for (int i = 0; i < mClipData.getItemCount(); i++) {
                ClipData.Item item = mClipData.getItemAt(i);
                Uri uri = item.getUri();
                uris.add(uri);

            }
            return uris;
        } else if (data.getData() != null) {
            List<Uri> uris = new ArrayList<>();
            uris.add(data.getData());
            return uris;
        } else {
            return new ArrayList<>();
        }


    }

    /**
     * The chooser is dismissed whatever the outcome; only on success is the callback fired, with
     * the path taken from currentPhotoPath rather than from the result.
     */
    private final ActivityResultLauncher<Uri> mCameraResultLauncher =
            registerForActivityResult(new ActivityResultContracts.TakePicture(), isSuccess -> {
               dismiss();
                if (isSuccess) {
                    ImagePicker imagePicker = new ImagePicker();
                    imagePicker.setPick(true);
                    imagePicker.setImagePath(currentPhotoPath);
                    if (imageCallBack!=null){
                        imageCallBack.onImagePicked(imagePicker);
                    }
                    dismiss();
                }

            });
    /**
     * A cancelled pick returns after dismissing, with no callback; otherwise the reported path is
     * getFile's result, which can be null when the DATA query yields no row.
     */
    private final ActivityResultLauncher<Intent> mStorageResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                            result -> {
                                dismiss();
                                // nothing picked, e.g. the gallery was cancelled
                                if (result.getData() == null || result.getData().getData() == null) {
                                    return;
                                }
                                ImagePicker imagePicker = new ImagePicker();
                                imagePicker.setPick(true);
                                imagePicker.setImagePath(getFile(result.getData().getData()));
                                if (imageCallBack!=null){
                                    imageCallBack.onImagePicked(imagePicker);
                                }

                            });
    /**
     * Unlike the single launcher, this always calls back, even on cancel, with an empty list; Uris
     * whose path resolves to null are dropped, so three picked images with one unresolved Uri
     * report two paths.
     */
    private final ActivityResultLauncher<Intent> mStorageMultiResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        dismiss();
                        List<Uri> uris =getClipData(result.getData());
                        List<String> paths = new ArrayList<>();
                        for (int i=0; i<uris.size(); i++){
                            String path = getFile(uris.get(i));
                            if (path != null) paths.add(path);
                        }
                        ImagePicker imagePicker = new ImagePicker();
                        imagePicker.setMultiPick(true);
                        imagePicker.setImagePaths(paths);
                        if (imageCallBack!=null){
                            imageCallBack.onImagePicked(imagePicker);
                        }

                    });

    /**
     * Builds a unique file such as JPEG_<millis>_<random digits>.jpg, since createTempFile appends
     * its own digits after the prefix, inside the app-specific pictures directory, which needs no
     * storage permission to write.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // If external storage is unavailable this returns null, and createTempFile then falls back
        // to the system temp directory.
        File storageDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Recorded before returning so the TakePicture callback can report this exact file.
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }
    /**
     * Resolves a content Uri to a filesystem path through the MediaStore DATA column; the result
     * is whatever that column holds for the first row, or null when the query yields no row.
     */
    public String getFile(Uri uri){
        String res;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // The projection asks only for the DATA column, so the first row's single value is the
        // path read below.
        Cursor cursor = requireContext().getContentResolver().query(uri,filePathColumn,null,null,null);
        if (cursor == null) {
            return null;
        }
        // An empty cursor is closed before returning null so it isn't leaked.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        res = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
        Log.d("DebugTag", "getFile: path: "+res);
        cursor.close();
        return res;
    }

}
