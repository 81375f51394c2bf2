/*
 * Assigns the five non-constructor fields of an existing DeviceDetailPresenterVps. injectMembers
 * pulls one value from each held provider and passes it to a static setter.
 * DeviceDetailPresenterVpsFactory calls the same setters directly after construction. The setters
 * write the presenter's rxErrorHandler, application, imageLoader, appManager and pagePojo fields
 * from this class, so those fields must remain accessible within the package.
 */
package com.project.bmp_vesselpressure.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_vesselpressure.pagePojo.DeviceDetailPagePojoVps;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceDetailPresenterVpsMembersInjector implements MembersInjector<DeviceDetailPresenterVps> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<DeviceDetailPagePojoVps> pagePojoProvider;

  public DeviceDetailPresenterVpsMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<DeviceDetailPagePojoVps> pagePojoProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public void injectMembers(DeviceDetailPresenterVps instance) {
    // Each provider is read exactly once per call, in this fixed order; a provider that throws
    // leaves the fields after it unassigned.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectPagePojo(instance, pagePojoProvider.get());
  }

  public static void injectErrorHandler(DeviceDetailPresenterVps instance,
      RxErrorHandler handler) {
    // The target field is rxErrorHandler, without the m prefix used by the other presenters'
    // setters.
    instance.rxErrorHandler = handler;
  }

  public static void injectApplication(DeviceDetailPresenterVps instance,
      Application appLication) {
    instance.application = appLication;
  }

  public static void injectImageLoader(DeviceDetailPresenterVps instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(DeviceDetailPresenterVps instance, AppManager appManager) {
    // Plain assignment with no checks; a null AppManager is stored as null.
    instance.appManager = appManager;
  }

  public static void injectPagePojo(DeviceDetailPresenterVps instance,
      DeviceDetailPagePojoVps pagePojo) {
    // Stores the page object by reference, so the presenter and whoever supplied it share one
    // instance.
    instance.pagePojo = pagePojo;
  }
}
