/*
 * Robolectric tests cover the messaging screens: the inbox, a single conversation, sending,
 * deleting, and the empty state. Each test logs a seeded user in through the UI and reaches the
 * inbox from the More tab with inbox. It then checks both what the views show and, through get,
 * what the server now holds for that same user. Views fill from asynchronous requests, so every
 * check on loaded data first polls with until.
 */
package com.lormetia.escan.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lormetia.base.utils.AppSession;
import com.lormetia.escan.AppTest;
import com.lormetia.escan.R;
import com.lormetia.escan.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ChatTest extends AppTest {

    @Test
    public void inboxOpensConversationAndSendsMessage() {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        RecyclerView inbox = inbox(main);
        // The row has a view holder only once the conversations have loaded and bound, so it is
        // polled before the count is read.
        until(() -> row(inbox, 0) != null);
        assertEquals(1, inbox.getAdapter().getItemCount());
        assertEquals("Bob Buyer", text(row(inbox, 0), R.id.txt_title));

        row(inbox, 0).performClick();
        until(() -> current(main) instanceof ChatFragment);
        Fragment chat = current(main);
        RecyclerView messages = chat.requireView().findViewById(R.id.recycler_view);
        // Both the adapter and its second row are awaited, since the adapter may still be unset
        // while the messages load.
        until(() -> messages.getAdapter() != null && row(messages, 1) != null);
        assertEquals(2, messages.getAdapter().getItemCount());
        assertEquals("Bob Buyer", main.getSupportActionBar().getTitle().toString());
        // The sent message later appears at position 0, so the list puts the newest first and the
        // loaded message sits at position 1.
        assertEquals("Hello, is the flat in Abdoun still available?", text(row(messages, 1), R.id.txt_message));

        chat.requireView().findViewById(R.id.btn_send).performClick();
        // An empty message is refused on the spot with a toast, with no wait.
        assertEquals(chat.getString(R.string.msg_enter_message), ShadowToast.getTextOfLatestToast());

        ((EditText) chat.requireView().findViewById(R.id.edt_message)).setText("Can I come on Friday?");
        chat.requireView().findViewById(R.id.btn_send).performClick();
        // Waits for three items, the two loaded plus the one sent, and for row 0 to be bound
        // before it is read.
        until(() -> messages.getAdapter().getItemCount() == 3 && row(messages, 0) != null);
        assertEquals("Can I come on Friday?", text(row(messages, 0), R.id.txt_message));
        // The server is checked as well, so a message that is shown but never stored would still
        // fail.
        assertTrue(get("conversation/1/show").contains("Can I come on Friday?"));
    }

    @Test
    public void deletedConversationLeavesServerAndInbox() {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        RecyclerView inbox = inbox(main);
        until(() -> row(inbox, 0) != null);

        row(inbox, 0).findViewById(R.id.btn_delete).performClick();
        // The delete button only opens a confirmation dialog; the positive button is what removes
        // the conversation.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        until(() -> inbox.getAdapter().getItemCount() == 0);
        assertEquals(main.getString(R.string.msg_conversation_deleted_successfully), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // An empty conversations array from the server proves the delete reached it and not only
        // the adapter.
        assertTrue(get("conversation").contains("\"conversations\":[]"));
    }

    @Test
    public void emptyInboxSaysSo() {
        MainActivity main = startMain();
        // This account has no conversations, so the inbox shows its info layout and hides the
        // list.
        login(main, "791000003", "secret3");
        inbox(main);
        View screen = current(main).requireView();
        until(() -> screen.findViewById(R.id.layout_info).getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.no_messages_found), text(screen, R.id.txt_message));
        assertEquals(View.GONE, screen.findViewById(R.id.recycler_view).getVisibility());
    }

    /** The inbox, reached as a user does: the More tab, then Messages. */
    private static RecyclerView inbox(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_more);
        // Idling completes the tab switch, so current(main) is the More fragment before its
        // Messages button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        current(main).requireView().findViewById(R.id.btn_messages).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(main) instanceof MessagesFragment);
        return current(main).requireView().findViewById(R.id.recycler_view);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** What the server answers the logged-in user for {@code path}. */
    private String get(String path) {
        // Uses the token the app stored at login, so the request runs as the user the screen
        // shows.
        return api(AppSession.getUserToken(), "GET", path, null);
    }
}
