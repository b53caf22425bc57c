/*
 * Write-only holder of phone, country and OTP; Gson sends each under its Java field name and, by
 * default, leaves out any never set.
 */
package com.lormetia.base.http.requests;

/**
 * Body of user/check-otp.
 */
public class CheckOtpRequest {

    private String phone;
    private String country;
    private String otp;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
