/*
 * Builds a new FileViewSinPresenter on each get call. A ReportRepository and a ReformResultView go
 * to the constructor. The five other providers give the error handler, application, image loader,
 * app manager and a LaFilePojo from com.project.zz_applibrary. get passes these to the static
 * setters of FileViewSinPresenterMembersInjector. create mirrors the constructor.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.contract.ReportRepository;
import com.project.bmp_z_comm.contract.ReformResultView;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FileViewSinPresenterFactory implements Factory<FileViewSinPresenter> {
  private final Provider<ReportRepository> firstDependencyProvider;

  private final Provider<ReformResultView> secondDependencyProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the LaFilePojo that get hands to injectLafilePojo, which stores it in the presenter's
   * filePojo field.
   */
  private final Provider<LaFilePojo> lafilePojoProvider;

  /**
   * Stores the providers without calling them, so building the factory never triggers creation of
   * a dependency.
   */
  public FileViewSinPresenterFactory(Provider<ReportRepository> firstDependencyProvider,
      Provider<ReformResultView> secondDependencyProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<LaFilePojo> lafilePojoProvider) {
    this.firstDependencyProvider = firstDependencyProvider;
    this.secondDependencyProvider = secondDependencyProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.lafilePojoProvider = lafilePojoProvider;
  }

  /**
   * Takes the same parameters, in the same order, as the constructor.
   */
  public static FileViewSinPresenterFactory create(Provider<ReportRepository> firstDependencyProvider,
      Provider<ReformResultView> secondDependencyProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<LaFilePojo> lafilePojoProvider) {
    return new FileViewSinPresenterFactory(firstDependencyProvider, secondDependencyProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, lafilePojoProvider);
  }

  /**
   * The presenter is constructed before the file pojo and the four shared values are set, so its
   * constructor sees none of them from here. Each call builds a separate presenter and asks all
   * seven providers once; two calls mean fourteen provider calls.
   */
  @Override
  public FileViewSinPresenter get() {
    FileViewSinPresenter instance =new FileViewSinPresenter(
            firstDependencyProvider.get(), secondDependencyProvider.get());
    FileViewSinPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FileViewSinPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FileViewSinPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FileViewSinPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    FileViewSinPresenterMembersInjector.injectLafilePojo(instance, lafilePojoProvider.get());
    return instance;
  }
}
