/*
 * Turns Firebase data messages into system notifications and stores refreshed push tokens.
 * onMessageReceived takes the title and body from the data map and hands the whole map to
 * sendNotification. sendNotification picks a navigation destination and arguments from the numeric
 * type and builds a pending deep link into MainActivity's navigation graph. It then posts the
 * notification and broadcasts an app-specific intent. Chat messages with a conversation id other
 * than -1 are also posted on the default EventBus as Event.MessageEvent.
 */
package com.lormetia.escan.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.navigation.NavDeepLinkBuilder;

import com.lormetia.base.utils.AppSession;
import com.lormetia.base.utils.Validator;
import com.lormetia.escan.R;
import com.lormetia.escan.events.Event;
import com.lormetia.escan.ui.activity.MainActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class MessagingService extends FirebaseMessagingService {
    private static final String TAG = "MessagingService";

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(firebaseToken -> {
            AppSession.setFirebaseToken(firebaseToken);
            Log.d(TAG, "onNewToken: token refreshed");
        }).addOnFailureListener(e -> Log.d(TAG, "onNewToken error: " + e.getMessage()));
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        super.onMessageReceived(message);

        // Only data payloads with at least one entry produce a notification; title and body stay
        // null when their keys are absent.
        if (message.getData().size() > 0) {
            Log.d(TAG, "onMessageReceived: " + message.getData());
            String title = message.getData().get(Tags.TITLE);
            String body = message.getData().get(Tags.BODY);
            sendNotification(title, body, message.getData());
        }
    }

    /**
     * Example: type "2" with property_id "15" opens property details with property_id 15, and type
     * "16" opens deals. A missing or empty type becomes -1 and falls through to the notifications
     * screen.
     */
    private void sendNotification(String title, String body, Map<String, String> data) {
        NavDeepLinkBuilder deepLinkBuilder = new NavDeepLinkBuilder(this)
                .setComponentName(MainActivity.class)
                .setGraph(R.navigation.nav_graph);
        int notificationType = !Validator.isEmptyOrNull(data.get(Tags.TYPE)) ?
                Integer.parseInt(Objects.requireNonNull(data.get(Tags.TYPE))) : -1;
        // The channel id defaults to a string resource and is replaced by the channel_name entry
        // when that entry is present and not empty.
        String channelName = getString(R.string.default_notification_channel);

        if (!Validator.isEmptyOrNull(data.get(Tags.CHANNEL))) {
            channelName = data.get(Tags.CHANNEL);
        }

        // If a required key is missing from the map, requireNonNull throws, and the catch sends
        // the user to the notifications screen instead of dropping the notification.
        try {
            switch (notificationType) {
                case 1:
                case 2:
                    // A property id of -1 means no specific property, so the notifications screen
                    // is used instead.
                    int propertyId = Integer.parseInt(Objects.requireNonNull(data.get(Tags.PROPERTY_ID)));
                    if (propertyId != -1) {
                        Bundle propertyIdBundle = new Bundle();
                        propertyIdBundle.putInt("property_id", propertyId);
                        deepLinkBuilder.setArguments(propertyIdBundle);
                        deepLinkBuilder.setDestination(R.id.propertyDetailsFragment);
                    } else {
                        //Default to notifications fragment.
                        deepLinkBuilder.setDestination(R.id.notificationsFragment);
                    }
                    break;
                case 3:
                case 7:
                case 8:
                case 9:
                    //Navigate to fragment with properties.
                    deepLinkBuilder.setDestination(R.id.myPropertiesFragment);
                    break;
                case 4:
                    //Navigate to the deal request dialog.
                    Bundle dealRequestBundle = new Bundle();
                    // Both ids are parsed before setArguments, so a missing deal_id leaves no
                    // arguments set and the catch switches the destination to notifications.
                    dealRequestBundle.putString("message", body);
                    dealRequestBundle.putInt(Tags.PROPERTY_ID, Integer.parseInt(Objects.requireNonNull(data.get(Tags.PROPERTY_ID))));
                    dealRequestBundle.putInt(Tags.DEAL_ID, Integer.parseInt(Objects.requireNonNull(data.get(Tags.DEAL_ID))));
                    deepLinkBuilder.setArguments(dealRequestBundle);
                    deepLinkBuilder.setDestination(R.id.dealRequestDialog);
                    break;
                case 5:
                case 6:
                case 15:
                case 17:
                case 18:
                    // The explanation dialog receives the title and body as given, with direction
                    // fixed at 0.
                    Bundle explanationBundle = new Bundle();
                    explanationBundle.putInt("direction", 0);
                    explanationBundle.putString("title", title);
                    explanationBundle.putString("message", body);
                    deepLinkBuilder.setArguments(explanationBundle);
                    deepLinkBuilder.setDestination(R.id.explanationDialog);
                    break;
                case 10:
                case 11:
                case 12:
                    deepLinkBuilder.setDestination(R.id.myWalletFragment);
                    break;
                case 13:
                case 14:
                    // Example: conversation_id "42" opens chat 42 and posts a MessageEvent, while
                    // "-1" opens notifications and posts nothing.
                    int conversationId = Integer.parseInt(Objects.requireNonNull(data.get(Tags.CONVERSATION_ID)));
                    if (conversationId != -1) {
                        Bundle chatBundle = new Bundle();
                        chatBundle.putInt("inbox_id", conversationId);
                        chatBundle.putString("message", body);
                        deepLinkBuilder.setArguments(chatBundle);
                        deepLinkBuilder.setDestination(R.id.chatFragment);

                        //Notify subscribers that a new message is available
                        EventBus.getDefault().post(new Event.MessageEvent(body, conversationId));
                    } else {
                        //Default to notifications fragment.
                        deepLinkBuilder.setDestination(R.id.notificationsFragment);
                    }
                    break;
                case 16:
                    deepLinkBuilder.setDestination(R.id.dealsFragment);
                    break;
                default:
                    //Default to notifications fragment.
                    deepLinkBuilder.setDestination(R.id.notificationsFragment);
                    break;
            }
        } catch (NullPointerException e) {
            //Default to notifications fragment.
            deepLinkBuilder.setDestination(R.id.notificationsFragment);
            e.printStackTrace();
        }
        // The pending intent is built after the switch so that it reflects whichever destination
        // and arguments were finally set, including the fallback from the catch.
        PendingIntent pendingIntent = deepLinkBuilder.createPendingIntent();
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Android O and later require a channel, so the builder uses channelName as its id, and a
        // high-importance channel with that id and name is registered before notify.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = new NotificationCompat.Builder(this, channelName)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getApplicationContext().getResources(), R.mipmap.ic_launcher_round))
                    .setSmallIcon(getSmallIcon())
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                    .setContentIntent(pendingIntent);

            NotificationChannel channel = new NotificationChannel(channelName,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.parseColor("#A3E1DC"));
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
        } else {
            // Older versions use the builder without a channel, so the channel_name entry has no
            // effect here.
            notificationBuilder = new NotificationCompat.Builder(this)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getApplicationContext().getResources(), R.mipmap.ic_launcher_round))
                    .setSmallIcon(getSmallIcon())
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);
        }

        // Because the id is fixed, each new notification replaces the previous one rather than
        // stacking.
        int notificationId = 0;
        notificationManager.notify(notificationId, notificationBuilder.build());
        // The broadcast action is the app name followed by .fcm.message, and it carries the
        // notification id as the extra "id".
        Intent intent = new Intent(getString(R.string.app_name) + ".fcm.message");
        intent.putExtra("id", notificationId);
        sendBroadcast(intent);
    }

    /**
     * The same launcher icon serves as both the small and the large icon.
     */
    private int getSmallIcon() {
        return R.mipmap.ic_launcher_round;
    }

    /**
     * Keys expected in the data map of incoming messages; PROPERTY_ID and DEAL_ID also serve as
     * bundle keys for the deal request dialog.
     */
    private interface Tags {
        String TITLE = "title";
        String BODY = "body";
        String TYPE = "type";
        String PROPERTY_ID = "property_id";
        String CHANNEL = "channel_name";
        String CONVERSATION_ID = "conversation_id";
        String DEAL_ID = "deal_id";
        String TRANSACTION_ID = "transaction_id";
    }
}
