/*
 * Posts and cancels status-bar notifications through the application's base context, keeping no
 * state between calls. Both public methods first go through initNotificationManager, which on
 * Android O and later registers the channel with default importance before returning the manager.
 * The channel therefore exists before notify runs. Cancelling also registers the channel as a side
 * effect.
 */
package com.project.zz_baselibrary.common.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.project.zz_baselibrary.common.extend.BL_Application;

/**
 * 类描述： 消息推送工具类
 */
public class BL_NotificationUtil {

    /**
     * 隐藏通知
     */
    public static void hideNotification(String channelId, String channelName, int notificationId) {
        Context context = BL_Application.getApplication().getBaseContext();//上下文
        // The channel is registered here too, so cancelling with a new channel id still leaves
        // that channel on the device.
        NotificationManager notificationManager = initNotificationManager(channelId, channelName);
        if (context != null && notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
    }

    /**
     * 检查与创建通知渠道
     */
    private static NotificationManager initNotificationManager(String channelId, String channelName) {
        Context context = BL_Application.getApplication().getBaseContext();//上下文
        // A null here makes both callers skip their work silently instead of failing.
        if (context == null) {
            return null;
        }
        NotificationManager notificationManager;
        // From Android O a notification must name a registered channel. Re-registering an existing
        // id just returns the existing channel, so calling this before every notification is
        // harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建Notification Channel
            NotificationChannel channel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        } else {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * 显示通知消息
     */
    public static void showNotification(
            String channelId, String channelName, int notificationId,
            String tile, String content, int iconResId) {
        Context context = BL_Application.getApplication().getBaseContext();//上下文
        NotificationManager notificationManager = initNotificationManager(channelId, channelName);
        if (context != null && notificationManager != null) {
            // NotificationCompat ignores the channel id on versions before O, so the same call
            // works on both branches.
            Notification notification = new NotificationCompat.Builder(context, channelId)
                    .setContentTitle(tile)//设置标题
                    .setContentText(content)//设置内容
                    .setWhen(System.currentTimeMillis())//设置创建时间
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconResId))//消息展开后的左侧LargeIcon
                    .setSmallIcon(iconResId)//通知栏SmallIcon
                    .build();
            // Posting again with an id that is already showing replaces that notification instead
            // of adding another one.
            notificationManager.notify(notificationId, notification);
        }
    }

/////////////////////////////////////消息推送工具类END///////////////////////////////////////////////////
}
