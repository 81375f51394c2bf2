/*
 * Sets ClientListPresenterPpi's injectable fields one by one through static methods. Each is a
 * single field write with no null check, so a null argument leaves that field null.
 */
package com.project.bmp_pipeIndustry.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyegdPojo;

import dagger.MembersInjector;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ClientListPresenterMembersInjector implements MembersInjector<ClientListPresenterPpi> {
  /**
   * This instance method always throws; ClientListPresenterFactory sets the fields through the
   * static methods instead.
   */
  @Override
  public void injectMembers(ClientListPresenterPpi instance) {
    // Members are injected through the static methods below.
    throw new UnsupportedOperationException();
  }

  /**
   * Stores the list reference itself, so later changes to that list show through the presenter's
   * clientList field.
   */
  public static void injectClientList(ClientListPresenterPpi instance,
      List<AL_ClientGyegdPojo> clientList) {
    instance.clientList = clientList;
  }

  public static void injectAppManager(ClientListPresenterPpi instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(ClientListPresenterPpi instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(ClientListPresenterPpi instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectImageLoader(ClientListPresenterPpi instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
