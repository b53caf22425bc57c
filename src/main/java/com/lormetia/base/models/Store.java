/*
 * A store record filled by Gson, with phone_number mapped to phoneNumber. Every field is a String
 * that may be null when the reply leaves it out, so screens must allow for missing parts. Being
 * Serializable lets it be put in a Bundle by itself or nested inside a Voucher.
 */
package com.lormetia.base.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A store that offers vouchers. Travels as a navigation argument and inside voucher lists in a
 * Bundle, hence Serializable.
 */
public class Store implements Serializable {

    private String name;
    private String image;
    private String description;
    private String address;
    @SerializedName("phone_number")
    private String phoneNumber;
    private String website;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getWebsite() {
        return website;
    }
}
