/*
 * Every reply model extends this class, so status, error, message and count are read the same way
 * whatever the call.
 */
package com.lormetia.base.models;

import java.io.Serializable;

/**
 * Envelope shared by every reply: a status flag, an error text for failures, a message for
 * successes and a counter used by the unread-notifications call.
 */
public class BaseModel implements Serializable {

    private boolean status;
    private String error;
    private String message;
    private int count;

    public boolean getStatus() {
        return status;
    }

    /**
     * These two setters let client code mark a reply as failed and give it its own error text.
     */
    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }
}
