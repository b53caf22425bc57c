/*
 * A voucher record filled by Gson, with expiry_date and property_hash_id mapped to camelCase
 * fields. It nests the Store that offers it. A Voucher serializes its Store along with it, which
 * is why Store is Serializable too.
 */
package com.lormetia.base.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A voucher offered by a store. Lists of vouchers travel in a Bundle, hence Serializable.
 */
public class Voucher implements Serializable {

    private int id;
    private String description;
    /**
     * Kept as the raw text the server sends. No date parsing happens here.
     */
    @SerializedName("expiry_date")
    private String expiryDate;
    private String image;
    private Store store;
    /**
     * A String key for a property. It is null when the voucher carries none.
     */
    @SerializedName("property_hash_id")
    private String propertyHashId;

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getImage() {
        return image;
    }

    public Store getStore() {
        return store;
    }

    public String getPropertyHashId() {
        return propertyHashId;
    }
}
