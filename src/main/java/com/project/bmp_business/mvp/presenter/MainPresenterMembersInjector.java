/*
 * Performs field injection on an existing MainPresenter under Dagger's MembersInjector contract.
 * Five providers are held, and injectMembers resolves each once and hands the result to a public
 * static setter. MainPresenterFactory calls these same setters right after it constructs a
 * presenter. Every setter assigns a field directly, so the target fields must stay visible from
 * this package.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterMembersInjector implements MembersInjector<MainPresenter> {
  /**
   * The list is the only dependency specific to MainPresenter. It is written to filterList through
   * injectFilterPojos.
   */
  private final Provider<List<BL_FilterBasePojo>> filterListProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public MainPresenterMembersInjector(Provider<List<BL_FilterBasePojo>> filterListProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.filterListProvider = filterListProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // Runs the setters in a fixed order, filter list first. Each provider is asked for its value
    // now, not when the injector was created.
    injectFilterPojos(instance, filterListProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectFilterPojos(MainPresenter instance,
      List<BL_FilterBasePojo> filterList) {
    instance.filterList = filterList;
  }

  public static void injectAppManager(MainPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(MainPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(MainPresenter instance, RxErrorHandler errorHandler) {
    // Writes the presenter's errorHandler field. CheckReportReviseDetailPresenter names the same
    // dependency rxErrorHandler.
    instance.errorHandler = errorHandler;
  }

  public static void injectImageLoader(MainPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
