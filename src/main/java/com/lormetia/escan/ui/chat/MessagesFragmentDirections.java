/*
 * Builds the navigation action from the conversation list to the chat screen, carrying the
 * conversation id as the int inbox_id argument that ChatFragmentArgs.fromBundle requires. The
 * action is a mutable value object: setInboxId changes it in place, and equality and hashing cover
 * both the id and the action id.
 */
package com.lormetia.escan.ui.chat;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lormetia.escan.R;

import java.util.HashMap;

public class MessagesFragmentDirections {
    private MessagesFragmentDirections() {
    }

    @NonNull
    public static ActionMessagesFragmentToChatFragment actionMessagesFragmentToChatFragment(
            int inboxId) {
        return new ActionMessagesFragmentToChatFragment(inboxId);
    }

    public static class ActionMessagesFragmentToChatFragment implements NavDirections {
        /**
         * Always holds inbox_id, since the only constructor puts it and setInboxId only overwrites
         * it.
         */
        private final HashMap arguments = new HashMap();

        private ActionMessagesFragmentToChatFragment(int inboxId) {
            this.arguments.put("inbox_id", inboxId);
        }

        @NonNull
        public ActionMessagesFragmentToChatFragment setInboxId(int inboxId) {
            this.arguments.put("inbox_id", inboxId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Produces a new Bundle on each call; its inbox_id key must match the one
            // ChatFragmentArgs reads.
            Bundle __result = new Bundle();
            if (arguments.containsKey("inbox_id")) {
                int inboxId = (int) arguments.get("inbox_id");
                __result.putInt("inbox_id", inboxId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_messagesFragment_to_chatFragment;
        }

        @SuppressWarnings("unchecked")
        public int getInboxId() {
            return (int) arguments.get("inbox_id");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionMessagesFragmentToChatFragment that = (ActionMessagesFragmentToChatFragment) object;
            if (arguments.containsKey("inbox_id") != that.arguments.containsKey("inbox_id")) {
                return false;
            }
            if (getInboxId() != that.getInboxId()) {
                return false;
            }
            // Also compares the action id, which is the same for every instance of this class, so
            // matching ids decide equality.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Worked example: inbox_id 5 gives 31 * 1 + 5 = 36, then 31 * 36 + actionId = 1116 +
            // actionId.
            result = 31 * result + getInboxId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMessagesFragmentToChatFragment(actionId=" + getActionId() + "){"
                    + "inboxId=" + getInboxId()
                    + "}";
        }
    }
}
