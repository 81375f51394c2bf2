package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.MenuTargetModel;
import com.project.bmp_business.contract.TodoView;
import com.project.bmp_business.pojo.MainHomePagePojo;
import com.project.zz_applibrary.pojo.AL_BannerPojo;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainHomePresenter_Factory implements Factory<MainHomePresenter> {
  private final Provider<MenuTargetModel> mainHomeModelProvider;

  private final Provider<TodoView> mainHomeRepositoryProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Yields an ImageLoader; injectAppManager writes it to imageLoader.
   */
  private final Provider<ImageLoader> appManagerProvider;

  /**
   * Yields the AppManager; injectCacheManager writes it to appManager.
   */
  private final Provider<AppManager> cacheManagerProvider;

  /**
   * Typed as ArrayList rather than List, so the value it supplies must be an ArrayList;
   * injectBanners stores it in bannerList.
   */
  private final Provider<ArrayList<AL_BannerPojo>> bannerPojosProvider;

  /**
   * Supplies the page object that injectPagePojo stores in homePage.
   */
  private final Provider<MainHomePagePojo> mainHomePagePojoProvider;

  public MainHomePresenter_Factory(
      Provider<MenuTargetModel> mainHomeModelProvider,
      Provider<TodoView> mainHomeRepositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> appManagerProvider,
      Provider<AppManager> cacheManagerProvider,
      Provider<ArrayList<AL_BannerPojo>> bannerPojosProvider,
      Provider<MainHomePagePojo> mainHomePagePojoProvider) {
    this.mainHomeModelProvider = mainHomeModelProvider;
    this.mainHomeRepositoryProvider = mainHomeRepositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.bannerPojosProvider = bannerPojosProvider;
    this.mainHomePagePojoProvider = mainHomePagePojoProvider;
  }

  @Override
  public MainHomePresenter get() {
    // A new presenter per get() call: two provider calls for the constructor and six for the
    // setters, eight before it is returned.
    MainHomePresenter instance =
        new MainHomePresenter(mainHomeModelProvider.get(), mainHomeRepositoryProvider.get());
    MainHomePresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    MainHomePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    MainHomePresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    MainHomePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    // The banners and the page object go in last; if either provider throws, get() exits without
    // returning the partly filled presenter.
    MainHomePresenter_MembersInjector.injectBanners(instance, bannerPojosProvider.get());
    MainHomePresenter_MembersInjector.injectPagePojo(instance, mainHomePagePojoProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on every call and stores the providers without checking them.
   */
  public static MainHomePresenter_Factory create(
      Provider<MenuTargetModel> mainHomeModelProvider,
      Provider<TodoView> mainHomeRepositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> appManagerProvider,
      Provider<AppManager> cacheManagerProvider,
      Provider<ArrayList<AL_BannerPojo>> bannerPojosProvider,
      Provider<MainHomePagePojo> mainHomePagePojoProvider) {
    return new MainHomePresenter_Factory(
        mainHomeModelProvider,
        mainHomeRepositoryProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        appManagerProvider,
        cacheManagerProvider,
        bannerPojosProvider,
        mainHomePagePojoProvider);
  }
}
