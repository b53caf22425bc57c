/*
 * Lets the user build the image set for a property listing in a four-column grid, then submits the
 * listing as a new property or an edit, depending on the saved payload. Images come from the saved
 * payload when the screen opens and from a multi-select chooser dialog. Entries starting with
 * "http" are remote and tracked in oldMedia; local file paths are tracked in newImages; the
 * adapter holds the combined list that is shown. On submit, both lists are saved into the shared
 * payload builder and the create or edit request runs; on success, navigation goes to the plans
 * screen with the returned property and plan ids. Storage and camera permissions are requested
 * when the view is created.
 */
package com.lormetia.escan.ui.add.sub;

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
import androidx.recyclerview.widget.GridLayoutManager;

import com.lormetia.base.http.interfaces.ApiCallback;
import com.lormetia.base.models.AddPropertyRequestBuilder;
import com.lormetia.base.models.AddPropertyRequestModel;
import com.lormetia.base.models.PropertyDetails;
import com.lormetia.base.pickers.ImageChooserDialog;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.ImageCompressTask;
import com.lormetia.base.utils.Utils;
import com.lormetia.escan.R;
import com.lormetia.escan.adapters.AddPropertyImagesAdapter;
import com.lormetia.escan.databinding.FragmentAddPropertyImagesBinding;
import com.lormetia.escan.ui.base.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AddPropertyImagesFragment extends BaseFragment {

  private FragmentAddPropertyImagesBinding mBinding;
  private FragmentActivity mContext;
  /**
   * Kept so that listeners and callbacks, which run later, can reach this fragment's nav
   * controller.
   */
  private AddPropertyImagesFragment mFragment;
  private GridLayoutManager mLayoutManager;
  private ImageCompressTask task;
  /**
   * Replaced by a new instance whenever the current one is no longer added; see showChooserDialog.
   */
  private ImageChooserDialog chooserDialog = new ImageChooserDialog();
  /**
   * Paths already held when a pick happens; rebuilt from the remote entries of the adapter list on
   * every pick.
   */
  private final List<String> oldMedia = new ArrayList<>();
  /**
   * Absolute paths of local images, either restored when adding or picked here; these are the only
   * files getTotalSize measures and the list the delete handler saves through setImages.
   */
  private final List<String> newImages = new ArrayList<>();
  /**
   * Handed to the adapter by setRecyclerView, and pointed at adapter.getList() when a new property
   * is submitted.
   */
  private List<String> list = new ArrayList<>();
  /**
   * A single-thread executor that onDestroy shuts down and clears.
   */
  private ExecutorService mExecutorService = Executors.newFixedThreadPool(1);

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // requireActivity throws if the fragment is not attached, so mContext is non-null for every
    // later use.
    mContext = requireActivity();
    mFragment = this;
    mBinding = FragmentAddPropertyImagesBinding.inflate(inflater, container, false);
    // The callback is tied to the view lifecycle, so it is removed when the view is destroyed.
    mContext.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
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
    checkStoragePermission();
    checkCameraPermission();
    init();
    setSavedDataIfExists();
  }

  private void init() {
    // Four columns; every adapter built in setRecyclerView reuses this one manager.
    mLayoutManager = new GridLayoutManager(mContext, 4);

    // This payload sets the button label here, and its listing type is what the submit callbacks
    // later pass to the plans screen.
    AddPropertyRequestModel payload = AddPropertyRequestBuilder.with(mContext).payload();

      if (payload.isEdit()){
          mBinding.btnAddProperty.setText(R.string.edit_property);
      }
      else {
          mBinding.btnAddProperty.setText(R.string.add_your_property);
      }

    mBinding.cardAddImage.setOnClickListener(view -> {
          //check if there are less than 20 images
          if (adapter.getList().size() >= 20){
            Alerts.with(mContext).show("",
                    getString(R.string.msg_over_20_uploads),
                    true,
                    getString(R.string.ok),
                    false,
                    "",
                    new Alerts.DialogInterface() {
                      @Override
                      public void onPositiveClick(Dialog dialog) {
                        dialog.dismiss();
                      }

                      @Override
                      public void onNegativeClick(Dialog dialog) {

                      }
                    });
            return;
          }


          showChooserDialog();


    });

    mBinding.btnAddProperty.setOnClickListener(v -> {

      // Read before the size check, so it is the count at the moment of the click.
      int size = adapter.getList().size();
      //get total size
      if (getTotalSize() > 40){
          Alerts.with(mContext).show(
                  getString(R.string.title_images_too_large),
                  getString(R.string.msg_images_too_large),
                  true,
                  getString(R.string.ok),
                  false,
                  "",
                  new Alerts.DialogInterface() {
                      @Override
                      public void onPositiveClick(Dialog dialog) {
                          dialog.dismiss();
                      }

                      @Override
                      public void onNegativeClick(Dialog dialog) {
                          dialog.dismiss();
                      }
                  }
          );
          return;
      }

      // Exactly 20 images passes; 21 or more shows the same alert as the add card.
      if (size > 20){
        Alerts.with(mContext).show("",
                getString(R.string.msg_over_20_uploads),
                true,
                getString(R.string.ok),
                false,
                "",
                new Alerts.DialogInterface() {
                  @Override
                  public void onPositiveClick(Dialog dialog) {
                    dialog.dismiss();
                  }

                  @Override
                  public void onNegativeClick(Dialog dialog) {

                  }
                });
        return;
      }




    // The payload is read again here, and its edit flag picks between the create request and the
    // edit request.
    if (!AddPropertyRequestBuilder.with(mContext).payload().isEdit()) {
      showProgress(getString(R.string.please_wait), getString(R.string.adding_your_property));
      list = adapter.getList();


        // Both lists are saved before the request starts. The pick handlers rebuild oldMedia
        // without saving it, so this is where oldMedia reaches the payload.
        AddPropertyRequestBuilder.with(mContext).setOldMedia(oldMedia).save();
        AddPropertyRequestBuilder.with(mContext).setImages(newImages).save();
        repository.createProperty(new ApiCallback<PropertyDetails>() {
          @Override
          public void onSuccess(PropertyDetails details, String message) {
            dismissProgress();
            // The plan id from the response and the listing type from the payload read in init
            // become the navigation arguments.
            int planId = details.getProperty().getPlan().getId();
            NavHostFragment.findNavController(mFragment).navigate(AddPropertyImagesFragmentDirections.actionAddPropertyImagesFragmentToPlansFragment(details.getProperty().getId(), planId, payload.getListingTypeID()));
          }

          @Override
          public void onError(String message, String details) {
            dismissProgress();
            // On failure only a toast is shown; the screen and its lists stay as they are, so the
            // user can submit again.
            Alerts.with(mContext).showToast(message);
          }
        });

    } else {
      showProgress(getString(R.string.please_wait), getString(R.string.editing_your_property));

      AddPropertyRequestBuilder.with(mContext).setOldMedia(oldMedia).save();
        AddPropertyRequestBuilder.with(mContext).setImages(newImages).save();
        repository.editProperty(new ApiCallback<PropertyDetails>() {
          @Override
          public void onSuccess(PropertyDetails details, String message) {
            dismissProgress();
            int planId = details.getProperty().getPlan().getId();
            NavHostFragment.findNavController(mFragment).navigate(AddPropertyImagesFragmentDirections.actionAddPropertyImagesFragmentToPlansFragment(details.getProperty().getId(), planId, payload.getListingTypeID()));
          }

          @Override
          public void onError(String message, String details) {
            dismissProgress();
            Alerts.with(mContext).showToast(message);
          }
        });
    }

    });
  }


    /**
     * Assigned in setRecyclerView. The click listeners set up in init read it, which works because
     * they only run after onViewCreated has called setSavedDataIfExists.
     */
    private AddPropertyImagesAdapter adapter;
    /**
     * Holds the last result of getTotalSize; the multi-pick handler also zeroes it before adding
     * paths.
     */
    long totalSize = 0;

    @Override
  public void onDestroy() {
    super.onDestroy();
    mExecutorService.shutdown();
    mExecutorService = null;
    task = null;
  }

  private void setSavedDataIfExists() {
    // The progress indicator is dismissed inside setRecyclerView once the adapter is attached.
    showProgress(getString(R.string.please_wait));

    AddPropertyRequestModel model = AddPropertyRequestBuilder.with(mContext).payload();
    // Saved images go to oldMedia when editing and to newImages when adding, so only new local
    // files count toward the size total. A view made again for the same screen keeps its lists.
    if (list.isEmpty() && model.getImages() != null && model.getImages().size() != 0) {
      list.addAll(model.getImages());
      if (model.isEdit())
        oldMedia.addAll(model.getImages());
      else newImages.addAll(model.getImages());
    }
    setRecyclerView(list);
  }

  /**
   * Builds a new adapter over the given list and installs the delete handler, which keeps
   * oldMedia, newImages and the saved images in step with each removal.
   */
  private void setRecyclerView(List<String> list) {
    adapter = new AddPropertyImagesAdapter(mContext, list);
    mBinding.recycleViewPhotos.setLayoutManager(mLayoutManager);
    mBinding.recycleViewPhotos.setAdapter(adapter);
    dismissProgress();
    adapter.setOnDeleteClickListener(pos -> {
      // An entry starting with "http" is remote; any other entry is a local path.
      if (list.get(pos).startsWith("http")) {
        oldMedia.remove(pos);
      } else {
          // The new image is found by its path.
          newImages.remove(list.get(pos));
          // Only local images count toward the total, so the size label is refreshed only when a
          // local image is removed.
          setTotalSizeText();
      }

      // newImages is saved on every delete, whether the removed entry was remote or local.
      AddPropertyRequestBuilder.with(mContext).setImages(newImages).save();
      // Removed last, because the lines above still read list.get(pos) for the removed entry.
      adapter.removeItem(pos);
    });
  }

    /**
     * Each file's byte length is divided by 1024 twice with integer division before it is added.
     * For example, files of 2,621,440 bytes (2.5 MB) and 943,718 bytes (0.9 MB) add 2 and 0,
     * giving 2.
     */
    private long getTotalSize() {
      totalSize = 0;
        for (int i = 0; i < newImages.size(); i++) {
            File file = new File(newImages.get(i));
            totalSize += file.length() / 1024 / 1024;
        }
        return totalSize;
    }

  /**
   * Opens the image chooser in multi-select mode and installs a callback that adds the picked
   * paths to both the grid and newImages.
   */
  private void showChooserDialog() {

    // A chooser still added is shown again; a dismissed one has lost its result launchers with it,
    // so a new one is added in its place.
    if (chooserDialog.isAdded()) {
      chooserDialog.setMulti(true).getDialog().show();
    } else {
      chooserDialog = new ImageChooserDialog();
      chooserDialog.setMulti(true).show(mContext.getSupportFragmentManager(), "Image Picker");
    }


     // The callback is set again each time the chooser is shown, replacing any earlier one on the
     // same dialog.
     chooserDialog.setImageCallBack(result -> {
       Log.d(TAG, "showChooserDialog: "+result.toString());
       if (chooserDialog != null)
       chooserDialog.dismiss();

      // A single pick gives one path; a multi-pick gives a list of paths.
      if (result.isPick()) {

        Log.d(TAG, "onImagePicked: Single Pick");
        String path = result.getImagePath();
        //add

        oldMedia.clear();
          // The remote entries already in the grid are copied into oldMedia just before the new
          // paths are added.
          for (String item : adapter.getList()) if (item.startsWith("http")) oldMedia.add(item);
          if (adapter != null){
              // The path is stored in absolute form in both the adapter and newImages, so the
              // delete handler's path lookup finds the same string.
              adapter.addItem(new File(path).getAbsolutePath());
              newImages.add(new File(path).getAbsolutePath());
              setTotalSizeText();
          }


      } else if (result.isMultiPick()) {
        Log.d(TAG, "onImagePicked: Multi Pick");
        //Selected images
        List<String> paths = result.getImagePaths();

        totalSize = 0;

        oldMedia.clear();
          for (String item : adapter.getList()) if (item.startsWith("http")) oldMedia.add(item);

          // Paths are appended in the order the chooser returned them, and the size label is
          // updated once after the loop.
          for (int i = 0; i < paths.size(); i++) {
          if (adapter != null) {
            File file = new File(paths.get(i));
            adapter.addItem(file.getAbsolutePath());
            newImages.add(file.getAbsolutePath());
          }

        }
          setTotalSizeText();

      }
    });


 }

    /**
     * Produces text such as the total-size label, then 3, then the unit label; getTotalSize also
     * overwrites totalSize.
     */
    private void setTotalSizeText() {
      String text = getString(R.string.txt_total_size) +" "+ getTotalSize()+" "+getString(R.string.unit_mb);
      mBinding.txtImageSize.setText(text);
      mBinding.txtImageSize.invalidate();
    }


    /**
     * When CAMERA is not granted, shows an explanation first; only the Allow button launches the
     * system permission request.
     */
    private void checkCameraPermission(){
    // Any result other than PackageManager.PERMISSION_GRANTED means the permission is not yet
    // held.
    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
      Alerts.with(mContext).show(getString(R.string.camera_permission), getString(R.string.camera_permission_denied_message),
              true, getString(R.string.allow), true, getString(R.string.dismiss), new Alerts.DialogInterface() {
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
   * Registered as a field initializer, so it exists before the fragment is created, as
   * registerForActivityResult requires. A denial leads to a dialog that can open the app settings.
   */
  private final ActivityResultLauncher<String> mCameraResult = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> {
    if (!result){
      Alerts.with(mContext).show(getString(R.string.camera_permission), getString(R.string.camera_permission_denied_message),
              true, getString(R.string.settings), true, getString(R.string.dismiss), new Alerts.DialogInterface() {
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
   * Same flow as checkCameraPermission, but for READ_EXTERNAL_STORAGE; onViewCreated calls it
   * first.
   */
  private void checkStoragePermission(){
    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
      //need permission
      Alerts.with(mContext).show(getString(R.string.storage_permission),
              getString(R.string.storage_permission_denied_message),
              true,
              getString(R.string.allow),
              true,
              getString(R.string.dismiss),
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
   * Registered at construction, like mCameraResult; a denial offers the settings screen.
   */
  private final ActivityResultLauncher<String> mStorageResult = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> {
    if (!result){
      //need permission
      Alerts.with(mContext).show(getString(R.string.storage_permission),
              getString(R.string.storage_permission_denied_message),
              true,
              getString(R.string.settings),
              true,
              getString(R.string.dismiss),
              new Alerts.DialogInterface() {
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

}
