/*
 * Groups a deal's id with the requesting user, the property and the plan; each nested object is
 * null when its key is missing.
 */
package com.lormetia.base.models;

/**
 * A deal: a user's request on a property, with the plan that sets its voucher allowance.
 */
public class Deal {

    private int id;
    private User.Data user;
    private Property property;
    private Plan plan;

    public int getId() {
        return id;
    }

    public User.Data getUser() {
        return user;
    }

    public Property getProperty() {
        return property;
    }

    public Plan getPlan() {
        return plan;
    }
}
