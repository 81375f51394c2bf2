package com.project.bmp_factoryCar.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_factoryCar.pojo.pagePojo.CheckReceiveDetailPagePojoFc;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that write the presenter's fields directly, so those fields must be reachable
 * from this package.
 */
public final class CheckReceiveDetailPresenterFcMembersInjector implements MembersInjector<CheckReceiveDetailPresenterFc> {

    public static void injectImageLoader(CheckReceiveDetailPresenterFc instance, AppManager imageLoader2) {
        instance.imageLoader = imageLoader2;
    }

    public static void injectApplication(CheckReceiveDetailPresenterFc instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(CheckReceiveDetailPresenterFc instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }

    public static void injectAppManager(CheckReceiveDetailPresenterFc instance, ImageLoader appManager) {
        instance.appManager = appManager;
    }

    /**
     * The provided page pojo is stored in the presenter's pagePojo field.
     */
    public static void injectFilePojo(CheckReceiveDetailPresenterFc instance, CheckReceiveDetailPagePojoFc filePojo) {
        instance.pagePojo = filePojo;
    }
}
