/*
 * Adds one Property to the reply envelope; the property is null when the reply has none.
 */
package com.lormetia.base.models;

/**
 * Reply of the property details, create and edit calls.
 */
public class PropertyDetails extends BaseModel {

    private Property property;

    public Property getProperty() {
        return property;
    }
}
