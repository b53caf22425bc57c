/*
 * An id and name pair read from the settings' unit types. AppSession also turns it into JSON and
 * back for the chosen type.
 */
package com.lormetia.base.models;

/**
 * A property unit type (apartment, villa, ...) from the settings.
 */
public class UnitTypesModel {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
