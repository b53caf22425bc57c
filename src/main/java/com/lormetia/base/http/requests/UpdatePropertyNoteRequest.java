/*
 * Property id and note text for a favourite; the id is written as property_id.
 */
package com.lormetia.base.http.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a favourite's note; the property id also goes into the URL.
 */
public class UpdatePropertyNoteRequest {

    @SerializedName("property_id")
    private int propertyId;
    private String note;

    public int getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(int propertyId) {
        this.propertyId = propertyId;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
