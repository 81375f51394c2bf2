/*
 * Fills the five field-injected dependencies of a CheckReceiveDetailPresenterFc that has already
 * been constructed. injectMembers reads each provider once and hands the value to a static setter.
 * The presenter's factory calls the same setters directly, so both paths write the same fields.
 * The setters assign the presenter's fields directly, so those fields must be visible from this
 * package.
 */
package com.project.bmp_factoryCar.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_factoryCar.pojo.pagePojo.CheckReceiveDetailPagePojoFc;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckReceiveDetailPresenterFcMembersInjector implements MembersInjector<CheckReceiveDetailPresenterFc> {
    /**
     * One provider per injected field. The model and view are absent because the presenter
     * receives them through its constructor.
     */
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;
    private final Provider<CheckReceiveDetailPagePojoFc> pagePojoProvider;

    public CheckReceiveDetailPresenterFcMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<CheckReceiveDetailPagePojoFc> pagePojoProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.pagePojoProvider = pagePojoProvider;
    }

    @Override
    public void injectMembers(CheckReceiveDetailPresenterFc instance) {
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
        injectPagePojo(instance, pagePojoProvider.get());
    }

    /**
     * Plain assignment with no null check, so a null argument is stored as is.
     */
    public static void injectImageLoader(CheckReceiveDetailPresenterFc instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectApplication(CheckReceiveDetailPresenterFc instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(CheckReceiveDetailPresenterFc instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectAppManager(CheckReceiveDetailPresenterFc instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * Sets the page data object that the presenter works with. As with the other setters, the
     * previous value is simply replaced.
     */
    public static void injectPagePojo(CheckReceiveDetailPresenterFc instance, CheckReceiveDetailPagePojoFc pagePojo) {
        instance.pagePojo = pagePojo;
    }
}
