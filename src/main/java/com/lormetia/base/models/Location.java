/*
 * Holds a property's position and address, with country, city and area nested as their own models.
 */
package com.lormetia.base.models;

import com.google.gson.annotations.SerializedName;

/**
 * Where a property is: coordinates, the full address text and its country, city and area.
 */
public class Location {

    /**
     * Primitive coordinates read as 0.0 when the reply omits them, which cannot be told apart from
     * a real zero.
     */
    private double lat;
    private double lng;
    @SerializedName("full_address")
    private String fullAddress;
    private Country country;
    private City city;
    private Area area;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public Country getCountry() {
        return country;
    }

    public City getCity() {
        return city;
    }

    public Area getArea() {
        return area;
    }
}
