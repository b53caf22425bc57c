package com.lormetia.escan.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.lormetia.escan.AppTest;
import com.lormetia.escan.R;
import com.lormetia.escan.ui.activity.MainActivity;
import com.lormetia.escan.ui.chat.ChatFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

public class MessagingServiceTest extends AppTest {

    @Test
    public void eachTypeOpensItsDestination() {
        MessagingService service = Robolectric.setupService(MessagingService.class);

        Bundle args = push(service, "1", "property_id", "3");
        assertEquals(R.id.propertyDetailsFragment, args.getInt("destination"));
        assertEquals(3, args.getInt("property_id"));
        assertEquals(R.id.myPropertiesFragment, push(service, "3").getInt("destination"));
        args = push(service, "4", "property_id", "1", "deal_id", "2");
        assertEquals(R.id.dealRequestDialog, args.getInt("destination"));
        assertEquals(1, args.getInt("property_id"));
        assertEquals(2, args.getInt("deal_id"));
        assertEquals("Body", args.getString("message"));
        args = push(service, "17");
        assertEquals(R.id.explanationDialog, args.getInt("destination"));
        assertEquals("Title", args.getString("title"));
        assertEquals(R.id.myWalletFragment, push(service, "10").getInt("destination"));
        args = push(service, "13", "conversation_id", "1");
        assertEquals(R.id.chatFragment, args.getInt("destination"));
        assertEquals(1, args.getInt("inbox_id"));
        assertEquals(R.id.dealsFragment, push(service, "16").getInt("destination"));
        assertEquals(R.id.notificationsFragment, push(service, "1").getInt("destination"));
        assertEquals(R.id.notificationsFragment, push(service, "").getInt("destination"));
    }

    @Test
    public void chatPushReachesOpenConversation() {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_more);
        shadowOf(Looper.getMainLooper()).idle();
        current(main).requireView().findViewById(R.id.btn_messages).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView inbox = current(main).requireView().findViewById(R.id.recycler_view);
        until(() -> row(inbox, 0) != null);
        row(inbox, 0).performClick();
        until(() -> current(main) instanceof ChatFragment);
        RecyclerView chat = current(main).requireView().findViewById(R.id.recycler_view);
        until(() -> chat.getAdapter() != null && chat.getAdapter().getItemCount() == 2);

        push(Robolectric.setupService(MessagingService.class), "13", "conversation_id", "1");
        until(() -> chat.getAdapter().getItemCount() == 3 && row(chat, 0) != null);
        assertEquals("Body", ((TextView) row(chat, 0).findViewById(R.id.txt_message)).getText().toString());
        assertEquals("Bob Buyer", ((TextView) row(chat, 0).findViewById(R.id.txt_sender)).getText().toString());
    }

    /**
     * Delivers a data push of {@code type} with title "Title", body "Body" and the given extra keys, and returns the
     * arguments that the posted notification opens MainActivity with, its destination under "destination".
     */
    private static Bundle push(MessagingService service, String type, String... extra) {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Title");
        data.put("body", "Body");
        data.put("type", type);
        for (int i = 0; i < extra.length; i += 2) data.put(extra[i], extra[i + 1]);
        service.onMessageReceived(new RemoteMessage.Builder("escan@fcm.googleapis.com").setData(data).build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Title", notification.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(shadowOf(manager).getNotificationChannels().stream()
                .anyMatch(channel -> channel.getId().equals(notification.getChannelId())));
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        int[] ids = intent.getIntArrayExtra(NavController.KEY_DEEP_LINK_IDS);
        Bundle args = intent.getBundleExtra(NavController.KEY_DEEP_LINK_EXTRAS);
        args = args == null ? new Bundle() : new Bundle(args);
        args.putInt("destination", ids[ids.length - 1]);
        return args;
    }
}
