/*
 * Builds a new VideoSyncUploadListPresenter on each get call. A CheckPlanListModel and a StateView
 * from the first two providers go to the constructor. The remaining providers supply the four
 * shared values and a list of VideoTaskFilePojo, which get sets through the static setters of
 * VideoSyncUploadListPresenterMembersInjector. create mirrors the constructor's arguments and
 * order.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.contract.CheckPlanListModel;
import com.project.bmp_z_comm.contract.StateView;
import com.project.zz_applibrary.pojo.video.VideoTaskFilePojo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoSyncUploadListPresenterFactory
    implements Factory<VideoSyncUploadListPresenter> {
  private final Provider<CheckPlanListModel> firstDependencyProvider;

  private final Provider<StateView> secondDependencyProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Yields a whole List of VideoTaskFilePojo per call; injectItems places it in the presenter's
   * videoTaskFiles field.
   */
  private final Provider<List<VideoTaskFilePojo>> itemsProvider;

  /**
   * Only stores the providers. A null one is not detected until get dereferences it.
   */
  public VideoSyncUploadListPresenterFactory(
      Provider<CheckPlanListModel> firstDependencyProvider,
      Provider<StateView> secondDependencyProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<VideoTaskFilePojo>> itemsProvider) {
    this.firstDependencyProvider = firstDependencyProvider;
    this.secondDependencyProvider = secondDependencyProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.itemsProvider = itemsProvider;
  }

  /**
   * Static equivalent of the constructor, with the same seven parameters in the same order.
   */
  public static VideoSyncUploadListPresenterFactory create(
      Provider<CheckPlanListModel> firstDependencyProvider,
      Provider<StateView> secondDependencyProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<VideoTaskFilePojo>> itemsProvider) {
    return new VideoSyncUploadListPresenterFactory(firstDependencyProvider, secondDependencyProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, itemsProvider);
  }

  /**
   * Field values are set only after the two-argument constructor returns, so the presenter's
   * constructor cannot see the list or the shared values from here. Each call builds a separate
   * presenter and calls every provider once. Whether two presenters share one list depends on what
   * the list provider returns.
   */
  @Override
  public VideoSyncUploadListPresenter get() {
    VideoSyncUploadListPresenter instance =new VideoSyncUploadListPresenter(
            firstDependencyProvider.get(), secondDependencyProvider.get());
    VideoSyncUploadListPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    VideoSyncUploadListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    VideoSyncUploadListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    VideoSyncUploadListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    VideoSyncUploadListPresenterMembersInjector.injectItems(instance, itemsProvider.get());
    return instance;
  }
}
