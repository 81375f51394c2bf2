/*
 * Fills five fields of DeviceListPresenterPpp after it has been constructed. injectMembers pulls
 * one value from each provider and passes it to the matching static setter.
 * DeviceListPresenterPpp_Factory calls these setters directly after construction. Each setter is a
 * bare field assignment, so it overwrites any earlier value.
 */
package com.project.bmp_pipePublic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceListPresenterPpp_MembersInjector implements MembersInjector<DeviceListPresenterPpp> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<List<AL_DeviceGyogdPojo>> deviceListProvider;

  public DeviceListPresenterPpp_MembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<AL_DeviceGyogdPojo>> deviceListProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.deviceListProvider = deviceListProvider;
  }

  @Override
  public void injectMembers(DeviceListPresenterPpp instance) {
    // Order is error handler, application, image loader, app manager, then device list; the
    // constructor-supplied model and view are not touched.
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectDeviceList(instance, deviceListProvider.get());
  }

  /**
   * The AppManager goes into the presenter field named cache; this presenter has no appManager
   * field written here.
   */
  public static void injectAppManager(DeviceListPresenterPpp instance, AppManager appManager) {
    instance.cache = appManager;
  }

  public static void injectApplication(DeviceListPresenterPpp instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(DeviceListPresenterPpp instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(DeviceListPresenterPpp instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Assigns the list reference itself. The presenter and the provider's other holders therefore
   * see the same list object, and changes made through one are visible through the others.
   */
  public static void injectDeviceList(DeviceListPresenterPpp instance,
      List<AL_DeviceGyogdPojo> deviceList) {
    instance.deviceList = deviceList;
  }
}
