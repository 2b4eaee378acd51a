package service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmetra.des_atcovation.R;

import java.util.Map;

import model.vo.BroadcastHelper;
import model.vo.Notifications;
import viewImpl.activity.HomeActivity;

/**
 * Receives the school's push messages and shows each as a notification that opens HomeActivity
 * where the message belongs: Type 1 a notice (NOT_TYPE 1; with FROM Notification1 Home would add
 * its own home fragment over the notice), Type 4 a chat message (FROM
 * Notification4; an open chat also gets it at once through an ACTION_SEND broadcast), Type 2
 * homework (NOT_TYPE 2). The token itself is registered at login.
 */
public class AppMessagingService extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "school_notifications";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Notifications notification = toNotification(remoteMessage.getData());
        BroadcastHelper.broadcastMessage(this, notification.getMessage());

        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if ("1".equals(notification.getNotType())) {
            intent.putExtra("NOT_TYPE", 1);
        } else if ("4".equals(notification.getNotType())) {
            intent.putExtra("FROM", "Notification4");
            Intent chatIntent = new Intent(Intent.ACTION_SEND);
            chatIntent.setPackage(getPackageName());
            chatIntent.putExtra("message", notification);
            sendBroadcast(chatIntent);
        } else if ("2".equals(notification.getNotType())) {
            intent.putExtra("NOT_TYPE", 2);
        }
        showNotification(notification, intent);
    }

    @Override
    public void onNewToken(String token) {
        Log.v("TOKEN", token);
    }

    /**
     * The data entries under the Notifications keys; "message" carries a MessageDetail as JSON.
     */
    private static Notifications toNotification(Map<String, String> data) {
        JsonObject json = new JsonObject();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            if (entry.getKey().equals("message")) {
                json.add(entry.getKey(), JsonParser.parseString(entry.getValue()));
            } else {
                json.addProperty(entry.getKey(), entry.getValue());
            }
        }
        return new Gson().fromJson(json, Notifications.class);
    }

    private void showNotification(Notifications notification, Intent intent) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        int id = (int) System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_logo_icon)
                .setContentTitle(notification.getMessageTitle())
                .setContentText(notification.getMessage())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(id, builder.build());
    }
}
