/*
 * Stand-in for com.google.android.libraries.maps.GoogleMap of the Maps SDK v3 beta
 * (com.google.android.libraries.maps:maps, not served by any registry).
 */
package com.google.android.libraries.maps;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.Circle;
import com.google.android.libraries.maps.model.CircleOptions;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A plain map with no tiles: it keeps the markers, circles, camera position and map type that
 * the app sets, shows an open info window inside the map fragment's view, and calls the app's
 * listeners when the camera moves or a marker or the map is clicked.
 *
 * <p>Camera updates take effect at once: the move-started listener is called, the camera is set,
 * then the idle listener is called.
 *
 * <p>Not in the real API, for tests to act as the user and read the state: {@link
 * #clickMarker(Marker)}, {@link #clickMap(LatLng)}, {@link #dragCamera(LatLng)}, {@link
 * #getMarkers()} and {@link #getCircles()}.
 */
public class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private static final int REASON_GESTURE = 1;
    private static final int REASON_API_ANIMATION = 2;
    private static final int REASON_DEVELOPER_ANIMATION = 3;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted(int reason);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final ViewGroup container;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();

    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), CameraUpdateFactory.MIN_ZOOM);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;

    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoWindowMarker;
    private View infoWindowView;

    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnCameraIdleListener onCameraIdleListener;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;

    /** Made by {@link SupportMapFragment} over its view. */
    GoogleMap(ViewGroup container) {
        this.container = container;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(this, options);
        circles.add(circle);
        return circle;
    }

    /** Removes every marker and circle. */
    public void clear() {
        if (infoWindowMarker != null) {
            hideInfoWindow(infoWindowMarker);
        }
        markers.clear();
        circles.clear();
    }

    public void animateCamera(CameraUpdate update) {
        moveCameraTo(update.apply(cameraPosition), REASON_DEVELOPER_ANIMATION);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        // durationMs is ignored and onFinish runs before this returns, and onCancel never runs;
        // the SDK animates over the given time and calls onFinish when it ends, or onCancel if it
        // is interrupted.
        moveCameraTo(update.apply(cameraPosition), REASON_DEVELOPER_ANIMATION);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        this.mapType = type;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only stores the flag; the SDK throws SecurityException when the app holds no location
        // permission.
        this.myLocationEnabled = enabled;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.onCameraIdleListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        this.onCameraMoveStartedListener = listener;
    }

    // ---- Stand-in only: what a user's touch does, and the state tests read ----

    /**
     * A tap on the marker: the marker-click listener runs, and unless it returns true the camera
     * centres on the marker and its info window opens.
     */
    public void clickMarker(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
            return;
        }
        moveCameraTo(new CameraPosition(marker.getPosition(), cameraPosition.zoom), REASON_API_ANIMATION);
        marker.showInfoWindow();
    }

    /** A tap on the map away from any marker: the open info window closes and the listener runs. */
    public void clickMap(LatLng point) {
        if (infoWindowMarker != null) {
            hideInfoWindow(infoWindowMarker);
        }
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(point);
        }
    }

    /** The user drags the map so that the camera looks at target. */
    public void dragCamera(LatLng target) {
        moveCameraTo(new CameraPosition(target, cameraPosition.zoom), REASON_GESTURE);
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public List<Circle> getCircles() {
        return Collections.unmodifiableList(circles);
    }

    // ---- Called by Marker and Circle ----

    public void showInfoWindow(Marker marker) {
        if (infoWindowMarker != null) {
            hideInfoWindow(infoWindowMarker);
        }

        View view = null;
        if (infoWindowAdapter != null) {
            view = infoWindowAdapter.getInfoWindow(marker);
            if (view == null) {
                // A contents view is used as the whole window with no frame around it, unlike the
                // SDK, which wraps contents in its default info window frame.
                view = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (view == null) {
            if (marker.getTitle() == null) {
                return;
            }
            TextView text = new TextView(container.getContext());
            text.setBackgroundColor(Color.WHITE);
            text.setTextColor(Color.BLACK);
            text.setText(marker.getSnippet() == null
                    ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            view = text;
        }

        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // The view stays a live, clickable child here, while the SDK draws the info window as a
        // still image.
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        infoWindowMarker = marker;
        infoWindowView = view;
    }

    public void hideInfoWindow(Marker marker) {
        if (infoWindowMarker == marker) {
            container.removeView(infoWindowView);
            infoWindowMarker = null;
            infoWindowView = null;
        }
    }

    public boolean isInfoWindowShown(Marker marker) {
        return infoWindowMarker == marker;
    }

    public void removeCircle(Circle circle) {
        circles.remove(circle);
    }

    private void moveCameraTo(CameraPosition position, int reason) {
        if (onCameraMoveStartedListener != null) {
            onCameraMoveStartedListener.onCameraMoveStarted(reason);
        }
        cameraPosition = position;
        if (onCameraIdleListener != null) {
            onCameraIdleListener.onCameraIdle();
        }
    }
}
