/*
 * Builds a new FileViewPdfPresenter on each get call. A FileShareModel and a FileUploadView, taken
 * from the first two providers, go to the constructor. The five remaining providers supply values
 * that get passes to the static setters of FileViewPdfPresenterMembersInjector. As that class's
 * page setter shows, the page pojo ends up in the presenter's filePdfPagePojo field.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.contract.FileShareModel;
import com.project.bmp_z_comm.contract.FileUploadView;
import com.project.bmp_z_comm.pojo.pagePojo.FilePdfPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FileViewPdfPresenterFactory implements Factory<FileViewPdfPresenter> {
  private final Provider<FileShareModel> firstDependencyProvider;

  private final Provider<FileUploadView> secondDependencyProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<FilePdfPagePojo> pagePojoProvider;

  /**
   * Keeps the seven providers as given. No dependency is requested until get, and none is checked
   * for null.
   */
  public FileViewPdfPresenterFactory(Provider<FileShareModel> firstDependencyProvider,
      Provider<FileUploadView> secondDependencyProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<FilePdfPagePojo> pagePojoProvider) {
    this.firstDependencyProvider = firstDependencyProvider;
    this.secondDependencyProvider = secondDependencyProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  /**
   * Static shorthand for the constructor, with identical parameter order.
   */
  public static FileViewPdfPresenterFactory create(Provider<FileShareModel> firstDependencyProvider,
      Provider<FileUploadView> secondDependencyProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<FilePdfPagePojo> pagePojoProvider) {
    return new FileViewPdfPresenterFactory(firstDependencyProvider, secondDependencyProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, pagePojoProvider);
  }

  /**
   * The two-argument constructor runs before the setters, so while the presenter is being
   * constructed it cannot read the fields this method fills. Each call requests every provider
   * once and returns a distinct presenter. If a provider throws part way through, the half-filled
   * instance is never returned.
   */
  @Override
  public FileViewPdfPresenter get() {
    FileViewPdfPresenter instance =new FileViewPdfPresenter(
            firstDependencyProvider.get(), secondDependencyProvider.get());
    FileViewPdfPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FileViewPdfPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FileViewPdfPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FileViewPdfPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    FileViewPdfPresenterMembersInjector.injectPagePojo(instance, pagePojoProvider.get());
    return instance;
  }
}
