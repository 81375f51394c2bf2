/*
 * Injects six fields into an existing MainHomePresenter. injectMembers reads each stored provider
 * once and passes its value to a static setter, and MainHomePresenter_Factory calls the same
 * setters after constructing the presenter. The setters assign bannerList, appManager,
 * application, errorHandler, imageLoader and homePage directly, so those fields must be
 * non-private and keep these names.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.pojo.MainHomePagePojo;
import com.project.zz_applibrary.pojo.AL_BannerPojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainHomePresenter_MembersInjector implements MembersInjector<MainHomePresenter> {
  /**
   * Typed as ArrayList to match the ArrayList parameter of injectBanners.
   */
  private final Provider<ArrayList<AL_BannerPojo>> bannerPojosProvider;

  private final Provider<AppManager> cacheManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<ImageLoader> appManagerProvider;

  private final Provider<MainHomePagePojo> mainHomePagePojoProvider;

  public MainHomePresenter_MembersInjector(Provider<ArrayList<AL_BannerPojo>> bannerPojosProvider, Provider<AppManager> cacheManagerProvider, Provider<Application> applicationProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<ImageLoader> appManagerProvider, Provider<MainHomePagePojo> mainHomePagePojoProvider) {
    this.bannerPojosProvider = bannerPojosProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.mainHomePagePojoProvider = mainHomePagePojoProvider;
  }

  @Override
  public void injectMembers(MainHomePresenter instance) {
    // This order differs from the factory's, but each setter writes its own field, so the end
    // state is identical.
    injectBanners(instance, bannerPojosProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectRxErrorHandler(instance, errorHandlerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectPagePojo(instance, mainHomePagePojoProvider.get());
  }

  public static void injectBanners(MainHomePresenter instance,
      ArrayList<AL_BannerPojo> bannerPojos) {
    // Stores the list reference itself, so later changes made to that list are visible through
    // bannerList.
    instance.bannerList = bannerPojos;
  }

  public static void injectCacheManager(MainHomePresenter instance, AppManager cacheManager) {
    instance.appManager = cacheManager;
  }

  public static void injectApplication(MainHomePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(MainHomePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * The ImageLoader, passed under the name appManager, lands in imageLoader.
   */
  public static void injectAppManager(MainHomePresenter instance, ImageLoader appManager) {
    instance.imageLoader = appManager;
  }

  public static void injectPagePojo(MainHomePresenter instance,
      MainHomePagePojo mainHomePagePojo) {
    // The page object is kept in homePage with no null check.
    instance.homePage = mainHomePagePojo;
  }
}
