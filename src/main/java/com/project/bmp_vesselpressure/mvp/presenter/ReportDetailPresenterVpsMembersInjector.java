/*
 * Assigns the five non-constructor fields of an existing ReportDetailPresenterVps. injectMembers
 * reads one value from each held provider and passes it to a static setter.
 * ReportDetailPresenterVpsFactory calls the same setters right after construction. The setters
 * write the presenter's mErrorHandler, mApplication, mImageLoader, mAppManager and reportFile
 * fields from this class, so those fields must stay package-visible.
 */
package com.project.bmp_vesselpressure.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReportDetailPresenterVpsMembersInjector implements MembersInjector<ReportDetailPresenterVps> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<LaFilePojo> filePojoProvider;

  public ReportDetailPresenterVpsMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<LaFilePojo> filePojoProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.filePojoProvider = filePojoProvider;
  }

  @Override
  public void injectMembers(ReportDetailPresenterVps instance) {
    // Providers are read in this fixed order, each once per call; if one throws, the fields after
    // it stay unassigned.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectFilePojo(instance, filePojoProvider.get());
  }

  public static void injectErrorHandler(ReportDetailPresenterVps instance,
      RxErrorHandler handler) {
    // Stores the handler as given, null included.
    instance.mErrorHandler = handler;
  }

  public static void injectApplication(ReportDetailPresenterVps instance,
      Application appLication) {
    instance.mApplication = appLication;
  }

  public static void injectImageLoader(ReportDetailPresenterVps instance,
      ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(ReportDetailPresenterVps instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectFilePojo(ReportDetailPresenterVps instance, LaFilePojo filePojo) {
    // The file object lands in reportFile by reference, not as a copy.
    instance.reportFile = filePojo;
  }
}
