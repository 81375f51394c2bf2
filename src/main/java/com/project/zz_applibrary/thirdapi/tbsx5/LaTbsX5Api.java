/*
 * Makes sure the Tencent X5 web core is set up once per process, by creating a lazy singleton
 * whose constructor runs the setup. The setup applies the TBS settings map first, then allows core
 * download on mobile data and registers a listener. It then starts initX5Environment. Both the
 * listener and the init callback only write to AppRoot.log.
 */
package com.project.zz_applibrary.thirdapi.tbsx5;

import android.content.Context;

import com.project.zz_baselibrary.common.extend.BL_Application;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import lib.log.core.AppRoot;

import java.util.HashMap;

/**
 * description：腾讯x5内核api
 */

public class LaTbsX5Api {

    /**
     * The volatile field makes the double-checked locking in getInstance publish a fully built
     * instance to other threads.
     */
    private volatile static LaTbsX5Api instance = null;

    private LaTbsX5Api() {
         // It uses the application context, so the singleton holds no Activity.
         init(BL_Application.getApplication().getApplicationContext());
    }


    /**
     * Only the first call runs init. Later calls return the same object and run no setup at all.
     */
    public static LaTbsX5Api getInstance() {
        if (instance == null) {
            synchronized (LaTbsX5Api.class) {
                if (instance == null) {
                    instance = new LaTbsX5Api();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化腾讯x5内核
     */
    private void init(Context context){
        // A null context returns quietly. The instance is still stored, so init is never tried
        // again.
        if(context == null){
            return ;
        }

        // The settings and the listener are put in place before initX5Environment, so they apply
        // from the start of environment init.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        //移动网络时也自动下载
        QbSdk.setDownloadWithoutWifi(true);
        // Each callback only logs its int argument; nothing else reacts to download or install
        // progress.
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                AppRoot.log("TbsX5：onDownloadFinish -->下载X5内核完成：" + i);
            }

            @Override
            public void onInstallFinish(int i) {
                AppRoot.log("TbsX5：onInstallFinish -->安装X5内核进度：" + i);
            }

            @Override
            public void onDownloadProgress(int i) {
                AppRoot.log("TbsX5：onDownloadProgress -->下载X5内核进度：" + i);
            }
        });

        // 预加载回调
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                AppRoot.log("TbsX5：onCoreInitFinished...");
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                // isX5 tells whether the X5 view came up; it is only logged here.
                AppRoot.log("TbsX5：onViewInitFinished...结果:" + isX5);
            }
        });

    }

}
