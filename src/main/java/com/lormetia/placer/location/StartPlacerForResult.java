/*
 * Launches the caller-built intent unchanged and turns the returned intent into a PlacerResult.
 * parseResult ignores resultCode and reads the "address", "Lat" and "Lng" extras. A missing intent
 * yields null, which PlacerResultCallback reports as a failure.
 */
package com.lormetia.placer.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.Objects;

public class StartPlacerForResult extends ActivityResultContract<Intent, PlacerResult> {

    @Override
    public PlacerResult parseResult(int resultCode, Intent intent) {
        if (intent != null) {
            Bundle extras = Objects.requireNonNull(intent).getExtras();
            String address = intent.getStringExtra("address");
            // The extras must hold Lat and Lng as Double values for these casts and the unboxing
            // to succeed.
            double lat = (double) extras.get("Lat");
            double lng = (double) extras.get("Lng");
            return new PlacerResult(address, lat, lng);
        } else {
            return null;
        }
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        // The input is returned as is, so Placer's intent is launched verbatim.
        return input;
    }
}
