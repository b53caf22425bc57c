/*
 * Opens the location search screen and hands its outcome to a callback. The constructor registers
 * a launcher with the caller using StartPlacerForResult, so Android's rule that registration
 * happen before the caller is started applies to when a Placer is built. withBundle stores
 * optional extras that show() later copies into the launch intent.
 */
package com.lormetia.placer.location;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

public class Placer {

    public static final String TAG = "com.lormetia.placer.location.Placer";
    private final PlacerResultCaller placerResultCaller;
    private Bundle mBundle;
    private final PlacerResultCallback<PlacerResult> placerResultCallback;
    private ActivityResultLauncher<Intent> activityResultLauncher;


    public Placer(PlacerResultCaller placerResultCaller, PlacerResultCallback<PlacerResult> placerResultCallback) {
        this.placerResultCaller = placerResultCaller;
        this.placerResultCallback = placerResultCallback;
        registerForResult();
    }

    private void registerForResult() {
        activityResultLauncher = placerResultCaller.registerForActivityResult(new StartPlacerForResult(), placerResultCallback);
    }

    /**
     * Returns this so calls chain, as in new Placer(caller, callback).withBundle(b).show().
     */
    public Placer withBundle(Bundle bundle) {
        mBundle = bundle;
        return this;
    }

    public void show() {
        Intent intent = new Intent(placerResultCaller.getActivity(), LocationSearchActivity.class);
        // With no bundle set, the intent is launched without extras.
        if (mBundle != null) {
            intent.putExtras(mBundle);
        }
        activityResultLauncher.launch(intent);
    }
}
