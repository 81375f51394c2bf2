/*
 * Builds DeviceListPresenter objects from a DeviceListModel2, a PunchBaseView and five further
 * dependencies, the last being a List of AL_DeviceBasePojo. The factory keeps the seven Dagger
 * providers and resolves them only inside get(). That method constructs the presenter and then
 * fills its remaining fields through DeviceListPresenterMembersInjector.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.DeviceListModel2;
import com.project.bmp_business.contract.PunchBaseView;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceListPresenterFactory implements Factory<DeviceListPresenter> {
  private final Provider<DeviceListModel2> model;
  private final Provider<PunchBaseView> view;
  private final Provider<RxErrorHandler> rxErrorHandler;
  private final Provider<Application> application;
  private final Provider<ImageLoader> imageLoader;
  private final Provider<AppManager> appManager;
  /**
   * The device list arrives through its own provider, so it is fetched from that provider again at
   * each get().
   */
  private final Provider<List<AL_DeviceBasePojo>> deviceList;

  /**
   * Holds the providers exactly as given; none is called or checked until get().
   */
  public DeviceListPresenterFactory(
      Provider<DeviceListModel2> model,
      Provider<PunchBaseView> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<List<AL_DeviceBasePojo>> deviceList) {
    this.model = model;
    this.view = view;
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
    this.deviceList = deviceList;
  }

  /**
   * Static alternative to the constructor with the same arguments in the same order.
   */
  public static DeviceListPresenterFactory create(
      Provider<DeviceListModel2> model,
      Provider<PunchBaseView> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<List<AL_DeviceBasePojo>> deviceList) {
    return new DeviceListPresenterFactory(
        model, view, rxErrorHandler, application, imageLoader, appManager, deviceList);
  }

  @Override
  public DeviceListPresenter get() {
    // Construction precedes the setters because they write into this instance, so the presenter
    // constructor cannot see the device list yet.
    DeviceListPresenter instance = new DeviceListPresenter(model.get(), view.get());
    DeviceListPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandler.get());
    DeviceListPresenterMembersInjector.injectApplication(instance, application.get());
    DeviceListPresenterMembersInjector.injectImageLoader(instance, imageLoader.get());
    DeviceListPresenterMembersInjector.injectAppManager(instance, appManager.get());
    // The List is passed on as the provider returns it, without copying.
    DeviceListPresenterMembersInjector.injectDeviceList(instance, deviceList.get());
    return instance;
  }
}
