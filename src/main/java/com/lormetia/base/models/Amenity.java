/*
 * Holds an amenity's id and name from a reply; selected is transient, so Gson leaves it false
 * after parsing and only setSelected changes it.
 */
package com.lormetia.base.models;

/**
 * An amenity (pool, parking, ...). The selected flag is client-side only and never on the wire.
 */
public class Amenity {

    private int id;
    private String name;
    private transient boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
