/*
 * User id and first message of a new conversation; the id is written as user_id.
 */
package com.lormetia.base.http.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body that starts a conversation; the user id also goes into the URL.
 */
public class StartConversationRequest {

    @SerializedName("user_id")
    private int userId;
    private String message;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
