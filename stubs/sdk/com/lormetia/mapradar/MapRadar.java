/*
 * Stand-in for com.lormetia.mapradar.MapRadar, the in-house map radar library (not in the tree and
 * served by no registry), over the Maps SDK v3 stand-in.
 */
package com.lormetia.mapradar;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.model.Circle;
import com.google.android.libraries.maps.model.CircleOptions;
import com.google.android.libraries.maps.model.LatLng;

/**
 * A radar drawn on the map with circles: an outer circle of the given distance, and a sweep
 * circle that grows from the centre to the outer circle again and again while the animation
 * runs. {@link #stopRadarAnimation()} stops it and takes both circles off the map.
 */
public class MapRadar {

    private static final long FRAME_MS = 50;

    private final GoogleMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private LatLng center;
    private int distance = 2000;
    private int outerStrokeColor = Color.BLACK;
    private int outerStrokeWidth = 4;
    private float outerTransparency = 0.5f;
    private int outerFillColor = Color.TRANSPARENT;
    private int radarStartColor = Color.BLACK;
    private int radarEndColor = Color.BLACK;
    private int radarSpeed = 1;
    private float radarTransparency = 0.5f;

    private Circle outerCircle;
    private Circle sweepCircle;
    private int frame;
    private boolean running;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            int frames = framesPerSweep();
            frame = (frame + 1) % frames;
            float fraction = (float) frame / frames;
            sweepCircle.setRadius(distance * fraction);
            sweepCircle.setFillColor(blend(radarStartColor, radarEndColor, fraction, radarTransparency));
            handler.postDelayed(this, FRAME_MS);
        }
    };

    public MapRadar(GoogleMap map, LatLng center, Context context) {
        this.map = map;
        this.center = center;
    }

    public void withLatLng(LatLng latLng) {
        this.center = latLng;
    }

    /** Radius of the radar, in metres. */
    public void withDistance(int distance) {
        this.distance = distance;
    }

    public void withOuterCircleStrokeColor(int color) {
        this.outerStrokeColor = color;
    }

    public void withOuterCircleStrokeWidth(int width) {
        this.outerStrokeWidth = width;
    }

    /** 0 draws the outer circle opaque, 1 invisible. */
    public void withOuterCircleTransparency(float transparency) {
        this.outerTransparency = transparency;
    }

    public void withOuterCircleFillColor(int color) {
        this.outerFillColor = color;
    }

    /** The sweep circle's colour goes from startColor at the centre to endColor at the edge. */
    public void withRadarColors(int startColor, int endColor) {
        this.radarStartColor = startColor;
        this.radarEndColor = endColor;
    }

    /** Higher is faster: one sweep takes 3 / speed seconds. */
    public void withRadarSpeed(int speed) {
        this.radarSpeed = speed;
    }

    /** 0 draws the sweep opaque, 1 invisible. */
    public void withRadarTransparency(float transparency) {
        this.radarTransparency = transparency;
    }

    public void startRadarAnimation() {
        if (running) {
            return;
        }
        outerCircle = map.addCircle(new CircleOptions()
                .center(center)
                .radius(distance)
                .strokeColor(withAlpha(outerStrokeColor, 1f - outerTransparency))
                .strokeWidth(outerStrokeWidth)
                .fillColor(outerFillColor));
        sweepCircle = map.addCircle(new CircleOptions()
                .center(center)
                .radius(0)
                .strokeWidth(0)
                .fillColor(blend(radarStartColor, radarEndColor, 0f, radarTransparency)));
        frame = 0;
        running = true;
        handler.postDelayed(step, FRAME_MS);
    }

    public void stopRadarAnimation() {
        running = false;
        handler.removeCallbacks(step);
        if (outerCircle != null) {
            outerCircle.remove();
            outerCircle = null;
        }
        if (sweepCircle != null) {
            sweepCircle.remove();
            sweepCircle = null;
        }
    }

    private int framesPerSweep() {
        return (int) Math.max(1, 3000 / (Math.max(1, radarSpeed) * FRAME_MS));
    }

    private static int blend(int from, int to, float fraction, float transparency) {
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        return withAlpha(Color.rgb(r, g, b), 1f - transparency);
    }

    private static int withAlpha(int color, float opacity) {
        int alpha = Math.round(Math.max(0f, Math.min(1f, opacity)) * 255);
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
