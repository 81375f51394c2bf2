/*
 * Keeps the process in the foreground while the blue connection service runs, by posting a fixed
 * notification on the "blueConnect" channel. onCreate and onStart prepare the NotificationManager
 * (creating the channel on Android 8.0 and later), onStart promotes the service with
 * startForeground, and onDestroy cancels the notification. Binding is not supported.
 */
package com.project.bmp_z_comm.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.project.bmp_z_comm.R;

/**
 * 蓝牙服务
 */
public class BlueReceiveService extends Service {

    /**
     * The same id is used by startForeground and by cancel in hideNotification, so both refer to
     * one notification.
     */
    private static final int notificationId = 221;
    private NotificationManager mNotificationManager;
    /**
     * Must match the channel created in initNotificationManager; on Android 8.0 and later a
     * notification posted to a channel that does not exist is not shown.
     */
    private String channelId = "blueConnect";

    /**
     * On API 26 and above the builder must carry the channel id; older versions use the
     * constructor without a channel.
     */
    private Notification createNotification() {
        Notification notification;
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建通知
            builder = new Notification.Builder(this, channelId)
                    .setContentTitle("蓝牙连接")
                    .setContentText("蓝牙连接")
                    .setSmallIcon(R.mipmap.al_warn_yellow);
        } else {
            builder = new Notification.Builder(this)
                    .setContentTitle("蓝牙连接")
                    .setContentText("蓝牙连接")
                    .setSmallIcon(R.mipmap.al_warn_yellow);
        }
        notification = builder.build();
        return notification;
    }

    private void hideNotification() {
        if (mNotificationManager != null) {
            mNotificationManager.cancel(notificationId);
        }
    }

    /**
     * Returns early once a manager exists, so the channel is created at most once per service
     * instance.
     */
    private void initNotificationManager() {
        if(mNotificationManager != null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(
                    channelId, "蓝牙连接",
                    NotificationManager.IMPORTANCE_DEFAULT);
            //初始化NotificationManager对象
            mNotificationManager = getSystemService(NotificationManager.class);
            //创建通知渠道
            mNotificationManager.createNotificationChannel(notificationChannel);
        } else {
            //版本小于8.0
            mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if(mNotificationManager == null) {
            this.initNotificationManager();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the foreground notification by its id once the service is being torn down.
        this.hideNotification();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if(mNotificationManager == null) {
            this.initNotificationManager();
        }
        //开启前台服务
        startForeground(notificationId, this.createNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The default Service.onStartCommand calls onStart, which is what actually reaches
        // startForeground above.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes bindService fail to bind to this service.
        return null;
    }
}
