/*
 * Old password, new password and its confirmation for a password change, as JSON.
 */
package com.lormetia.base.http.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of user/update-password.
 */
public class UpdatePasswordRequest {

    /**
     * All three keys are set by annotation: old_password, new_password and
     * new_password_confirmation.
     */
    @SerializedName("old_password")
    private String oldPassword;
    @SerializedName("new_password")
    private String newPassword;
    @SerializedName("new_password_confirmation")
    private String newPasswordConfirmation;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setNewPasswordConfirmation(String newPasswordConfirmation) {
        this.newPasswordConfirmation = newPasswordConfirmation;
    }
}
