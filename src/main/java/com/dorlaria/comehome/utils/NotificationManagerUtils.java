/*
 * Posts a status-bar notification that opens MessageSystemListActivity when tapped. It uses a
 * channel on Android 8.0 (O) and later and the older builder elsewhere, and each call posts a new
 * notification rather than updating one.
 */
package com.dorlaria.comehome.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.MediaStore;

import com.dorlaria.comehome.activity.MessageSystemListActivity;

/**
 * @description: 通知栏推送工具类
 */
public class NotificationManagerUtils {

    public static void startNotificationManager(Context context, String ticker, String id, String title, String text, int smallIcon) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //点击通知跳转
        Intent intentNew = new Intent(context, MessageSystemListActivity.class);
        // NEW_TASK allows starting from a non-Activity context, and CLEAR_TOP drops activities
        // above an existing MessageSystemListActivity in its task.
        intentNew.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);


        // Request code 0 with FLAG_UPDATE_CURRENT means every notification from this method shares
        // one PendingIntent; with no extras, all of them open the same screen.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intentNew, PendingIntent.FLAG_UPDATE_CURRENT);
        //自定义震动效果
        long[] pattern = {0, 500, 1000, 1500};
        // From O on, the channel's settings govern importance, sound and vibration, so the
        // priority, vibrate and sound calls matter only on the older branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(context, context.getPackageName())
                    .setContentTitle(title)
                    .setContentText(text)
                    .setStyle(new Notification.BigTextStyle().bigText(text))
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(smallIcon)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon))
                    .setVibrate(pattern)
                    .setAutoCancel(true)
                    .setContentIntent(pIntent)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setChannelId(context.getPackageName())
                    .setSound(MediaStore.Audio.Media.INTERNAL_CONTENT_URI);

            // The channel id is the package name, matching the builder's. Creating an existing
            // channel again on each call leaves the user's settings for it in place.
            NotificationChannel notificationChannel = new NotificationChannel(context.getPackageName(),"通知消息(首摩到家)", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
            // The id is the time cast to int, which keeps the low 32 bits and may be negative.
            // Notifications posted in different milliseconds stay separate, while two in the same
            // millisecond would replace each other.
            notificationManager.notify((int) System.currentTimeMillis(), builder.build());
        } else {
            Notification.Builder builder = new Notification.Builder(context)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setStyle(new Notification.BigTextStyle().bigText(text))
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(smallIcon)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon))
                    .setVibrate(pattern)
                    .setAutoCancel(true)
                    .setContentIntent(pIntent)
                    .setWhen(System.currentTimeMillis())
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setSound(MediaStore.Audio.Media.INTERNAL_CONTENT_URI);
            notificationManager.notify((int) System.currentTimeMillis(), builder.build());
        }
    }
}
