package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;

import dagger.MembersInjector;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that assign CheckGenerateListPresenter fields directly, so those fields must stay
 * visible within this package.
 */
public final class CheckGenerateListPresenter_MembersInjector
    implements MembersInjector<CheckGenerateListPresenter> {
  public static void injectCheckPlans(CheckGenerateListPresenter instance,
      List<AL_CheckPlanPojo> checkPlanList) {
    // The list is stored by reference with no copy, so later changes to it show in the presenter.
    instance.checkPlanList = checkPlanList;
  }

  public static void injectCacheManager(CheckGenerateListPresenter instance,
      AppManager cacheManager) {
    // The AppManager value is stored in the appManager field; renaming that field means changing it here.
    instance.appManager = cacheManager;
  }

  public static void injectApplication(CheckGenerateListPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(CheckGenerateListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(CheckGenerateListPresenter instance,
      ImageLoader appManager) {
    instance.imageLoader = appManager;
  }
}
