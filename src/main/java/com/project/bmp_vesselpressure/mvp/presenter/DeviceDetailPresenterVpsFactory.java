/*
 * Builds a fully wired DeviceDetailPresenterVps for dagger. get() first constructs the presenter
 * from the repository and view providers, then assigns the error handler, application, image
 * loader, app manager and page object through the static setters of
 * DeviceDetailPresenterVpsMembersInjector. The presenter is returned only after all five fields
 * are set. Every call reads all seven providers again and builds a new presenter; sharing of the
 * supplied objects depends on the providers themselves.
 */
package com.project.bmp_vesselpressure.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_vesselpressure.mvp.view.DeviceDetailView;
import com.project.bmp_vesselpressure.mvp.view.DeviceRepository;
import com.project.bmp_vesselpressure.pagePojo.DeviceDetailPagePojoVps;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceDetailPresenterVpsFactory implements Factory<DeviceDetailPresenterVps> {
  /**
   * Typed as DeviceRepository and passed as the presenter's first constructor argument.
   */
  private final Provider<DeviceRepository> modelProvider;

  private final Provider<DeviceDetailView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the DeviceDetailPagePojoVps that injectPagePojo stores in the presenter's pagePojo
   * field.
   */
  private final Provider<DeviceDetailPagePojoVps> pagePojoProvider;

  public DeviceDetailPresenterVpsFactory(
      Provider<DeviceRepository> modelProvider,
      Provider<DeviceDetailView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DeviceDetailPagePojoVps> pagePojoProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public DeviceDetailPresenterVps get() {
    // Constructor arguments come first, so the presenter's constructor runs before any of the
    // fields below are set.
    DeviceDetailPresenterVps instance = new DeviceDetailPresenterVps(modelProvider.get(), viewProvider.get());
    // These setter calls match DeviceDetailPresenterVpsMembersInjector.injectMembers step for
    // step, so presenters built either way end with the same fields.
    DeviceDetailPresenterVpsMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    DeviceDetailPresenterVpsMembersInjector.injectApplication(instance, applicationProvider.get());
    DeviceDetailPresenterVpsMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    DeviceDetailPresenterVpsMembersInjector.injectAppManager(instance, appManagerProvider.get());
    DeviceDetailPresenterVpsMembersInjector.injectPagePojo(instance, pagePojoProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor with the same argument order; nothing is validated until
   * get() reads the providers.
   */
  public static DeviceDetailPresenterVpsFactory create(
      Provider<DeviceRepository> modelProvider,
      Provider<DeviceDetailView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DeviceDetailPagePojoVps> pagePojoProvider) {
    return new DeviceDetailPresenterVpsFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        pagePojoProvider);
  }
}
