/*
 * Stand-in for com.lormetia.mapradar.legacy.MapRipple, the in-house map ripple of the map radar
 * library (not in the tree and served by no registry), over Play services' GoogleMap.
 */
package com.lormetia.mapradar.legacy;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

/**
 * A ripple around a point: a circle that grows from the point to the given distance and fades
 * out over the ripple duration, then starts again.
 */
public class MapRipple {

    private static final long FRAME_MS = 50;

    private final GoogleMap map;
    private final LatLng center;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private int fillColor = Color.BLACK;
    private int strokeColor = Color.BLACK;
    private int strokeWidth = 10;
    private double distance = 2000;
    private long rippleDuration = 2000;

    private Circle circle;
    private long elapsed;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            elapsed = (elapsed + FRAME_MS) % Math.max(FRAME_MS, rippleDuration);
            float fraction = (float) elapsed / Math.max(FRAME_MS, rippleDuration);
            circle.setRadius(distance * fraction);
            circle.setFillColor(fade(fillColor, fraction));
            circle.setStrokeColor(fade(strokeColor, fraction));
            handler.postDelayed(this, FRAME_MS);
        }
    };

    public MapRipple(GoogleMap map, LatLng center, Context context) {
        this.map = map;
        this.center = center;
    }

    public void withFillColor(int color) {
        this.fillColor = color;
    }

    public void withStrokeColor(int color) {
        this.strokeColor = color;
    }

    public void withStrokewidth(int width) {
        this.strokeWidth = width;
    }

    /** Radius the ripple grows to, in metres. */
    public void withDistance(double distance) {
        this.distance = distance;
    }

    /** Length of one ripple, in milliseconds. */
    public void withRippleDuration(long duration) {
        this.rippleDuration = duration;
    }

    public void startRippleMapAnimation() {
        if (circle != null) {
            return;
        }
        circle = map.addCircle(new CircleOptions()
                .center(center)
                .radius(0)
                .fillColor(fillColor)
                .strokeColor(strokeColor)
                .strokeWidth(strokeWidth));
        elapsed = 0;
        handler.postDelayed(step, FRAME_MS);
    }

    private static int fade(int color, float fraction) {
        int alpha = Math.round(Color.alpha(color) * (1f - fraction));
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
