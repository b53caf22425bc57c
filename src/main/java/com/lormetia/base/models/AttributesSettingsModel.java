/*
 * Parses a settings reply that says, per unit type and listing type, which property fields a form
 * should show, along with the amenities that can be picked. The outer class adds the attributes
 * object and the amenity list to the BaseModel envelope, and Attributes is a set of read-only
 * flags.
 */
package com.lormetia.base.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Which property fields apply to a unit type and listing type, and the amenities offered for it.
 */
public class AttributesSettingsModel extends BaseModel {

    /**
     * Null when the reply has no attributes key, since the field has no initializer.
     */
    private Attributes attributes;
    /**
     * Starts as an empty list, so a reply without amenities yields an empty list rather than null.
     */
    private List<Amenity> amenities = new ArrayList<>();

    public Attributes getAttributes() {
        return attributes;
    }

    public List<Amenity> getAmenities() {
        return amenities;
    }

    public static class Attributes {

        /**
         * Each flag maps one JSON key, and a key missing from the reply reads as false.
         */
        @SerializedName("is_owner")
        private boolean owner;
        private boolean price;
        private boolean payment;
        private boolean furnished;
        @SerializedName("land_surface_area")
        private boolean landSurfaceArea;
        @SerializedName("no_of_floors")
        private boolean noOfFloors;
        private boolean amenities;
        private boolean age;
        @SerializedName("property_surface_area")
        private boolean propertySurfaceArea;
        private boolean bedrooms;
        private boolean floor;
        private boolean bathrooms;

        public boolean isOwner() {
            return owner;
        }

        public boolean isPrice() {
            return price;
        }

        public boolean isPayment() {
            return payment;
        }

        public boolean isFurnished() {
            return furnished;
        }

        public boolean isLandSurfaceArea() {
            return landSurfaceArea;
        }

        public boolean isNoOfFloors() {
            return noOfFloors;
        }

        public boolean isAmenities() {
            return amenities;
        }

        public boolean isAge() {
            return age;
        }

        public boolean isPropertySurfaceArea() {
            return propertySurfaceArea;
        }

        public boolean isBedrooms() {
            return bedrooms;
        }

        public boolean isFloor() {
            return floor;
        }

        public boolean isBathrooms() {
            return bathrooms;
        }
    }
}
