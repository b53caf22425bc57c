/*
 * Country, phone and display name of the new user, sent as JSON under the Java field names; the
 * class has no getters.
 */
package com.lormetia.base.http.requests;

/**
 * Body of user/create (a salesman or admin adds a user).
 */
public class CreateUserRequest {

    private String country;
    private String phone;
    private String name;

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }
}
