/*
 * Parses one page of notifications into Notifications, which holds the item list and the next page
 * address. Each Data item carries display fields and an Info object whose type and ids describe
 * what the notification points to. The ids are plain ints with no initializer.
 */
package com.lormetia.base.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the notifications call: one page of notifications.
 */
public class NotificationsModel extends BaseModel {

    /**
     * Null when the reply has no notifications key; the inner data list defaults to empty.
     */
    private Notifications notifications;

    public Notifications getNotifications() {
        return notifications;
    }

    public static class Notifications {

        private List<Data> data = new ArrayList<>();
        /**
         * Null when the reply omits this key or sends null.
         */
        @SerializedName("next_page_url")
        private String nextPageUrl;

        public List<Data> getData() {
            return data;
        }

        public String getNextPageUrl() {
            return nextPageUrl;
        }

        /**
         * One notification; its id is a string, and info.type picks the screen a tap opens.
         */
        public static class Data {

            private String id;
            /**
             * False when the key is missing, so such a notification reads as unread.
             */
            @SerializedName("is_read")
            private boolean read;
            private String image;
            private String title;
            private String body;
            @SerializedName("created_at")
            private String createdAt;
            private Info info;

            public String getId() {
                return id;
            }

            public boolean isRead() {
                return read;
            }

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public String getBody() {
                return body;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public Info getInfo() {
                return info;
            }

            public static class Info {

                /**
                 * An int read from the type key. Any id that the reply leaves out reads as 0.
                 */
                private int type;
                @SerializedName("property_id")
                private int propertyId;
                /**
                 * The getter keeps the field's capitalised spelling, getDealID.
                 */
                @SerializedName("deal_id")
                private int dealID;
                @SerializedName("conversation_id")
                private int conversationId;

                public int getType() {
                    return type;
                }

                public int getPropertyId() {
                    return propertyId;
                }

                public int getDealID() {
                    return dealID;
                }

                public int getConversationId() {
                    return conversationId;
                }
            }
        }
    }
}
