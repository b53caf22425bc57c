/*
 * Login credentials plus the device push token, sent as JSON; phone, password and country keep
 * their Java names.
 */
package com.lormetia.base.http.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of user/login.
 */
public class LoginRequest {

    private String phone;
    private String password;
    private String country;
    /**
     * Filled by setToken; the JSON key is fcm_token, not token.
     */
    @SerializedName("fcm_token")
    private String token;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
