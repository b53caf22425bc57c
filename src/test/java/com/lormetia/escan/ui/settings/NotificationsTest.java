/*
 * Exercises the notifications list opened from the More tab: its badge, navigation for each
 * notification type, mark-all-read, paging and the empty state. notifications idles and clicks the
 * More tab's notifications entry. It asserts that NotificationsFragment is current and returns its
 * list once row 0 exists, so callers must select the More tab first. Server state is checked
 * through unreadOnServer. When a test needs more notifications, it creates them directly through
 * api with another user's token.
 */
package com.lormetia.escan.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lormetia.base.utils.AppSession;
import com.lormetia.escan.AppTest;
import com.lormetia.escan.R;
import com.lormetia.escan.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class NotificationsTest extends AppTest {

    @Test
    public void listWithBadgeOpensDealRequestAndMarksItRead() {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_more);
        shadowOf(Looper.getMainLooper()).idle();
        View more = current(main).requireView();
        // Once loaded, the More tab's badge shows this user's single unread notification.
        until(() -> badge(more) == 1);

        RecyclerView list = notifications(main);
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("New deal request", text(row(list, 0), R.id.title_notification));

        row(list, 0).performClick();
        // Opening a notification marks it read on the server; the test waits for that before
        // checking the dialog.
        until(() -> unreadOnServer() == 0);
        Bundle args = nav(main).getCurrentBackStackEntry().getArguments();
        assertEquals(R.id.dealRequestDialog, nav(main).getCurrentDestination().getId());
        assertEquals(1, args.getInt("property_id"));
        // The deal id and message are passed on from the notification into the dialog's arguments.
        assertEquals(2, args.getInt("deal_id"));
        assertEquals("I would like to get a deal on this property.", args.getString("message"));
    }

    @Test
    public void eachTypeOpensItsTarget() {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        // List positions 1 to 6, in this order, should each lead to the matching target.
        int[] targets = {R.id.propertyDetailsFragment, R.id.myPropertiesFragment, R.id.myWalletFragment,
                R.id.chatFragment, R.id.dealsFragment, R.id.explanationDialog};
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_more);
        for (int i = 0; i < targets.length; i++) {
            // The first pass opens the list from More; later passes read the current screen, which
            // is the notifications screen again after the pop below.
            RecyclerView list = i == 0 ? notifications(main) : current(main).requireView().findViewById(R.id.recycler_view);
            // A final copy of the position is needed for the lambdas, because i changes.
            int position = i + 1;
            until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7);
            list.scrollToPosition(position);
            until(() -> row(list, position) != null);
            row(list, position).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(targets[i], nav(main).getCurrentDestination().getId());
            Bundle args = nav(main).getCurrentBackStackEntry().getArguments();
            if (i == 0) assertEquals(3, args.getInt("property_id"));
            if (i == 3) assertEquals(1, args.getInt("inbox_id"));
            if (i == 5) assertEquals("Welcome to escan", args.getString("title"));
            // Returns to the notifications screen for the next type; the until guards against
            // checking too early.
            nav(main).popBackStack();
            until(() -> current(main) instanceof NotificationsFragment);
        }
    }

    @Test
    public void markAllReadLeavesNothingUnread() {
        MainActivity main = startMain();
        login(main, "791000002", "secret2");
        // The second account starts with two unread notifications.
        assertEquals(2, unreadOnServer());
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_more);
        RecyclerView list = notifications(main);

        current(main).requireView().findViewById(R.id.fab).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // showedToast checks every toast shown, not only the latest one.
        until(() -> ShadowToast.showedToast(main.getString(R.string.msg_notifications_marked_read)));
        assertEquals(0, unreadOnServer());
        // Marking all read keeps both notifications in the list; the list reloads to two rows.
        until(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void nextPageIsAddedOnce() {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        // Each of the 16 messages sent to conversation 1 with the second user's token adds a
        // notification for the logged-in user: 16 + 7 = 23.
        String bob = token("+962791000002", "secret2");
        for (int i = 0; i < 16; i++) {
            api(bob, "POST", "conversation/1/send-message", "{\"message\":\"Message " + i + "\"}");
        }
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_more);
        RecyclerView list = notifications(main);
        // The first page holds 15 of the 23.
        assertEquals(15, list.getAdapter().getItemCount());

        list.scrollToPosition(14);
        until(() -> list.getAdapter().getItemCount() > 15);
        // Idling a second after the second page arrives lets any repeated load run, so the 23
        // below shows the page was added once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(23, list.getAdapter().getItemCount());
        list.scrollToPosition(22);
        until(() -> row(list, 22) != null);
        // The last row is the oldest seeded notification, the welcome message.
        assertEquals("Welcome to escan", text(row(list, 22), R.id.title_notification));
        // Reaching the end shows the all-data-loaded toast, and the count stays at 23.
        until(() -> main.getString(R.string.all_data_loaded).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(23, list.getAdapter().getItemCount());
    }

    @Test
    public void noNotificationsSaysSo() {
        MainActivity main = startMain();
        login(main, "791000003", "secret3");
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_more);
        shadowOf(Looper.getMainLooper()).idle();
        current(main).requireView().findViewById(R.id.btn_notifications).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = current(main).requireView();
        until(() -> screen.findViewById(R.id.layout_info).getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.no_notifications_found), text(screen, R.id.txt_message));
        // With no notifications, both the mark-all button and the list are hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.fab).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.recycler_view).getVisibility());
    }

    /** Notifications as a user opens them from the More tab, once the first page shows. */
    private static RecyclerView notifications(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        current(main).requireView().findViewById(R.id.btn_notifications).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(main) instanceof NotificationsFragment);
        RecyclerView list = current(main).requireView().findViewById(R.id.recycler_view);
        until(() -> row(list, 0) != null);
        return list;
    }

    private static int badge(View more) {
        return ((ru.nikartm.support.ImageBadgeView) more.findViewById(R.id.img_notification)).getBadgeValue();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private int unreadOnServer() {
        // The count is taken from the raw body with a regex; if the body has no "count" field, the
        // string is left unchanged and parseInt throws.
        return Integer.parseInt(api(AppSession.getUserToken(), "GET", "notification/unread-count", null)
                .replaceAll(".*\"count\":(\\d+).*", "$1"));
    }
}
