/*
 * Populates five fields of an existing FacePresenter. injectMembers pulls one value from each
 * provider and routes it through a public static setter. The setters can also be called on their
 * own, so a caller that built the presenter itself can assign single fields without holding any
 * providers.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.pojo.pagePojo.FacePagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FacePresenterMembersInjector implements MembersInjector<FacePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;
  private final Provider<FacePagePojo> pagePojoProvider;

  public FacePresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<FacePagePojo> pagePojoProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public void injectMembers(FacePresenter instance) {
    // Fields are assigned in this order: error handler, application, image loader, app manager,
    // then page object. An exception from any provider stops the rest.
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
    setPagePojo(instance, pagePojoProvider.get());
  }

    /**
     * The value goes into rxErrorHandler, not errorHandler as in ApplyFormDetailPresenterSsc, so
     * the field name is specific to FacePresenter.
     */
    public static void setErrorHandler(FacePresenter instance, RxErrorHandler errorHandler) {
        instance.rxErrorHandler = errorHandler;
    }

    public static void setApplication(FacePresenter instance, Application application) {
        instance.application = application;
    }

    public static void setImageLoader(FacePresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(FacePresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * Stores the page object in facePagePojo, which must be reachable from this package because it
     * is written directly.
     */
    public static void setPagePojo(FacePresenter instance, FacePagePojo pagePojo) {
        instance.facePagePojo = pagePojo;
    }
}
