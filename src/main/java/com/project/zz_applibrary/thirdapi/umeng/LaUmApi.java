/*
 * Sets up Umeng analytics once, through a lazy double-checked singleton whose constructor calls
 * init. init calls UMConfigure.preInit before UMConfigure.init with the same app key and the
 * channel "Umeng". It then enables automatic page collection and process events and turns SDK
 * logging off. bindAccount then ties later events to a user id.
 */
package com.project.zz_applibrary.thirdapi.umeng;

import android.content.Context;

import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * description：友盟统计api
 */

public class LaUmApi {

    private volatile static LaUmApi instance = null;

    private LaUmApi() {
        init(BL_Application.getApplication().getApplicationContext());
    }


    public static LaUmApi getInstance() {
        if (instance == null) {
            synchronized (LaUmApi.class) {
                if (instance == null) {
                    instance = new LaUmApi();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化友盟
     */
    private void init(Context context){
        if(context == null){
            return ;
        }

        //预初始化友盟SDK
        UMConfigure.preInit(context,"YOUR_UMENG_APPKEY","Umeng");
        //正式初始化友盟SDK
        UMConfigure.init(context,"YOUR_UMENG_APPKEY","Umeng", UMConfigure.DEVICE_TYPE_PHONE,"");
        // AUTO mode collects page views without manual page start or end calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);
        UMConfigure.setLogEnabled(false);
    }

    /**
     * 绑定用户账号
     */
    public void bindAccount(String key){
        // A blank key is ignored, so no sign-in happens with an empty id.
        if(LbStrUtil.isBlank(key)){
            return ;
        }
        // Calling this also creates the singleton, so the first bindAccount is what triggers Umeng
        // init.
        MobclickAgent.onProfileSignIn(key);
    }

}
