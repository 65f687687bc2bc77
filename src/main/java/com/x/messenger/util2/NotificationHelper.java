/*
 * Posts a single silent notification that opens MainActivity in a fresh task, and can cancel all
 * of the app's notifications. showNotification builds the notification and, on Android O and
 * later, creates a low-importance channel with no sound. It then posts the notification under id
 * 0, so a second call replaces the first.
 */
package com.x.messenger.util2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.x.messenger.App;
import com.x.messenger.activity.MainActivity;

import messenger.all.messengerall.R;

public class NotificationHelper {

    /**
     * Resolved once when the class is loaded, through App.getContext, so the application context
     * must already exist before this class is first used.
     */
    private static final String CHANNEL_ID = App.getContext().getString(R.string.notification_channel_id_default);
    private static final String CHANNEL_NAME = App.getContext().getString(R.string.notification_channel_name_default);

    private static volatile NotificationHelper instance;

    private Notification buildNotification(Context context,String title,String content,Intent intent) {

        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent and
        // update its extras rather than create new ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_message_white_24dp)
                .setColor(context.getResources().getColor(R.color.colorPrimary))
                .setContentTitle((title == null) ? context.getString(R.string.app_name) : title)
                .setContentText(content)
                .setOngoing(false)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setSound(null);
        Notification notification = builder.build();
        NotificationManager manager = (NotificationManager)context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        // Silent channel, needed from Android O on.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists does not reset it, so calling this on
            // every notification is harmless.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            channel.setSound(null,null);
            if(manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
        return notification;
    }

    public static NotificationHelper getInstance() {
        if(instance == null) {
            synchronized (NotificationHelper.class) {
                if(instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    public void showNotification(Context context) {
        String title = context.getString(R.string.notification_title);
        String content = context.getString(R.string.notification_content);
        Intent intent = new Intent();
        intent.setClass(context,MainActivity.class);
        // NEW_TASK together with CLEAR_TASK clears any existing task, so MainActivity starts as
        // the only activity in it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Notification notification = buildNotification(context,title,content,intent);
        NotificationManager manager = (NotificationManager)context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        if(manager != null) {
            manager.notify(0,notification);
        }
    }

    public void cancelNotifications() {
        // Uses the application context, so no caller context is needed to cancel.
        NotificationManager manager = (NotificationManager)App.getContext().getSystemService(
                Context.NOTIFICATION_SERVICE);
        if(manager != null) {
            manager.cancelAll();
        }
    }

}
