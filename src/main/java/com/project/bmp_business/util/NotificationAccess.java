/*
 * Checks whether notifications are enabled for the app and, if they are not, shows a two-button
 * dialog. The positive button opens the system settings screen chosen from the running API level.
 * Every step runs inside one try block, so any exception thrown while checking or building the
 * dialog is caught and the method returns without showing anything.
 */
package com.project.bmp_business.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresPermission;
import android.support.v7.app.AlertDialog;

import com.project.zz_baselibrary.util.LbNotificationUtil;

public class NotificationAccess {
    private static final String TAG = "NotificationAccess";

    //需要动态申请权限WRITE_SETTINGS和WRITE_SECURE_SETTINGS
    @RequiresPermission(allOf = {"android.permission.WRITE_SETTINGS", "android.permission.WRITE_SECURE_SETTINGS"})
    public static void enableNotificationAccess(final Context context) {

        try {
            // When the check reports notifications as enabled, the method returns before any
            // dialog is built.
            boolean openAlbum = LbNotificationUtil.isNotificationEnabled(context);
            if (openAlbum) {
                System.out.println("NotificationAccessenableNotificationAccess: the accessibility has been enabled");
                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle("提示")
                    .setMessage("无法接收到相关任务通知")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Both buttons cancel the dialog first; only the positive one goes on
                            // to start the settings activity.
                            dialog.cancel();
                        }
                    })
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            Intent localIntent = new Intent();
                            final int apiLevel = Build.VERSION.SDK_INT;
                            // From API 26 the app-notification settings action takes the package
                            // through Settings.EXTRA_APP_PACKAGE.
                            if (apiLevel >= 26) {//8.0以上
                                localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, "com.example.app");
                            } else if (apiLevel >= 21) {//5.0-7.1 之间
                                localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                localIntent.putExtra("app_package", "com.example.app");
                                localIntent.putExtra("app_uid", context.getApplicationInfo().uid);
                            } else if (apiLevel == 19) {//4.4
                                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                localIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                localIntent.setData(Uri.parse("package:com.example.app"));
                            } else if (apiLevel >= 15) {
                                // Only this branch adds FLAG_ACTIVITY_NEW_TASK. Below API 15 no
                                // action is set at all, and the bare intent is still passed to
                                // startActivity.
                                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                localIntent.setData(Uri.fromParts("package", "com.example.app", null));
                            }
                            context.startActivity(localIntent);
                        }
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
            // getButton only returns the buttons once show has run, so the text colours must be
            // set after it.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        } catch (Exception e) {
        }
    }
}
