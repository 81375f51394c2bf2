/*
 * Writes five fields of an existing MytoolnumPresenter, one static setter each. injectMembers
 * reads every Provider once per call. MytoolnumPresenterFactory calls the same setters after
 * construction, so either route fills the same fields.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.pojo.ToolNumPagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MytoolnumPresenterMembersInjector implements MembersInjector<MytoolnumPresenter> {
  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Source for the toolNumPagePojo field.
   */
  private final Provider<ToolNumPagePojo> pageProvider;

  public MytoolnumPresenterMembersInjector(Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<ImageLoader> imageLoaderProvider, Provider<ToolNumPagePojo> pageProvider) {
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.pageProvider = pageProvider;
  }

  @Override
  public void injectMembers(MytoolnumPresenter instance) {
    // Each line targets its own field. Only a throwing Provider makes the order visible, by
    // leaving the earlier fields set.
    injectAppManager(instance, appManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPage(instance, pageProvider.get());
  }

  public static void injectAppManager(MytoolnumPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(MytoolnumPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(MytoolnumPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectImageLoader(MytoolnumPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The setter is named injectPage, but the field is toolNumPagePojo.
   */
  public static void injectPage(MytoolnumPresenter instance, ToolNumPagePojo page) {
    instance.toolNumPagePojo = page;
  }
}
