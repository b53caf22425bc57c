/*
 * Holds one voucher of a deal. validity, image and description are plain strings, and store and
 * category are nested objects that stay null when absent.
 */
package com.lormetia.base.models;

/**
 * A voucher of a deal, with its store and category.
 */
public class DealVoucher {

    private String validity;
    private Store store;
    private String image;
    private Category category;
    private String description;

    public String getValidity() {
        return validity;
    }

    public Store getStore() {
        return store;
    }

    public String getImage() {
        return image;
    }

    public Category getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }
}
