/*
 * Receives JPush callbacks and logs each one under the tag "yzkj_app". Most handlers then pass on
 * to the base receiver. onCommandResult only logs the vendor-channel token. onNotifyMessageOpened
 * first tries to route the tap through AL_MsgUtil.clickGotoNextPage, using the notice type parsed
 * from the notification extras, and falls back to the base behavior when that does not succeed.
 */
package com.project.zz_applibrary.thirdapi.jpush.base;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.project.zz_applibrary.pojo.AL_NotificationMessagePojo;
import com.project.zz_applibrary.util.AL_MsgUtil;

/**
 * 集成极光推送的时候，来接收内部发出的一些指令消息
 * */
public class LaJPushMsgReceiver extends JPushMessageReceiver {

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        // Logged before the null check, so a null message still shows up in the log.
        Log.e("yzkj_app", "onCommandResult():" + cmdMessage);
        if(cmdMessage == null){
            return;
        }
        // 厂商通道token回调
        if (cmdMessage.cmd == 10000) {
            if (cmdMessage.extra == null) {
                return;
            }
            String registrationID = cmdMessage.extra.getString("token");
            // The platform code is mapped to a readable name only for logging. For example, 2 logs
            // 华为, while 7 or any other code not listed logs the default label.
            int platform = cmdMessage.extra.getInt("platform");
            String platformName;
            switch (platform) {
                case 1:
                    platformName = "小米";
                    break;
                case 2:
                    platformName = "华为";
                    break;
                case 3:
                    platformName = "魅族";
                    break;
                case 4:
                    platformName = "OPPO";
                    break;
                case 5:
                    platformName = "VIVO";
                    break;
                case 6:
                    platformName = "ASUS";
                    break;
                case 8:
                    platformName = "FCM";
                    break;
                default:
                    platformName = "unkown";
            }
            Log.e("yzkj_app", "获取到 " + platformName + " 的token:" + registrationID);
        }
    }

    @Override
    public void onConnected(Context context, boolean b) {
        Log.e("yzkj_app", "onConnected():" + b);
        super.onConnected(context, b);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e("yzkj_app", "onMessage():" + customMessage);
        super.onMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e("yzkj_app", "onNotifyMessageArrived():" + notificationMessage);
        super.onNotifyMessageArrived(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.e("yzkj_app", "onNotifyMessageDismiss():" + notificationMessage);
        super.onNotifyMessageDismiss(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.e("yzkj_app", "onNotifyMessageOpened():" + notificationMessage);
        AL_NotificationMessagePojo msgData = null;
        try {
            // The extras are parsed as JSON; a parse error is printed and leaves msgData null,
            // which sends the tap to the base handler.
            msgData = new Gson().fromJson(notificationMessage.notificationExtras,AL_NotificationMessagePojo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns early only when clickGotoNextPage reports true; when the helper declines or
        // parsing failed, the base handling runs instead.
        if (msgData != null && AL_MsgUtil.clickGotoNextPage(context,msgData.getNoticeType(), notificationMessage.notificationContent)){
            return;
        }
        super.onNotifyMessageOpened(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageUnShow(Context context, NotificationMessage notificationMessage) {
        Log.e("yzkj_app", "onNotifyMessageUnShow():" + notificationMessage);
        super.onNotifyMessageUnShow(context, notificationMessage);
    }

    @Override
    public void onRegister(Context context, String s) {
        Log.e("yzkj_app", "onRegister():" + s);
        super.onRegister(context, s);
    }

}
