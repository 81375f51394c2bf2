package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.pojo.QrcodeDeviceInfoPagePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns fields of QrcodeDeviceInfoPresenter after it exists. Those fields must stay
 * package-visible, and a field rename must be mirrored here. Arguments are stored without checks.
 */
public final class QrcodeDeviceInfoPresenterMembersInjector
    implements MembersInjector<QrcodeDeviceInfoPresenter> {
  public static void injectApplication(QrcodeDeviceInfoPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(QrcodeDeviceInfoPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(QrcodeDeviceInfoPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectErrorHandler(QrcodeDeviceInfoPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectPagePojo(QrcodeDeviceInfoPresenter instance,
      QrcodeDeviceInfoPagePojo pagePojo) {
    instance.pagePojo = pagePojo;
  }
}
