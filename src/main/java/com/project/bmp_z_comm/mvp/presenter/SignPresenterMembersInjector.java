/*
 * Fills five fields of an existing SignPresenter. injectMembers reads one value from each stored
 * provider and passes it to a static setter. SignPresenterFactory calls these setters directly
 * after constructing a presenter, so both paths write the same fields in the same order.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.pojo.pagePojo.SignPagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SignPresenterMembersInjector implements MembersInjector<SignPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;
  private final Provider<SignPagePojo> pagePojoProvider;

  public SignPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<SignPagePojo> pagePojoProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public void injectMembers(SignPresenter instance) {
    // The order is error handler, application, image loader, app manager, then page object. An
    // exception from a provider stops the remaining assignments.
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
    setPagePojo(instance, pagePojoProvider.get());
  }

    /**
     * Writes errorHandler, not rxErrorHandler as in FacePresenter, and the field must be
     * accessible from this package.
     */
    public static void setErrorHandler(SignPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void setApplication(SignPresenter instance, Application application) {
        instance.application = application;
    }

    public static void setImageLoader(SignPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(SignPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void setPagePojo(SignPresenter instance, SignPagePojo pagePojo) {
        // The pagePojo parameter goes into signPagePojo, so renaming that presenter field means
        // changing this line.
        instance.signPagePojo = pagePojo;
    }
}
