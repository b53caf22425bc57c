/*
 * Property id and message of a deal request; the id is written as property_id.
 */
package com.lormetia.base.http.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a deal request; the property id also goes into the URL.
 */
public class MakeDealRequest {

    @SerializedName("property_id")
    private int propertyId;
    private String message;

    /**
     * The only getter, so the id can be read back out of the body.
     */
    public int getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(int propertyId) {
        this.propertyId = propertyId;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
