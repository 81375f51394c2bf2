/*
 * Sets dependencies on an ApplyReformListPresenter one field at a time through static setters.
 * ApplyReformListPresenter_Factory.get() calls these setters right after construction. The
 * interface method injectMembers always throws, so fields can be filled only by calling the static
 * methods one by one.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.pojo.applyReform.ApplyReformListApplyPojo;
import com.project.bmp_z_comm.pojo.applyReform.ApplyReformNumPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyReformListPresenter_MembersInjector implements MembersInjector<ApplyReformListPresenter> {
  @Override
  public void injectMembers(ApplyReformListPresenter instance) {
    // Any caller that goes through the MembersInjector interface gets an IllegalStateException
    // here instead of filled fields.
    throw new IllegalStateException("Injecting into private or static fields is not supported.");
  }

  public static void injectErrorHandler(ApplyReformListPresenter instance,
      RxErrorHandler errorHandler) {
    // Plain assignment: a null argument leaves the field null.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ApplyReformListPresenter instance,
      Application application) {
    instance.application = application;
  }

  /**
   * Stores the ImageLoader value, taken from imageLoaderProvider, in the imageLoader field.
   */
  public static void injectImageLoader(ApplyReformListPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Stores the AppManager value, taken from appManagerProvider, in the appManager field.
   */
  public static void injectAppManager(ApplyReformListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectFilters(ApplyReformListPresenter instance,
      List<BL_FilterBasePojo> filters) {
    // The filters parameter lands in filterList. The list reference itself is stored, not a copy,
    // so changes made through either reference are seen by both.
    instance.filterList = filters;
  }

  public static void injectNumPojo(ApplyReformListPresenter instance,
      ApplyReformNumPojo numPojo) {
    // numPojo is stored in the field applyReformNum.
    instance.applyReformNum = numPojo;
  }

  public static void injectApplyPojos(ApplyReformListPresenter instance,
      List<ApplyReformListApplyPojo> applyPojos) {
    // applyPojos is stored in applyList, again as the same list reference the caller passed.
    instance.applyList = applyPojos;
  }
}
