/*
 * Carries the code, amount, currency, session id and 3-D Secure id of an enrollment check as a
 * JSON body, with session_id and three_d_secure_id set by Gson annotation.
 */
package com.lormetia.base.http.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the 3-D Secure enrollment check; its id also goes into the URL.
 */
public class Check3dEnrollmentRequest {

    private String code;
    /**
     * Double, written as a JSON number; 0.0 if setAmount is never called.
     */
    private double amount;
    private String currency;
    @SerializedName("session_id")
    private String sessionId;
    @SerializedName("three_d_secure_id")
    private String threeDSecureId;

    public void setCode(String code) {
        this.code = code;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getThreeDSecureId() {
        return threeDSecureId;
    }

    public void setThreeDSecureId(String threeDSecureId) {
        this.threeDSecureId = threeDSecureId;
    }
}
