/*
 * Routes a contract result to one of two hooks: a non-null result goes to onPlacerResult, and null
 * goes to onPlacerFail.
 */
package com.lormetia.placer.location;

import androidx.activity.result.ActivityResultCallback;

public abstract class PlacerResultCallback<P> implements ActivityResultCallback<P> {

    @Override
    public void onActivityResult(P result) {
        if (result != null) {
            // The cast expects P to be PlacerResult.
            onPlacerResult((PlacerResult) result);
        } else {
            onPlacerFail();
        }
    }

    public abstract void onPlacerResult(PlacerResult placerResult);

    public abstract void onPlacerFail();
}
