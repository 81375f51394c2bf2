/*
 * Builds a DeviceDetailPresenterLfn for Dagger. get() constructs the presenter from the model and
 * view providers, then passes the error handler, application, image loader, app manager and page
 * object through the static setters of DeviceDetailPresenterLfnMembersInjector. Every provider is
 * queried again on each get(), so sharing of these objects between presenters follows the
 * providers' scoping. create() is a static wrapper around the constructor.
 */
package com.project.bmp_liftNormal.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_liftNormal.contract.DeviceDetailModel;
import com.project.bmp_liftNormal.contract.DeviceDetailView;
import com.project.bmp_liftNormal.pojo.pagePojo.DeviceDetailPagePojoLfn;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceDetailPresenterLfnFactory implements Factory<DeviceDetailPresenterLfn> {
  /**
   * Providers are held rather than resolved values, so nothing is fetched until get() runs. Model
   * and view go to the constructor; the other five go to the setters.
   */
  private final Provider<DeviceDetailModel> modelProvider;

  private final Provider<DeviceDetailView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<DeviceDetailPagePojoLfn> pagePojoProvider;

  public DeviceDetailPresenterLfnFactory(
      Provider<DeviceDetailModel> modelProvider,
      Provider<DeviceDetailView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DeviceDetailPagePojoLfn> pagePojoProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public DeviceDetailPresenterLfn get() {
    // The setters need a finished instance, so they run after the constructor. The constructor
    // cannot rely on the fields they fill.
    DeviceDetailPresenterLfn instance =
        new DeviceDetailPresenterLfn(modelProvider.get(), viewProvider.get());
    DeviceDetailPresenterLfnMembersInjector.setRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    DeviceDetailPresenterLfnMembersInjector.setApplication(instance, applicationProvider.get());
    DeviceDetailPresenterLfnMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    DeviceDetailPresenterLfnMembersInjector.setAppManager(instance, appManagerProvider.get());
    // The page object is assigned last. The setter calls in get() are independent of one another,
    // so their order carries no meaning.
    DeviceDetailPresenterLfnMembersInjector.setPagePojo(instance, pagePojoProvider.get());
    return instance;
  }

  /**
   * Static entry point that passes the seven providers, in order, to the constructor.
   */
  public static DeviceDetailPresenterLfnFactory create(
      Provider<DeviceDetailModel> modelProvider,
      Provider<DeviceDetailView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DeviceDetailPagePojoLfn> pagePojoProvider) {
    return new DeviceDetailPresenterLfnFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        pagePojoProvider);
  }
}
