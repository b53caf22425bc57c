/*
 * Typed wrapper for the chat screen's single required int argument, kept under the key inbox_id in
 * an untyped map. It is read from a Bundle or SavedStateHandle, written back to either, and built
 * or copied through the nested Builder; its key must match the one MessagesFragmentDirections
 * writes.
 */
package com.lormetia.escan.ui.chat;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ChatFragmentArgs implements NavArgs {
    /**
     * Holds at most the inbox_id entry, boxed as an Integer.
     */
    private final HashMap arguments = new HashMap();

    private ChatFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private ChatFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ChatFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ChatFragmentArgs __result = new ChatFragmentArgs();
        // Lets the bundle unparcel its contents with this app's classes before any key is read.
        bundle.setClassLoader(ChatFragmentArgs.class.getClassLoader());
        // A missing key fails fast; there is no default value to fall back on.
        if (bundle.containsKey("inbox_id")) {
            int inboxId;
            inboxId = bundle.getInt("inbox_id");
            __result.arguments.put("inbox_id", inboxId);
        } else {
            throw new IllegalArgumentException("Required argument \"inbox_id\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ChatFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        ChatFragmentArgs __result = new ChatFragmentArgs();
        if (savedStateHandle.contains("inbox_id")) {
            int inboxId;
            // Unboxes the stored Integer, so a key present with a null value throws
            // NullPointerException here.
            inboxId = savedStateHandle.get("inbox_id");
            __result.arguments.put("inbox_id", inboxId);
        } else {
            throw new IllegalArgumentException("Required argument \"inbox_id\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getInboxId() {
        // Unboxing cast; it would throw NullPointerException if inbox_id were absent, which
        // fromBundle, fromSavedStateHandle and the int Builder constructor all rule out.
        return (int) arguments.get("inbox_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes the same key fromBundle reads, so toBundle followed by fromBundle gives an equal
        // object.
        if (arguments.containsKey("inbox_id")) {
            int inboxId = (int) arguments.get("inbox_id");
            __result.putInt("inbox_id", inboxId);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("inbox_id")) {
            int inboxId = (int) arguments.get("inbox_id");
            __result.set("inbox_id", inboxId);
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ChatFragmentArgs that = (ChatFragmentArgs) object;
        // Objects that differ in whether inbox_id is set are unequal before any value is read.
        if (arguments.containsKey("inbox_id") != that.arguments.containsKey("inbox_id")) {
            return false;
        }
        return getInboxId() == that.getInboxId();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Depends only on the id: inbox_id 5 gives 31 * 1 + 5 = 36, consistent with equals.
        result = 31 * result + getInboxId();
        return result;
    }

    @Override
    public String toString() {
        return "ChatFragmentArgs{"
                + "inboxId=" + getInboxId()
                + "}";
    }

    /**
     * Mutable builder; build copies its map into a new args object, so later setInboxId calls do
     * not change objects already built.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(int inboxId) {
            this.arguments.put("inbox_id", inboxId);
        }

        /**
         * Starts from a copy of another args object's entries.
         */
        public Builder(@NonNull ChatFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public ChatFragmentArgs build() {
            ChatFragmentArgs result = new ChatFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setInboxId(int inboxId) {
            this.arguments.put("inbox_id", inboxId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getInboxId() {
            return (int) arguments.get("inbox_id");
        }
    }
}
