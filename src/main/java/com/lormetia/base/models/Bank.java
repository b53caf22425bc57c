/*
 * Carries one bank's name, image and contact fields as plain strings, read through getters only;
 * each field stays null when its key is missing from the reply.
 */
package com.lormetia.base.models;

import java.io.Serializable;

/**
 * A partner bank with its contact details. Travels as a navigation argument, hence Serializable.
 */
public class Bank implements Serializable {

    private String name;
    private String image;
    private String phone;
    private String email;
    private String website;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }
}
