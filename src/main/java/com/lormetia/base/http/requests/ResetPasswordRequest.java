/*
 * Phone, country, OTP and the new password with its confirmation, in one JSON body for a password
 * reset.
 */
package com.lormetia.base.http.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of user/reset-password.
 */
public class ResetPasswordRequest {

    private String phone;
    private String country;
    private String otp;
    /**
     * Both new-password fields get snake_case keys, new_password and new_password_confirmation.
     */
    @SerializedName("new_password")
    private String newPassword;
    @SerializedName("new_password_confirmation")
    private String newPasswordConfirmation;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setNewPasswordConfirmation(String newPasswordConfirmation) {
        this.newPasswordConfirmation = newPasswordConfirmation;
    }
}
