/*
 * Completes a payment with the session, order, transaction and 3-D Secure ids plus code, amount
 * and currency; four of the ids get snake_case JSON keys through Gson annotations.
 */
package com.lormetia.base.http.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of payment/complete.
 */
public class ProcessPaymentRequest {

    @SerializedName("session_id")
    private String sessionId;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("transaction_id")
    private String transactionId;
    /**
     * Float, where the init and enrollment bodies use double.
     */
    private float amount;
    private String currency;
    @SerializedName("three_d_secure_id")
    private String threeDSecureId;
    private String code;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * The setter name has an underscore, yet it fills orderId, which Gson writes as order_id.
     */
    public void setOrder_id(String orderId) {
        this.orderId = orderId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setThreeDSecureId(String threeDSecureId) {
        this.threeDSecureId = threeDSecureId;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
