/*
 * Conversation id and message text for a chat message; the id goes out as conversation_id.
 */
package com.lormetia.base.http.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a chat message; the conversation id also goes into the URL.
 */
public class SendMessageRequest {

    @SerializedName("conversation_id")
    private int conversationId;
    private String message;

    /**
     * The only getter, so the id can be read back out of the body.
     */
    public int getConversationId() {
        return conversationId;
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
