/*
 * Stand-in for com.google.android.libraries.maps.model.Circle of the Maps SDK v3 beta
 * (com.google.android.libraries.maps:maps, not served by any registry).
 */
package com.google.android.libraries.maps.model;

import com.google.android.libraries.maps.GoogleMap;

/**
 * A circle on a {@link GoogleMap}. Made only by {@link GoogleMap#addCircle(CircleOptions)}.
 */
public final class Circle {

    private final GoogleMap map;
    private LatLng center;
    private double radius;
    private int strokeColor;
    private int fillColor;
    private float strokeWidth;

    /** Called by {@link GoogleMap#addCircle(CircleOptions)}. */
    public Circle(GoogleMap map, CircleOptions options) {
        this.map = map;
        this.center = options.getCenter();
        this.radius = options.getRadius();
        this.strokeColor = options.getStrokeColor();
        this.fillColor = options.getFillColor();
        this.strokeWidth = options.getStrokeWidth();
    }

    public LatLng getCenter() {
        return center;
    }

    /**
     * Setters here only store the value, while the SDK's also redraw the circle on the map.
     */
    public void setCenter(LatLng center) {
        this.center = center;
    }

    /** Radius in metres. */
    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /** Takes the circle off its map. */
    public void remove() {
        map.removeCircle(this);
    }
}
