package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters writing MainPresenter's fields directly; the fields must stay visible to this
 * package.
 */
public final class MainPresenterMembersInjector implements MembersInjector<MainPresenter> {
  /**
   * The list is stored as filterList, the same object that was passed in, not a copy.
   */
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
    instance.errorHandler = errorHandler;
  }

  public static void injectImageLoader(MainPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
