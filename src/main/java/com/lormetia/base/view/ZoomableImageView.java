/*
 * Keeps a zoom factor relative to the fitted image and a Matrix holding the current transform.
 * Touches go to a scale detector for pinches and a gesture detector for double taps and drags.
 * Both feed zoomBy, which switches the view to the MATRIX scale type when zooming starts;
 * resetZoom switches back to FIT_CENTER. zoom is either exactly 1 or above it, because a clamp
 * down to 1 always resets.
 */
package com.lormetia.base.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that, once setZoomEnable(true), zooms with a pinch (up to MAX_ZOOM times the
 * fitted size), toggles zoom with a double tap and pans with a drag while zoomed. Unzoomed it is
 * a plain FIT_CENTER image; while zoomed it keeps its parent (e.g. a ViewPager) from taking the
 * drag.
 */
public class ZoomableImageView extends AppCompatImageView {
    private static final float MAX_ZOOM = 4f;
    private static final float DOUBLE_TAP_ZOOM = 2.5f;

    /**
     * Copied from the fitted matrix when zooming starts, then collects every scale and pan after
     * that.
     */
    private final Matrix zoomMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float zoom = 1f;
    private boolean zoomEnable;

    public ZoomableImageView(Context context) {
        this(context, null);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        zoomBy(detector.getScaleFactor(), detector.getFocusX(),
                                detector.getFocusY());
                        return true;
                    }
                });
        gestureDetector = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        if (zoom > 1f) {
                            resetZoom();
                        } else {
                            // From zoom 1 this gives zoom 2.5, centred on the tap point.
                            zoomBy(DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                        }
                        return true;
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                            float distanceY) {
                        if (zoom > 1f) {
                            // distanceX and distanceY are the previous point minus the new one, so
                            // they are negated to move the image with the finger.
                            zoomMatrix.postTranslate(-distanceX, -distanceY);
                            setImageMatrix(zoomMatrix);
                        }
                        return true;
                    }
                });
    }

    public void setZoomEnable(boolean zoomEnable) {
        this.zoomEnable = zoomEnable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnable) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // The parent may take the drag only while the image is unzoomed, so pages can still be
        // swiped at zoom 1.
        getParent().requestDisallowInterceptTouchEvent(zoom > 1f);
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    /**
     * Zooming starts from the fitted image's matrix and never goes below it.
     */
    private void zoomBy(float factor, float focusX, float focusY) {
        // Clamps the new zoom: at zoom 3, a pinch factor of 1.5 gives 4.5, which is clamped to 4.
        float target = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        if (target == 1f) {
            resetZoom();
            return;
        }
        if (zoom == 1f) {
            // Copied before switching to MATRIX, while getImageMatrix still holds the FIT_CENTER
            // transform.
            zoomMatrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        // Scaling by the ratio target/zoom composes onto the existing matrix; in the example above
        // it scales by 4/3 about the focus.
        zoomMatrix.postScale(target / zoom, target / zoom, focusX, focusY);
        zoom = target;
        setImageMatrix(zoomMatrix);
    }

    private void resetZoom() {
        // zoomMatrix is left as it is; it is overwritten the next time zooming starts from 1.
        zoom = 1f;
        setScaleType(ScaleType.FIT_CENTER);
    }
}
