/*
 * Two-field body: the phone under its own name, and the country code, whose Gson annotation gives
 * it a key different from the Java field name.
 */
package com.lormetia.base.http.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of user/forget-password; the country goes as country_code here.
 */
public class ForgetPasswordRequest {

    private String phone;
    @SerializedName("country_code")
    private String countryCode;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
