/*
 * Offers the single navigation action out of the chat screen, to the more screen, with no
 * arguments; ChatFragment uses it for back presses.
 */
package com.lormetia.escan.ui.chat;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lormetia.escan.R;

public class ChatFragmentDirections {
    private ChatFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionChatFragmentToNavigationMore() {
        return new ActionOnlyNavDirections(R.id.action_chatFragment_to_navigation_more);
    }
}
