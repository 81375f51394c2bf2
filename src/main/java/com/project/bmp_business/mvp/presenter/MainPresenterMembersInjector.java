package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.b_2;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters writing MainPresenter's fields directly; the fields must stay visible to this
 * package.
 */
public final class MainPresenterMembersInjector implements b_2<MainPresenter> {
  /**
   * The list is stored as filterList, the same object that was passed in, not a copy.
   */
  public static void injectFilterPojos(MainPresenter instance,
      List<BL_FilterBasePojo> filterList) {
    instance.filterList = filterList;
  }

  public static void injectAppManager(MainPresenter instance, d_2 appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(MainPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(MainPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectImageLoader(MainPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
