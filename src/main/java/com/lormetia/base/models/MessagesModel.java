/*
 * Parses chat replies into two shapes. The inbox fills conversations, a list of Messages. Opening
 * one conversation fills messages, a single Messages whose chat holds the message list. Each
 * Messages names the other user and carries only the last message's text for the inbox row.
 * Chat.Data is the element type of that list. It can also be built in code for a message the user
 * just sent, with the sender attached afterwards.
 */
package com.lormetia.base.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the chat calls: the inbox (conversations) or one conversation with its messages.
 */
public class MessagesModel extends BaseModel {

    /**
     * Empty, not null, when the reply carries a single conversation instead of an inbox.
     */
    private List<Messages> conversations = new ArrayList<>();
    /**
     * Null for an inbox reply, since the field has no initializer.
     */
    private Messages messages;

    public List<Messages> getConversations() {
        return conversations;
    }

    public Messages getMessages() {
        return messages;
    }

    /**
     * A conversation with another user.
     */
    public static class Messages {

        private int id;
        private User.Data with;
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("last_message")
        private LastMessage lastMessage;
        private Chat chat;

        public int getId() {
            return id;
        }

        public User.Data getWith() {
            return with;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public LastMessage getLastMessage() {
            return lastMessage;
        }

        public Chat getChat() {
            return chat;
        }

        public static class LastMessage {

            private String message;

            public String getMessage() {
                return message;
            }
        }
    }

    /**
     * The messages of a conversation, newest first.
     */
    public static class Chat {

        private ArrayList<Data> data = new ArrayList<>();

        public ArrayList<Data> getData() {
            return data;
        }

        public static class Data {

            private String body;
            @SerializedName("is_me")
            private boolean me;
            @SerializedName("created_at")
            private String createdAt;
            private User.Data sender;

            public Data() {
            }

            /**
             * Builds a message locally. sender stays null until setSender is called, because this
             * constructor takes only body, the is-me flag and the time.
             */
            public Data(String body, boolean isMe, String createdAt) {
                this.body = body;
                this.me = isMe;
                this.createdAt = createdAt;
            }

            public String getBody() {
                return body;
            }

            public boolean isMe() {
                return me;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public User.Data getSender() {
                return sender;
            }

            public void setSender(User.Data sender) {
                this.sender = sender;
            }
        }
    }
}
