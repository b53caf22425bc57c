/*
 * Holds a plan's identity, description, period and pricing. The three price fields use the
 * Serializable Price type, so the whole plan can travel as one navigation argument.
 */
package com.lormetia.base.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A listing plan with its sale and rent prices and voucher allowance. Travels as a navigation
 * argument, hence Serializable.
 */
public class Plan implements Serializable {

    private int id;
    private String name;
    private String slug;
    private String description;
    @SerializedName("map_pin")
    private String mapPin;
    private String period;
    /**
     * Read from is_free; false when absent.
     */
    @SerializedName("is_free")
    private boolean free;
    @SerializedName("price_sale")
    private Price priceSale;
    @SerializedName("price_rent")
    private Price priceRent;
    /**
     * Unlike priceSale and priceRent, this price can be replaced after parsing through setPrice.
     */
    private Price price;
    /**
     * The voucher count. vouchersSelectionId is a separate id read from vouchers_selection_id, and
     * both read 0 when absent.
     */
    private int vouchers;
    @SerializedName("vouchers_selection_id")
    private int vouchersSelectionId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getDescription() {
        return description;
    }

    public String getMapPin() {
        return mapPin;
    }

    public String getPeriod() {
        return period;
    }

    public boolean isFree() {
        return free;
    }

    public Price getPriceSale() {
        return priceSale;
    }

    public Price getPriceRent() {
        return priceRent;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public int getVouchers() {
        return vouchers;
    }

    public int getVouchersSelectionId() {
        return vouchersSelectionId;
    }
}
