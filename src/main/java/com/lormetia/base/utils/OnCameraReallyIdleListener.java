/*
 * Debounces camera-idle events on the main thread; subclasses put their work in
 * onCameraReallyIdle.
 */
package com.lormetia.base.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.android.libraries.maps.GoogleMap;

/**
 * Camera-idle listener that waits the given milliseconds after the last idle event before calling
 * onCameraReallyIdle, so a burst of idle events during a gesture gives one call.
 */
public abstract class OnCameraReallyIdleListener implements GoogleMap.OnCameraIdleListener {
    private final int delayMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public OnCameraReallyIdleListener(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    @Override
    public void onCameraIdle() {
        // Cancels every pending callback on this handler, so only the delay after the latest idle
        // event can fire. With a 500 ms delay, idles at 0 and 300 ms give one call at 800 ms.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::onCameraReallyIdle, delayMillis);
    }

    public abstract void onCameraReallyIdle();
}
