package com.lormetia.placer.location;

/**
 * The place the user picked in LocationSearchActivity: its address and position.
 */
public class PlacerResult {

    private final String address;
    private final double lat;
    private final double lng;

    public PlacerResult(String address, double lat, double lng) {
        this.address = address;
        this.lat = lat;
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
