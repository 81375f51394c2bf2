package com.project.bmp_factoryCar.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;
import com.project.bmp_factoryCar.pojo.pagePojo.CheckReceiveDetailPagePojoFc;

import dagger.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that write the presenter's fields directly, so those fields must be reachable
 * from this package.
 */
public final class CheckReceiveDetailPresenterFcMembersInjector implements b_2<CheckReceiveDetailPresenterFc> {

    public static void injectImageLoader(CheckReceiveDetailPresenterFc instance, d_2 imageLoader2) {
        instance.imageLoader = imageLoader2;
    }

    public static void injectApplication(CheckReceiveDetailPresenterFc instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(CheckReceiveDetailPresenterFc instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }

    public static void injectAppManager(CheckReceiveDetailPresenterFc instance, c_2 appManager) {
        instance.appManager = appManager;
    }

    /**
     * The provided page pojo is stored in the presenter's pagePojo field.
     */
    public static void injectFilePojo(CheckReceiveDetailPresenterFc instance, CheckReceiveDetailPagePojoFc filePojo) {
        instance.pagePojo = filePojo;
    }
}
