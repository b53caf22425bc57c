/*
 * Sign-up form as JSON: country, name, email, phone, password and its confirmation, and the terms
 * and newsletter flags. The confirmation goes out as password_confirmation.
 */
package com.lormetia.base.http.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of user/register.
 */
public class RegisterRequest {

    private String country;
    private String name;
    private String email;
    private String phone;
    private String password;
    @SerializedName("password_confirmation")
    private String passwordConfirmation;
    /**
     * Both flags start false and are sent even when never set, because Gson writes primitive
     * fields that have no value assigned.
     */
    private boolean terms;
    private boolean newsletter;

    public void setCountry(String country) {
        this.country = country;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordConfirmation(String passwordConfirmation) {
        this.passwordConfirmation = passwordConfirmation;
    }

    public void setTerms(boolean terms) {
        this.terms = terms;
    }

    public void setNewsletter(boolean newsletter) {
        this.newsletter = newsletter;
    }
}
