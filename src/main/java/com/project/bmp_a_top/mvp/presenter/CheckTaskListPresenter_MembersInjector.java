/*
 * Static setters that each put one dependency into a CheckTaskListPresenter field.
 * CheckTaskListPresenter_Factory.get() calls them after it constructs the presenter. injectMembers
 * always throws IllegalStateException, so the static methods are the only way this class fills
 * fields.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckTaskListPresenter_MembersInjector implements MembersInjector<CheckTaskListPresenter> {
  @Override
  public void injectMembers(CheckTaskListPresenter instance) {
    throw new IllegalStateException("Injecting into private or static fields is not supported.");
  }

  public static void injectRxErrorHandler(CheckTaskListPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // Writes to rxErrorHandler, not errorHandler, matching the injectRxErrorHandler call in the
    // factory.
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(CheckTaskListPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * Writes the ImageLoader value, taken from imageLoaderProvider, into the imageLoader field.
   */
  public static void injectImageLoader(CheckTaskListPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Writes the AppManager value, taken from appManagerProvider, into the appManager field.
   */
  public static void injectAppManager(CheckTaskListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectFilters(CheckTaskListPresenter instance, List<BL_FilterBasePojo> filters) {
    // Stores the given list reference in filterList with no copy and no null check.
    instance.filterList = filters;
  }

  public static void injectCheckPlans(CheckTaskListPresenter instance,
      List<AL_CheckPlanPojo> checkPlans) {
    // checkPlans lands in checkPlanList as the same reference, so the presenter sees later changes
    // made to that list.
    instance.checkPlanList = checkPlans;
  }
}
