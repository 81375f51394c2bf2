// Stand-in for JPush's JPushMessageReceiver. The stand-in push service (JPushInterface) delivers
// its events as broadcasts of action RECEIVER_MESSAGE to the app's receiver, naming the event in
// the extra "event"; anything on the machine can deliver a push the same way. Events and extras:
// register (registrationId), connected (connected), message (messageId, title, message, extra),
// notification_arrived / notification_opened / notification_dismiss / notification_unshow
// (msgId, title, content, extras), command (cmd, errorCode, msg, and the Bundle "cmdExtra").
// Opening a notification starts the app's launcher screen unless the app handles it.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "cn.jpush.android.intent.RECEIVER_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION.equals(intent.getAction())) {
            return;
        }
        // A broadcast without an "event" extra becomes the string "null", which matches no case,
        // so it is dropped like any event name not listed below.
        String event = String.valueOf(intent.getStringExtra("event"));
        switch (event) {
            case "register":
                onRegister(context, intent.getStringExtra("registrationId"));
                break;
            case "connected":
                onConnected(context, intent.getBooleanExtra("connected", false));
                break;
            case "message":
                CustomMessage message = new CustomMessage();
                message.messageId = intent.getStringExtra("messageId");
                message.title = intent.getStringExtra("title");
                message.message = intent.getStringExtra("message");
                message.extra = intent.getStringExtra("extra");
                onMessage(context, message);
                break;
            case "command":
                CmdMessage command = new CmdMessage();
                // Missing int extras read as 0, so a command broadcast without "cmd" or
                // "errorCode" reports command 0 with error code 0; a missing "cmdExtra" leaves
                // extra null.
                command.cmd = intent.getIntExtra("cmd", 0);
                command.errorCode = intent.getIntExtra("errorCode", 0);
                command.msg = intent.getStringExtra("msg");
                command.extra = intent.getBundleExtra("cmdExtra");
                onCommandResult(context, command);
                break;
            case "notification_arrived":
                onNotifyMessageArrived(context, notification(intent));
                break;
            case "notification_opened":
                onNotifyMessageOpened(context, notification(intent));
                break;
            case "notification_dismiss":
                onNotifyMessageDismiss(context, notification(intent));
                break;
            case "notification_unshow":
                onNotifyMessageUnShow(context, notification(intent));
                break;
            default:
                break;
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra("msgId");
        message.notificationTitle = intent.getStringExtra("title");
        message.notificationContent = intent.getStringExtra("content");
        message.notificationExtras = intent.getStringExtra("extras");
        return message;
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageUnShow(Context context, NotificationMessage message) {
    }

    /**
     * This default is the only callback here that does anything; an override that does not call
     * super keeps the app's launcher screen from opening.
     */
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(launch);
        }
    }
}
