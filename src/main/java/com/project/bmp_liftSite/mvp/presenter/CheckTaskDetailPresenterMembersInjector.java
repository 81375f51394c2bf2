/*
 * Static setters that let dependency-injection code assign each injected field of a
 * CheckTaskDetailPresenterLfs directly, one field per method.
 */
package com.project.bmp_liftSite.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_liftSite.pagePojo.CheckTaskDetailPagePojoLfs;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Calling injectMembers alone leaves every field of the instance as it was; dependencies arrive
 * only when a caller invokes the static setters one by one.
 */
public final class CheckTaskDetailPresenterMembersInjector implements MembersInjector<CheckTaskDetailPresenterLfs> {

    // fields are set through the static inject methods below
    @Override
    public void injectMembers(CheckTaskDetailPresenterLfs instance) {
    }

    public static void injectAppManager(CheckTaskDetailPresenterLfs instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(CheckTaskDetailPresenterLfs instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(CheckTaskDetailPresenterLfs instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectImageLoader(CheckTaskDetailPresenterLfs instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * The value passed as filePojo is stored in the presenter's pagePojo field, typed
     * CheckTaskDetailPagePojoLfs.
     */
    public static void injectFilePojo(CheckTaskDetailPresenterLfs instance, CheckTaskDetailPagePojoLfs filePojo) {
        instance.pagePojo = filePojo;
    }
}
