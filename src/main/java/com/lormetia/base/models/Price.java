/*
 * Pairs a numeric amount with its display text. The one-argument constructor sets only the text
 * and leaves amount at 0.0.
 */
package com.lormetia.base.models;

import java.io.Serializable;

/**
 * An amount with its server-formatted text (plan prices, wallet balance).
 */
public class Price implements Serializable {

    private double amount;
    private String formatted;

    public Price() {
    }

    public Price(String formatted) {
        this.formatted = formatted;
    }

    public double getAmount() {
        return amount;
    }

    public String getFormatted() {
        return formatted;
    }
}
