/*
 * Builds a ready CheckReceiveDetailPresenterSsc on demand. get() first constructs the presenter
 * from the DeviceRepository and SelectionView providers, then fills five fields through the static
 * setters of CheckReceiveDetailPresenterSscInjector, and only then returns it, so callers never
 * get a presenter whose injected fields are still unset. Each get() runs the constructor again and
 * queries all seven providers again. create is a static shortcut to the constructor with the same
 * argument order.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.contract.DeviceRepository;
import com.project.bmp_z_comm.contract.SelectionView;
import com.project.bmp_z_comm.pojo.CheckReceiveDetailPagePojoSsc;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckReceiveDetailPresenterSscFactory implements Factory<CheckReceiveDetailPresenterSsc> {
  /**
   * Supplies the first constructor argument. Together with secondModelProvider, these are the only
   * two dependencies the presenter receives through its constructor rather than by field
   * assignment.
   */
  private final Provider<DeviceRepository> firstModelProvider;

  private final Provider<SelectionView> secondModelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<CheckReceiveDetailPagePojoSsc> pagePojoProvider;

  public CheckReceiveDetailPresenterSscFactory(
      Provider<DeviceRepository> firstModelProvider,
      Provider<SelectionView> secondModelProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<CheckReceiveDetailPagePojoSsc> pagePojoProvider) {
    this.firstModelProvider = firstModelProvider;
    this.secondModelProvider = secondModelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public CheckReceiveDetailPresenterSsc get() {
    // Construction must come first because the setters below need an existing instance. The two
    // model values are fetched in parameter order, first then second.
    CheckReceiveDetailPresenterSsc instance = new CheckReceiveDetailPresenterSsc(firstModelProvider.get(), secondModelProvider.get());
    CheckReceiveDetailPresenterSscInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CheckReceiveDetailPresenterSscInjector.injectApplication(instance, applicationProvider.get());
    CheckReceiveDetailPresenterSscInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CheckReceiveDetailPresenterSscInjector.injectAppManager(instance, appManagerProvider.get());
    CheckReceiveDetailPresenterSscInjector.injectPagePojo(instance, pagePojoProvider.get());
    return instance;
  }

  /**
   * Wraps the constructor without adding any checks. The seven providers must be passed in the
   * order the constructor lists them.
   */
  public static CheckReceiveDetailPresenterSscFactory create(
      Provider<DeviceRepository> firstModelProvider,
      Provider<SelectionView> secondModelProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<CheckReceiveDetailPagePojoSsc> pagePojoProvider) {
    return new CheckReceiveDetailPresenterSscFactory(firstModelProvider, secondModelProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, pagePojoProvider);
  }
}
