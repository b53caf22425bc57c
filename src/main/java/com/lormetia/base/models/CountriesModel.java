/*
 * Adds three location lists to the reply envelope. Each list starts empty, so after any one call
 * the two lists it does not fill are empty, not null.
 */
package com.lormetia.base.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared reply of the countries, cities and areas calls; each call fills one of the lists.
 */
public class CountriesModel extends BaseModel {

    private List<Country> countries = new ArrayList<>();
    private List<City> cities = new ArrayList<>();
    private List<Area> areas = new ArrayList<>();

    public List<Country> getCountries() {
        return countries;
    }

    public List<City> getCities() {
        return cities;
    }

    public List<Area> getAreas() {
        return areas;
    }
}
