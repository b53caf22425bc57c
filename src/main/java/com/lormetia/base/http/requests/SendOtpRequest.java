/*
 * Phone and country of the number whose code is sent again.
 */
package com.lormetia.base.http.requests;

/**
 * Body of user/send-otp (resend the code).
 */
public class SendOtpRequest {

    private String phone;
    private String country;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
