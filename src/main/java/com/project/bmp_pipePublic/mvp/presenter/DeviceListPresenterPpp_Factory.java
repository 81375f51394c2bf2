/*
 * Builds DeviceListPresenterPpp objects. The constructor receives a DeviceListModel2 and a
 * ReportListView, and then the static setters of DeviceListPresenterPpp_MembersInjector fill the
 * error handler, application, image loader, app manager and device list. Providers are stored when
 * the factory is created and are queried only inside get(), so each call yields a new presenter
 * with freshly requested values.
 */
package com.project.bmp_pipePublic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_pipePublic.mvp.contract.DeviceListModel2;
import com.project.bmp_pipePublic.mvp.contract.ReportListView;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceListPresenterPpp_Factory implements Factory<DeviceListPresenterPpp> {
  private final Provider<DeviceListModel2> modelProvider;

  private final Provider<ReportListView> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the List of AL_DeviceGyogdPojo whose reference ends up in the presenter's deviceList
   * field.
   */
  private final Provider<List<AL_DeviceGyogdPojo>> deviceListProvider;

  public DeviceListPresenterPpp_Factory(
      Provider<DeviceListModel2> modelProvider,
      Provider<ReportListView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<AL_DeviceGyogdPojo>> deviceListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.deviceListProvider = deviceListProvider;
  }

  @Override
  public DeviceListPresenterPpp get() {
    // The view argument is typed ReportListView, so whatever binds this factory must supply that
    // type for the view.
    DeviceListPresenterPpp instance = new DeviceListPresenterPpp(modelProvider.get(), rootViewProvider.get());
    DeviceListPresenterPpp_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    DeviceListPresenterPpp_MembersInjector.injectApplication(instance, applicationProvider.get());
    DeviceListPresenterPpp_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    DeviceListPresenterPpp_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The device list is assigned last, so the presenter has no deviceList value before this line.
    DeviceListPresenterPpp_MembersInjector.injectDeviceList(instance, deviceListProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor, with the same argument order.
   */
  public static DeviceListPresenterPpp_Factory create(
      Provider<DeviceListModel2> modelProvider,
      Provider<ReportListView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<AL_DeviceGyogdPojo>> deviceListProvider) {
    return new DeviceListPresenterPpp_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, deviceListProvider);
  }
}
