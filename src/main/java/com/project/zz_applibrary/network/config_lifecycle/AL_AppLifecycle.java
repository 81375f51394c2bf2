/*
 * Implements the AppLifecycles hooks with empty bodies, so attaching the base context, creating
 * the application and terminating it all pass through with no added network setup.
 */
package com.project.zz_applibrary.network.config_lifecycle;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;

/**
 * 网络库基本配置, {@link AppLifecycles} 的空实现
 */
public class AL_AppLifecycle implements AppLifecycles {

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application application) {

    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
