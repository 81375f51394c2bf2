/*
 * Builds a DeviceManageListPresenter on each get(): model and view go through the constructor,
 * then the error handler, application, image loader, app manager and device list go through the
 * static setters of DeviceManageListPresenterMembersInjector. The device list arrives as a
 * List<LaDeviceBase> from its own provider and is stored as the presenter's deviceList reference.
 * In this class the field appManagerProvider has type Provider<ImageLoader> and
 * imageLoaderProvider has type Provider<AppManager>, so the types, not the names, show which value
 * each carries.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.contract.DeviceListModel2;
import com.project.bmp_z_comm.contract.SubmitStateView;
import com.project.zz_applibrary.db.entity.device.base.LaDeviceBase;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceManageListPresenterFactory implements Factory<DeviceManageListPresenter> {
  private final Provider<DeviceListModel2> modelProvider;

  private final Provider<SubmitStateView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the ImageLoader; get() passes its value to injectImageLoader.
   */
  private final Provider<ImageLoader> appManagerProvider;

  /**
   * Supplies the AppManager; get() passes its value to injectAppManager.
   */
  private final Provider<AppManager> imageLoaderProvider;

  private final Provider<List<LaDeviceBase>> deviceListProvider;

  /**
   * The fifth parameter is the ImageLoader provider and the sixth the AppManager provider,
   * matching the field types above, and callers must pass them in that order.
   */
  public DeviceManageListPresenterFactory(
      Provider<DeviceListModel2> modelProvider,
      Provider<SubmitStateView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> appManagerProvider,
      Provider<AppManager> imageLoaderProvider,
      Provider<List<LaDeviceBase>> deviceListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.deviceListProvider = deviceListProvider;
  }

  @Override
  public DeviceManageListPresenter get() {
    DeviceManageListPresenter instance =
        new DeviceManageListPresenter(modelProvider.get(), viewProvider.get());
    DeviceManageListPresenterMembersInjector.injectRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    DeviceManageListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    // Each value must match the parameter type of the injector method it is passed to: ImageLoader for
    // injectImageLoader, AppManager for injectAppManager.
    DeviceManageListPresenterMembersInjector.injectImageLoader(instance, appManagerProvider.get());
    DeviceManageListPresenterMembersInjector.injectAppManager(instance, imageLoaderProvider.get());
    // The presenter ends up holding the very list object the provider returned, not a copy.
    DeviceManageListPresenterMembersInjector.injectDeviceList(instance, deviceListProvider.get());
    return instance;
  }

  /**
   * Passes its arguments straight to the constructor in the same order, including the
   * ImageLoader-then-AppManager pair.
   */
  public static DeviceManageListPresenterFactory create(
      Provider<DeviceListModel2> modelProvider,
      Provider<SubmitStateView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> appManagerProvider,
      Provider<AppManager> imageLoaderProvider,
      Provider<List<LaDeviceBase>> deviceListProvider) {
    return new DeviceManageListPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        appManagerProvider,
        imageLoaderProvider,
        deviceListProvider);
  }
}
