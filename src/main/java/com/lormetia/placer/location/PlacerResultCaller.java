/*
 * An ActivityResultCaller that also supplies the Activity used as the intent's context.
 */
package com.lormetia.placer.location;

import android.app.Activity;

import androidx.activity.result.ActivityResultCaller;

public interface PlacerResultCaller extends ActivityResultCaller {
    Activity getActivity();
}
