/*
 * Assigns five dependencies onto an ApplyFormDetailPresenterSsc that already exists. injectMembers
 * reads each stored provider once and passes the value to a static setter.
 * ApplyFormDetailPresenterSscFactory calls the same setters directly after it creates a presenter,
 * so both paths write identical fields.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.pojo.pagePojo.ApplyFormDetailPagePojoSsc;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyFormDetailPresenterSscMembersInjector implements MembersInjector<ApplyFormDetailPresenterSsc> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;
  private final Provider<ApplyFormDetailPagePojoSsc> pagePojoProvider;

  public ApplyFormDetailPresenterSscMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<ApplyFormDetailPagePojoSsc> pagePojoProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public void injectMembers(ApplyFormDetailPresenterSsc instance) {
    // The order is fixed: error handler, application, image loader, app manager, then page object.
    // A provider that throws stops the sequence and leaves the later fields unchanged.
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
    setPagePojo(instance, pagePojoProvider.get());
  }

    /**
     * This setter writes the field directly, so errorHandler must stay accessible from this
     * package; making it private would break this class at compile time.
     */
    public static void setErrorHandler(ApplyFormDetailPresenterSsc instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void setApplication(ApplyFormDetailPresenterSsc instance, Application application) {
        instance.application = application;
    }

    public static void setImageLoader(ApplyFormDetailPresenterSsc instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(ApplyFormDetailPresenterSsc instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * The parameter is named pagePojo but the target field is detailPagePojo, so renaming that
     * presenter field means changing this line.
     */
    public static void setPagePojo(ApplyFormDetailPresenterSsc instance, ApplyFormDetailPagePojoSsc pagePojo) {
        instance.detailPagePojo = pagePojo;
    }
}
