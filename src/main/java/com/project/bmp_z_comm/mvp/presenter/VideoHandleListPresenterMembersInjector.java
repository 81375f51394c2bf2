/*
 * Fills five fields of an existing VideoHandleListPresenter, the last being a list of
 * VideoTaskHandlerPojo. The constructor stores one Provider per field. injectMembers reads each
 * provider once and forwards the value to a static setter that writes the presenter's field
 * directly. Those setters can also be used on their own.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.pojo.video.VideoTaskHandlerPojo;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoHandleListPresenterMembersInjector
    implements MembersInjector<VideoHandleListPresenter> {
  /**
   * One get per provider per call, in a fixed order. Injecting again replaces all five fields,
   * including the task list.
   */
  @Override
  public void injectMembers(VideoHandleListPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectItems(instance, itemsProvider.get());
  }

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Provides the whole list rather than single items. Whatever list it returns becomes the
   * presenter's task list.
   */
  private final Provider<List<VideoTaskHandlerPojo>> itemsProvider;

  public VideoHandleListPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<VideoTaskHandlerPojo>> itemsProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.itemsProvider = itemsProvider;
  }

  /**
   * On this presenter, the error handler goes into a field named rxErrorHandler.
   */
  public static void injectErrorHandler(
      VideoHandleListPresenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(VideoHandleListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(VideoHandleListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(VideoHandleListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Stores the list reference itself in videoTaskList, with no copy, so the presenter shares that
   * list object with whatever produced it. An empty list stays empty, and null is stored as null.
   */
  public static void injectItems(
      VideoHandleListPresenter instance, List<VideoTaskHandlerPojo> items) {
    instance.videoTaskList = items;
  }
}
