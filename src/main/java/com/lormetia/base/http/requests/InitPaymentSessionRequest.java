/*
 * Opens a payment session with the code, amount, order id and currency; the order id is written to
 * JSON as order_uuid.
 */
package com.lormetia.base.http.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of payment/init.
 */
public class InitPaymentSessionRequest {

    private String code;
    /**
     * Double, as in the enrollment check body.
     */
    private double amount;
    @SerializedName("order_uuid")
    private String orderUUID;
    private String currency;

    public void setCode(String code) {
        this.code = code;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setOrderUUID(String orderUUID) {
        this.orderUUID = orderUUID;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
