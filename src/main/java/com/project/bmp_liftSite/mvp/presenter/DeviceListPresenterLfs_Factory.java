/*
 * Builds DeviceListPresenterLfs objects. The DeviceListModel2 model and DeviceListView view go to
 * the constructor. The error handler, application, image loader, app manager and
 * DeviceListPagePojoLfs are then written into fields through the static methods of
 * DeviceListPresenterLfs_MembersInjector. The factory keeps seven providers and reads each of them
 * once per presenter it builds.
 */
package com.project.bmp_liftSite.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_liftSite.data.DeviceListModel2;
import com.project.bmp_liftSite.data.DeviceListView;
import com.project.bmp_liftSite.pagePojo.DeviceListPagePojoLfs;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceListPresenterLfs_Factory implements Factory<DeviceListPresenterLfs> {
  private final Provider<DeviceListModel2> modelProvider;

  private final Provider<DeviceListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<DeviceListPagePojoLfs> pagePojoProvider;

  public DeviceListPresenterLfs_Factory(
      Provider<DeviceListModel2> modelProvider,
      Provider<DeviceListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DeviceListPagePojoLfs> pagePojoProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  /**
   * Every call yields a separate presenter. Whether the model, view or other values are shared
   * between presenters is decided by the providers' bindings, which this class does not control.
   */
  @Override
  public DeviceListPresenterLfs get() {
    DeviceListPresenterLfs instance = new DeviceListPresenterLfs(modelProvider.get(), viewProvider.get());
    // Field injection happens only after the constructor has returned. Until the last of these
    // five calls completes, the presenter lacks its error handler, app manager and page pojo.
    DeviceListPresenterLfs_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DeviceListPresenterLfs_MembersInjector.injectApplication(instance, applicationProvider.get());
    DeviceListPresenterLfs_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // The app manager ends up in the presenter field named cache.
    DeviceListPresenterLfs_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    DeviceListPresenterLfs_MembersInjector.injectPagePojo(instance, pagePojoProvider.get());
    return instance;
  }

  /**
   * Takes the same providers in the same order as the constructor; this method adds nothing but a
   * static entry point.
   */
  public static DeviceListPresenterLfs_Factory create(
      Provider<DeviceListModel2> modelProvider,
      Provider<DeviceListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DeviceListPagePojoLfs> pagePojoProvider) {
    return new DeviceListPresenterLfs_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        pagePojoProvider);
  }
}
