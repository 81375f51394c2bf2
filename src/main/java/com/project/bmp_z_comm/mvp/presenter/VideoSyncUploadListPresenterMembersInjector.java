/*
 * Fills five fields of an existing VideoSyncUploadListPresenter, ending with a list of
 * VideoTaskFilePojo. injectMembers takes one value from each stored Provider and passes it to the
 * matching static setter. VideoSyncUploadListPresenterFactory calls the same setters after it
 * constructs a presenter, so both ways of injection write identical fields.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.pojo.video.VideoTaskFilePojo;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoSyncUploadListPresenterMembersInjector
    implements MembersInjector<VideoSyncUploadListPresenter> {
  /**
   * One get per provider per call. Calling it again on the same presenter overwrites every field,
   * the list included.
   */
  @Override
  public void injectMembers(VideoSyncUploadListPresenter instance) {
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
   * Provides the complete list in one get, not element by element.
   */
  private final Provider<List<VideoTaskFilePojo>> itemsProvider;

  /**
   * No provider is called or checked here.
   */
  public VideoSyncUploadListPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<VideoTaskFilePojo>> itemsProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.itemsProvider = itemsProvider;
  }

  public static void injectErrorHandler(
      VideoSyncUploadListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      VideoSyncUploadListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(VideoSyncUploadListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(VideoSyncUploadListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Puts the list reference into videoTaskFiles without copying, so changes made through either
   * reference are seen by both. An empty list stays empty, and null is stored as null.
   */
  public static void injectItems(
      VideoSyncUploadListPresenter instance, List<VideoTaskFilePojo> items) {
    instance.videoTaskFiles = items;
  }
}
