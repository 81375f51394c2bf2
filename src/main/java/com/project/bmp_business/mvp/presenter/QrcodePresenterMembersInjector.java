package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.pojo.QrcodePagePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns QrcodePresenter fields directly, so they must remain package-visible under these names.
 * Each value, null included, is stored as passed and replaces any earlier one.
 */
public final class QrcodePresenterMembersInjector implements MembersInjector<QrcodePresenter> {
  public static void injectApplication(QrcodePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(QrcodePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(QrcodePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectRxErrorHandler(QrcodePresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectQrcodePage(QrcodePresenter instance, QrcodePagePojo qrcodePage) {
    instance.qrcodePage = qrcodePage;
  }
}
