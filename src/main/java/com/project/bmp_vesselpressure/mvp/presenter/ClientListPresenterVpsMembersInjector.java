package com.project.bmp_vesselpressure.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;
import com.project.zz_applibrary.db.entity.client.AL_ClientYlrqPojo;

import dagger.b_2;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that each assign one presenter field with no checks, so a null argument is stored
 * as null. The target fields must stay visible to this package for these assignments to compile.
 */
public final class ClientListPresenterVpsMembersInjector implements b_2<ClientListPresenterVps> {
  public static void injectErrorHandler(ClientListPresenterVps instance,
      RxErrorHandler handler) {
    instance.mErrorHandler = handler;
  }

  public static void injectApplication(ClientListPresenterVps instance,
      Application appLication) {
    instance.mApplication = appLication;
  }

  public static void injectImageLoader(ClientListPresenterVps instance,
      c_2 imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(ClientListPresenterVps instance,
      d_2 appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectPojoList(ClientListPresenterVps instance,
      List<AL_ClientYlrqPojo> pojoList) {
    instance.clientList = pojoList;
  }
}
