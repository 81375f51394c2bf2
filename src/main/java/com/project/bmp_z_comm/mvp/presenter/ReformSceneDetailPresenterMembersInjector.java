package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.pojo.pagePojo.ReformScenePagePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Field setters for ReformSceneDetailPresenter. Each stores its argument as given, null included,
 * and overwrites any earlier value.
 */
public final class ReformSceneDetailPresenterMembersInjector
    implements MembersInjector<ReformSceneDetailPresenter> {
  public static void injectRxErrorHandler(ReformSceneDetailPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(ReformSceneDetailPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectAppManager(ReformSceneDetailPresenter instance, ImageLoader appManager) {
    instance.imageLoader = appManager;
  }

  public static void injectImageLoader(ReformSceneDetailPresenter instance, AppManager imageLoader) {
    instance.appManager = imageLoader;
  }

  /**
   * The page object lands in reformScenePagePojo, not pagePojo, so renaming that field must be
   * mirrored here.
   */
  public static void injectPagePojo(ReformSceneDetailPresenter instance,
      ReformScenePagePojo pagePojo) {
    instance.reformScenePagePojo = pagePojo;
  }
}
