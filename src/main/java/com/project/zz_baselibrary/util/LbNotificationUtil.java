/*
 * Checks whether this app's notifications are enabled and opens the matching system settings
 * screen. On Android O and later that is the app's notification settings page, and on earlier
 * versions the app details page.
 */
package com.project.zz_baselibrary.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 通知权限 相关操作
 */
public class LbNotificationUtil {

    /**
     * 应用的通知是否已开启
     */
    public static boolean isNotificationEnabled(Context context) {
        // A null context counts as disabled.
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 跳转到本应用的通知设置页(Android O 以下为应用详情页)
     */
    public static void gotoSetting(Context context) {
        if (context == null) return;
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package" URI tells the details screen which app to show.
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK is required when startActivity is called from a non-Activity context such as
        // the Application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
