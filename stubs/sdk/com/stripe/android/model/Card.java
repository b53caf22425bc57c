/*
 * Stand-in for com.stripe.android.model.Card of the (old) Stripe Android SDK, the card that its
 * card input widget hands out. The app only uses the widget as a card-entry field; the SDK
 * itself (com.stripe:stripe-android) is far too large to pull in for that.
 */
package com.stripe.android.model;

/**
 * Card details as entered: number (digits only), expiry month (1-12), four-digit expiry year and
 * CVC.
 */
public class Card {

    private final String number;
    private final Integer expMonth;
    private final Integer expYear;
    private final String cvc;

    public Card(String number, Integer expMonth, Integer expYear, String cvc) {
        this.number = number;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
    }

    public String getNumber() {
        return number;
    }

    public Integer getExpMonth() {
        return expMonth;
    }

    public Integer getExpYear() {
        return expYear;
    }

    public String getCVC() {
        return cvc;
    }
}
