/*
 * Sets five fields on an existing DeviceManageListPresenter: injectMembers reads each provider
 * once and passes the value to the matching public static setter, and
 * DeviceManageListPresenterFactory calls the same setters after construction. Unlike the other
 * presenters here, the error handler is written to a field named rxErrorHandler, and the device
 * list goes to deviceList. Each setter assigns a presenter field directly, so those fields must
 * stay reachable from this package.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.db.entity.device.base.LaDeviceBase;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceManageListPresenterMembersInjector
    implements MembersInjector<DeviceManageListPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;
  private final Provider<List<LaDeviceBase>> deviceListProvider;

  public DeviceManageListPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<List<LaDeviceBase>> deviceListProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.deviceListProvider = deviceListProvider;
  }

  @Override
  public void injectMembers(DeviceManageListPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectDeviceList(instance, deviceListProvider.get());
  }

  public static void injectRxErrorHandler(DeviceManageListPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(DeviceManageListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(DeviceManageListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(DeviceManageListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Keeps the given list reference, not a copy; an empty or null list is stored unchanged.
   */
  public static void injectDeviceList(DeviceManageListPresenter instance,
      List<LaDeviceBase> deviceList) {
    instance.deviceList = deviceList;
  }
}
