/*
 * Wraps JPush as a lazily created singleton. The first getInstance call initializes the push SDK
 * with the application context. After that, the registration ID can be read and cached, and an
 * alias can be set.
 */
package com.project.zz_applibrary.thirdapi.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbStrUtil;

/**
 * 极光推送的工具类
 * */

public class LaJPushApi {
    private String registerId = "";
    private static volatile LaJPushApi instance;

    /**
     * Debug mode is passed as false, so setDebugMode is never called from this class.
     */
    private LaJPushApi() {
        // 对应的方法只需要初始化一次
        init(BL_Application.getApplication().getApplicationContext(), false);
    }

    public static LaJPushApi getInstance() {
        if (instance == null) {
            synchronized (LaJPushApi.class) {
                if (instance == null) {
                    instance = new LaJPushApi();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化操作
     */
    private void init(Context context, boolean isDebug) {
        if (context == null) {
            return;
        }
        // 调试模式
        if (isDebug) {
            JPushInterface.setDebugMode(true);
        }
        // 初始化
        JPushInterface.init(context);
    }

    /**
     * 获取设备注册ID
     */
    public String getRegisterId(Context context) {
        if (context == null) {
            return LbStrUtil.toValidStr(registerId);
        }
        // The ID is cached only once it is non-blank, so an empty result from the SDK is retried
        // on the next call; a null context returns the cached value, or an empty string, without
        // querying.
        if (LbStrUtil.isBlank(registerId)) {
            registerId = JPushInterface.getRegistrationID(context.getApplicationContext());
        }
        return LbStrUtil.toValidStr(registerId);
    }

    /**
     * 设置推送别名
     */
    public void setAlias(String alias) {
        if (LbStrUtil.isBlank(alias)) {
            return;
        }
        // Every alias request uses the same sequence number 0.
        JPushInterface.setAlias(BL_Application.getApplication().getApplicationContext(), 0, alias);
    }
}
