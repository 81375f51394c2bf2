/*
 * Static setters that each write one value directly into a package-visible field of
 * ClientListPresenterFc. ClientListPresenterFc_Factory.get() calls them one by one after
 * construction. injectMembers has an empty body, so a presenter that goes through it alone keeps
 * every field as it was.
 */
package com.project.bmp_factoryCar.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.db.entity.client.AL_ClientFcPojo;

import dagger.MembersInjector;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ClientListPresenterFc_MembersInjector
    implements MembersInjector<ClientListPresenterFc> {
  @Override
  public void injectMembers(ClientListPresenterFc instance) {}

  public static void injectPojoList(
      ClientListPresenterFc instance, List<AL_ClientFcPojo> pojoList) {
    // Stores the list reference itself. Changes made through the presenter's clientList and
    // through the caller's reference are seen by both.
    instance.clientList = pojoList;
  }

  public static void injectView(ClientListPresenterFc instance, AppManager view) {
    // The AppManager argument is stored in dataCache.
    instance.dataCache = view;
  }

  public static void injectApplication(ClientListPresenterFc instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(
      ClientListPresenterFc instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectUseCase(ClientListPresenterFc instance, ImageLoader imageLoader) {
    // The ImageLoader argument is stored in appManager.
    instance.appManager = imageLoader;
  }
}
