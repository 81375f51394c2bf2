/*
 * Fills the non-constructor dependencies of CheckReportReviseDetailPresenter under Dagger's
 * MembersInjector contract. The instance holds five providers. injectMembers pulls one value from
 * each provider and routes it through a public static setter.
 * CheckReportReviseDetailPresenterFactory calls those same static setters after it constructs the
 * presenter, so both paths write the same fields. Each setter assigns a package-visible field
 * directly, so this class must stay in the presenter's package.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckReportReviseDetailMembersInjector implements MembersInjector<CheckReportReviseDetailPresenter> {
  private final Provider<LaFilePojo> filePojoProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public CheckReportReviseDetailMembersInjector(Provider<LaFilePojo> filePojoProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.filePojoProvider = filePojoProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(CheckReportReviseDetailPresenter instance) {
    // Each provider is asked for its value at injection time, not when the injector was built.
    // filePojo is set first here, while the factory sets it last; the setters only assign, so the
    // order has no effect.
    injectFilePojo(instance, filePojoProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectFilePojo(CheckReportReviseDetailPresenter instance, LaFilePojo filePojo) {
    instance.filePojo = filePojo;
  }

  public static void injectAppManager(CheckReportReviseDetailPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(CheckReportReviseDetailPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(CheckReportReviseDetailPresenter instance,
      RxErrorHandler errorHandler) {
    // The parameter is named errorHandler, but the presenter field it fills is rxErrorHandler. If
    // that field is renamed on the presenter, this line must be changed to match.
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectImageLoader(CheckReportReviseDetailPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
