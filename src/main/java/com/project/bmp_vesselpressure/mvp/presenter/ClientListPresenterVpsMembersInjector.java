package com.project.bmp_vesselpressure.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.db.entity.client.AL_ClientYlrqPojo;

import dagger.MembersInjector;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that each assign one presenter field with no checks, so a null argument is stored
 * as null. The target fields must stay visible to this package for these assignments to compile.
 */
public final class ClientListPresenterVpsMembersInjector implements MembersInjector<ClientListPresenterVps> {
  public static void injectErrorHandler(ClientListPresenterVps instance,
      RxErrorHandler handler) {
    instance.mErrorHandler = handler;
  }

  public static void injectApplication(ClientListPresenterVps instance,
      Application appLication) {
    instance.mApplication = appLication;
  }

  public static void injectImageLoader(ClientListPresenterVps instance,
      ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(ClientListPresenterVps instance,
      AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectPojoList(ClientListPresenterVps instance,
      List<AL_ClientYlrqPojo> pojoList) {
    instance.clientList = pojoList;
  }
}
