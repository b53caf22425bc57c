/*
 * One-field JSON body holding the chosen currency code.
 */
package com.lormetia.base.http.requests;

/**
 * Body of user/update-currency.
 */
public class UpdateCurrencyRequest {

    private String currency;

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
