package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.pojo.AL_UserWorkPlanPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters writing straight into PersonManageListPresenter fields. Renaming a field means
 * changing the matching setter here.
 */
public final class PersonManageListPresenterMembersInjector implements MembersInjector<PersonManageListPresenter> {
  public static void injectWorkPlans(PersonManageListPresenter instance, List<AL_UserWorkPlanPojo> workPlans) {
    // The work-plan list is stored by reference, not copied. Changes made through either holder
    // are visible to both.
    instance.workPlans = workPlans;
  }

  public static void injectFilters(PersonManageListPresenter instance, List<BL_FilterBasePojo> filters) {
    // Filters go into filters, not filterList as in CheckReportRevisePresenter.
    instance.filters = filters;
  }

  public static void injectAppManager(PersonManageListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(PersonManageListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(PersonManageListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectImageLoader(PersonManageListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
