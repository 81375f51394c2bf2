/*
 * Application base class that keeps a static reference to itself and performs app-wide setup.
 * Loading the class installs the default SmartRefreshLayout header and footer factories. onCreate
 * then initializes logging once, registers lifecycle callbacks that add and remove every activity
 * in BL_AppExitUtil, installs a global RxJava error handler, initializes BL_DialogUtil, and
 * configures and starts the Tencent X5 web engine through QbSdk.
 */
package com.project.zz_baselibrary.common.extend;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.jess.arms.base.BaseApplication;
import com.project.zz_baselibrary.common.util.BL_AppExitUtil;
import com.project.zz_baselibrary.common.util.BL_DialogUtil;
import com.project.zz_baselibrary.util.LbLogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * applicitaion 父类
 * <p>
 */
public class BL_Application extends BaseApplication {
    /**
     * Set at the start of onCreate; getApplication returns null before that.
     */
    private static Application application;
    public static Object handlerThread;


    /**
     * 获取 Application 实例
     */
    public static final Application getApplication(){
        return BL_Application.application;
    }


    /**
     * 设置全局 刷新头尾 样式 格式
     */
    static {
        // Runs once per class load. Each refresh layout gets a new header that shows its last
        // update time in yyyy-MM-dd HH:mm:ss, starting at its creation time.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            ClassicsHeader header = new ClassicsHeader(context);
            header.setTimeFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

            header.setLastUpdateTime(new Date());
            return header;
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            ClassicsFooter footer = new ClassicsFooter(context);
            footer.setDrawableSize(20);

            return footer;
        });
    }


    @Override
    public void onCreate() {
        // Stored before super.onCreate, so the static getter already works during base
        // initialization and in the setup steps below.
        BL_Application.application = this;
        super.onCreate();

        // The isInit flag keeps logging from being initialized twice.
        if(!LbLogUtil.isInit){
            LbLogUtil.init();
        }

        //全局关闭app
        this.initActivityLifecycleCallbacks();
        //初始化 rxjava 错误处理
        this.initRxJavaErrHandler();
        //初始化 弹框工具
        BL_DialogUtil.init(BL_Application.getApplication().getApplicationContext(), false);

        //初始化 腾讯x5 数据
        HashMap<String, Object> map = new HashMap();
        // Settings map handed to QbSdk.initTbsSettings before the X5 environment is initialized.
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        //x5内核下载监听
        QbSdk.setDownloadWithoutWifi(true);
        // X5 core downloads are allowed without Wi-Fi, and this listener only logs download and
        // install progress under the sample_app tag.
        TbsListener tbsListener = new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                Log.v("sample_app", "onDownloadFinish -->下载X5内核完成：" + i);
            }



            @Override
            public void onInstallFinish(int i) {
                Log.v("sample_app", "onInstallFinish -->安装X5内核进度：" + i);
            }

            @Override
            public void onDownloadProgress(int i) {
                Log.v("sample_app", "onDownloadProgress -->下载X5内核进度：" + i);
            }
        };
        QbSdk.setTbsListener(tbsListener);

        //x5内核初始化接口
        QbSdk.initX5Environment(this, null);
    }


    /**
     * 关闭app activity 的回调
     */
    private void initActivityLifecycleCallbacks() {
        // Returns without registering when the static reference is unset, which onCreate prevents
        // by setting it first.
        if (BL_Application.getApplication() == null) return;

        BL_Application.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                // Each created activity is added to BL_AppExitUtil and removed again when it is
                // destroyed, so the tracked activities follow creation and destruction.
                BL_AppExitUtil.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                BL_AppExitUtil.getInstance().delActivity(activity);
            }
        });

    }


    /**
     * 配置 rxjava 错误捕捉器
     * 统一处理 全局异常处理
     */
    private void initRxJavaErrHandler() {

        // UndeliverableException, IOException and InterruptedException are swallowed.
        // NullPointerException, IllegalArgumentException and IllegalStateException go to the
        // current thread's uncaught exception handler. Any other throwable is dropped.
        RxJavaPlugins.setErrorHandler(throwable -> {
            if (throwable instanceof UndeliverableException) {
                throwable = throwable.getCause();
                return;
            }

            if (throwable instanceof IOException) {
                return;
            }

            if (throwable instanceof InterruptedException) {
                return;
            }
            if ((throwable instanceof NullPointerException)
                    || (throwable instanceof IllegalArgumentException)) {
                Thread.currentThread().getUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), throwable);
                return;
            }
            if (throwable instanceof IllegalStateException) {
                Thread.currentThread().getUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), throwable);
                return;
            }
        });

    }
}
