package com.project.zz_baselibrary.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;

import java.util.List;

import dagger.b_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LbWebViewPresenter_MembersInjector implements b_2<LbWebViewPresenter> {

  public static void injectRxErrorHandler(
      LbWebViewPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(LbWebViewPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(LbWebViewPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(LbWebViewPresenter instance, d_2 appManager) {
    instance.appManager = appManager;
  }

  public static void injectObjects(LbWebViewPresenter instance, List<Object> objects) {
    instance.objects = objects;
  }
}
