/*
 * Assigns four dependencies onto an existing FileViewMulPresenter. injectMembers reads each
 * provider once and delegates to a static setter. FileViewMulPresenterFactory calls those same
 * setters directly after construction, so both paths write identical fields.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FileViewMulPresenterMembersInjector implements MembersInjector<FileViewMulPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public FileViewMulPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public void injectMembers(FileViewMulPresenter instance) {
    // The order is error handler, application, image loader, then app manager. A provider
    // exception leaves the later fields untouched.
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

    /**
     * The target field is rxErrorHandler, and it must be visible from this package because it is
     * written directly.
     */
    public static void setErrorHandler(FileViewMulPresenter instance, RxErrorHandler errorHandler) {
        instance.rxErrorHandler = errorHandler;
    }

    public static void setApplication(FileViewMulPresenter instance, Application application) {
        instance.application = application;
    }

    public static void setImageLoader(FileViewMulPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * This is the last assignment for this presenter; there is no page-object setter.
     */
    public static void setAppManager(FileViewMulPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
