/*
 * Reason, name, email and message of a contact form, sent as JSON under the field names.
 */
package com.lormetia.base.http.requests;

/**
 * Body of contact-us; reason 1 is a question, 2 anything else.
 */
public class ContactUsRequest {

    /**
     * Stays 0, outside both listed values, until setReason is called.
     */
    private int reason;
    private String name;
    private String email;
    private String message;

    public void setReason(int reason) {
        this.reason = reason;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
