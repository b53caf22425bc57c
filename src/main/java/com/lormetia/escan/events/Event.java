/*
 * Plain event payloads: each Event constructor fills only one of listing type, model or title and
 * leaves the rest at their defaults, while showActionBar is set separately. MessageEvent carries a
 * chat message body and its conversation id.
 */
package com.lormetia.escan.events;

import com.lormetia.base.models.UnitTypesModel;

public class Event {
    public int listingType;
    public UnitTypesModel model;
    public String title;
    public boolean showActionBar;

    public Event(int listingType) {
        this.listingType = listingType;
    }

    public Event(UnitTypesModel model) {
        this.model = model;
    }

    public Event(String title) {
        this.title = title;
    }

    public Event() {
    }

    public boolean isShowActionBar() {
        return showActionBar;
    }

    public void setShowActionBar(boolean showActionBar) {
        this.showActionBar = showActionBar;
    }

    /**
     * MessagingService posts this when a chat notification with a conversation id other than -1
     * arrives.
     */
    public static class MessageEvent {
        public String message;
        public int conversation_id;

        public MessageEvent(String message, int conversation_id) {
            this.message = message;
            this.conversation_id = conversation_id;
        }
    }
}
