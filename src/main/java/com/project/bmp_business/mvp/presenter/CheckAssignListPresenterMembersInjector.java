package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Direct setters for CheckAssignListPresenter's package-visible fields. There are no checks, and
 * repeated calls overwrite.
 */
public final class CheckAssignListPresenterMembersInjector
    implements MembersInjector<CheckAssignListPresenter> {
  public static void injectApplication(CheckAssignListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CheckAssignListPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CheckAssignListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectErrorHandler(CheckAssignListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * Both list setters keep the given list objects themselves, so whoever else holds them shares
   * their contents with the presenter.
   */
  public static void injectFilters(CheckAssignListPresenter instance,
      List<BL_FilterBasePojo> filterList) {
    instance.filterList = filterList;
  }

  public static void injectApplyForms(CheckAssignListPresenter instance,
      List<AL_ApplyFormListBean> applyFormList) {
    instance.applyFormList = applyFormList;
  }
}
