/*
 * Hands the network settings to the MVPArms framework through its ConfigModule callbacks: the base
 * URL, the OkHttp interceptor chain, an extra Retrofit converter, a global handler for failed
 * requests, and app and fragment lifecycle callbacks. The framework calls applyOptions while it
 * builds its global configuration and calls the inject methods to collect lifecycle callbacks into
 * the lists it passes in. Failed requests are logged, turned into a readable message by
 * BL_NetErrorMsg, and shown as a toast on the main thread.
 */
package com.project.zz_applibrary.network;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.utils.ArmsUtils;
import com.project.zz_applibrary.common.LaConfig;
import com.project.zz_applibrary.network.config_converter.AL_ObjectConverterFactory;
import com.project.zz_applibrary.network.config_interceptor.AL_DynamicTimeoutInterceptor;
import com.project.zz_applibrary.network.config_interceptor.AL_ErrorMsgInterceptor;
import com.project.zz_applibrary.network.config_interceptor.AL_NetHeaderInterceptor;
import com.project.zz_applibrary.network.config_interceptor.AL_NetTokenInterceptor;
import com.project.zz_applibrary.network.config_interceptor.AL_ProgressInterceptor;
import com.project.zz_applibrary.network.config_interceptor.AL_ReadTimeoutHandlerInterceptor;
import com.project.zz_applibrary.network.config_interceptor.AL_ServerUrlInterceptor;
import com.project.zz_applibrary.network.config_interceptor.AL_TimePrintInterceptor;
import com.project.zz_applibrary.network.config_lifecycle.AL_AppLifecycle;
import com.project.zz_applibrary.network.config_lifecycle.AL_FragmentLifecycle;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.util.LbLogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * 网络库全局配置 (MVPArms 的 ConfigModule), 在清单中注册:
 * &lt;meta-data android:name="com.project.zz_applibrary.network.AL_GlobalConfiguration" android:value="ConfigModule"/&gt;
 * <p>
 * 服务地址、拦截器、转换器、请求错误处理以及生命周期回调都在这里交给框架。
 */
public final class AL_GlobalConfiguration implements ConfigModule {

    /**
     * Every interceptor instance created here is shared by all requests that go through the
     * resulting client. Only the token interceptor receives the context. The server URL
     * interceptor goes in through okhttpConfiguration rather than addInterceptor.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {
        // 拦截器按添加顺序由外到内: 公共 Header 最先加上, 里层的拦截器(如超时处理读取 UUID)都能看到
        builder.baseurl(LaConfig.getBaseUrl())
                .addInterceptor(new AL_NetHeaderInterceptor())
                .addInterceptor(new AL_NetTokenInterceptor(context))
                .addInterceptor(new AL_ErrorMsgInterceptor())
                .addInterceptor(new AL_ProgressInterceptor())
                .addInterceptor(new AL_DynamicTimeoutInterceptor())
                .addInterceptor(new AL_ReadTimeoutHandlerInterceptor())
                .addInterceptor(new AL_TimePrintInterceptor())
                // 服务地址设置(系统属性 app.server.url)在最里层, 外层拦截器看到的仍是应用自身的地址
                .okhttpConfiguration((appContext, okhttpBuilder) -> okhttpBuilder.addInterceptor(new AL_ServerUrlInterceptor()))
                // 先于框架的 Gson 转换器, 处理不带泛型的 AL_NormalPojoResult
                .retrofitConfiguration((appContext, retrofitBuilder) -> retrofitBuilder.addConverterFactory(
                        AL_ObjectConverterFactory.create(ArmsUtils.obtainAppComponentFromContext(appContext).gson())))
                .responseErrorListener((errorContext, t) -> {
                    LbLogUtil.e("网络请求失败...", t);
                    // The message is computed on the thread that reports the error and captured by
                    // the lambda below.
                    String msg = BL_NetErrorMsg.convertStatusCode(errorContext, t);
                    // scheduleDirect posts the toast to the Android main thread, so the toast can
                    // be shown even when the error is reported from a background scheduler.
                    AndroidSchedulers.mainThread().scheduleDirect(() -> AL_DialogUtil.showToast(msg));
                });
    }

    @Override
    public void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> lifecycles) {
        // Adds one app-level callback object to the list the framework collects.
        lifecycles.add(new AL_AppLifecycle());
    }

    /**
     * Adds no activity callbacks, so the list passed in is left unchanged.
     */
    @Override
    public void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        // Adds one fragment lifecycle callback object to the list the framework collects.
        lifecycles.add(new AL_FragmentLifecycle());
    }
}
