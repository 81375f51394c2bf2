package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that the factory calls after construction. Each assigns the reference directly,
 * and a null is stored as well.
 */
public final class CheckTaskListPresenter_MembersInjector implements MembersInjector<CheckTaskListPresenter> {
  @Override
  public void injectMembers(CheckTaskListPresenter instance) {
    // Always throws, so use the static methods instead.
    throw new IllegalStateException("Injecting into private or static fields is not supported.");
  }

  public static void injectRxErrorHandler(CheckTaskListPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(CheckTaskListPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * Writes the c_2 value, taken from appManagerProvider, into the imageLoader field.
   */
  public static void injectAppManager(CheckTaskListPresenter instance,
      c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Writes the d_2 value, taken from imageLoaderProvider, into the appManager field.
   */
  public static void injectImageLoader(CheckTaskListPresenter instance, d_2 appManager) {
    instance.appManager = appManager;
  }

  public static void injectFilters(CheckTaskListPresenter instance, List<BL_FilterBasePojo> filters) {
    instance.filterList = filters;
  }

  public static void injectCheckPlans(CheckTaskListPresenter instance,
      List<AL_CheckPlanPojo> checkPlans) {
    instance.checkPlanList = checkPlans;
  }
}
