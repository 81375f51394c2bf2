/*
 * Keeps one shared list of the app's activities so the whole app can be closed, killed or
 * restarted from one place. Activities enter through addActivity and leave through delActivity,
 * and an optional quit callback runs when a removal leaves the list empty. reStart schedules a
 * relaunch through AlarmManager and then calls exit, which finishes each tracked activity, runs
 * the callback and kills the process.
 */
package com.project.zz_baselibrary.common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.project.zz_baselibrary.common.callback.BL_AppQuitCallBack;

import java.util.LinkedList;
import java.util.List;

public class BL_AppExitUtil {
    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed object.
     */
    private static volatile BL_AppExitUtil instance;

    private List<Activity> mActivityList = new LinkedList<>();

    private BL_AppExitUtil() {
    }

    /**
     * 单例
     *
     * @return 对象
     */
    public static BL_AppExitUtil getInstance() {
        if (instance == null) {
            synchronized (BL_AppExitUtil.class) {
                if (instance == null) {
                    instance = new BL_AppExitUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 向Activity列表中添加Activity对象
     */
    public void addActivity(Activity activity) {
        mActivityList.add(activity);
    }

    /**
     * Activity关闭时，删除Activity列表中的Activity对象
     */
    public void delActivity(Activity activity) {
        // The callback also fires if the activity passed in was never added but the list is
        // already empty.
        mActivityList.remove(activity);
        if (getActivityCount() <= 0) {
            if (null != mAppQuitCallBack) {
                mAppQuitCallBack.OnAppQuit();
            }
        }
    }

    /**
     * 退出应用程序
     */
    public void exit() {
        //关闭所有Activity
        finish();
        if (null != mAppQuitCallBack) {
            mAppQuitCallBack.OnAppQuit();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);

    }

    /**
     * 关闭所有页面
     */
    public void finish() {
        // Only asks each activity to finish and does not clear the list, so entries stay until
        // delActivity removes them.
        for (Activity activity : mActivityList) {
            activity.finish();
        }
    }

    /**
     * 获取Activity列表中Activity的数量
     *
     * @return Activity的数量
     */
    public int getActivityCount() {
        return mActivityList.size();
    }

    /**
     * 重启APP
     *
     * @param context 上下文
     * @param intent  重启的意图
     */
    @SuppressLint("WrongConstant")
    public void reStart(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        Intent mIntent = intent;
        PendingIntent restartIntent = PendingIntent.getActivity(context, 1050, mIntent,
                Intent.FLAG_ACTIVITY_NEW_TASK);
        AlarmManager mgr = (AlarmManager) context
                .getSystemService(context.ALARM_SERVICE);
        // The alarm fires 200 ms of wall-clock time from now. exit then kills this process, and
        // the alarm launches the intent in a new one.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 200,
                restartIntent); // 200毫秒后重启应用

        exit();
    }

    /**
     * 退出回调
     */
    private BL_AppQuitCallBack mAppQuitCallBack = null;

    /**
     * Only one callback is held: a later registration replaces the earlier one, and passing null
     * removes it.
     */
    public void registerAppQuitCallBack(BL_AppQuitCallBack appQuitCallBack) {
        mAppQuitCallBack = appQuitCallBack;
    }


}
