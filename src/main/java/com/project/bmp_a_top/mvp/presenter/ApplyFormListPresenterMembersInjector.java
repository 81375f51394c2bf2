package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.pojo.AL_RoleMenuPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes straight into ApplyFormListPresenter's fields, which therefore must stay visible within
 * this package. Nothing is null-checked.
 */
public final class ApplyFormListPresenterMembersInjector implements MembersInjector<ApplyFormListPresenter> {
  /**
   * The presenter keeps the passed list itself, not a copy.
   */
  public static void injectApplyFormList(ApplyFormListPresenter instance, List<AL_ApplyFormListBean> applyFormList) {
    instance.applyFormList = applyFormList;
  }

  public static void injectFilterList(ApplyFormListPresenter instance, List<BL_FilterBasePojo> filterList) {
    instance.filterList = filterList;
  }

  public static void injectMAppManager(ApplyFormListPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectMApplication(ApplyFormListPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectMErrorHandler(ApplyFormListPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.mErrorHandler = rxErrorHandler;
  }

  public static void injectMImageLoader(ApplyFormListPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  /**
   * The factory injects roleMenuList last. Like the other lists, it is shared with the caller by
   * reference.
   */
  public static void injectRoleMenuList(ApplyFormListPresenter instance, List<AL_RoleMenuPojo> roleMenuList) {
    instance.roleMenuList = roleMenuList;
  }
}
