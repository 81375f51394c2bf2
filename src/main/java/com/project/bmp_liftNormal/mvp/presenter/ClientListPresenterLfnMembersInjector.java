/*
 * Static setters that assign injected values directly to package-visible fields of
 * ClientListPresenterLfn. The factory calls them right after it constructs the presenter.
 */
package com.project.bmp_liftNormal.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;

import dagger.MembersInjector;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ClientListPresenterLfnMembersInjector
    implements MembersInjector<ClientListPresenterLfn> {
  /**
   * Empty, so this entry point injects nothing; field values come only from the static setters.
   */
  @Override
  public void injectMembers(ClientListPresenterLfn instance) {}

  public static void setRxErrorHandler(
      ClientListPresenterLfn instance, RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void setApplication(ClientListPresenterLfn instance, Application application) {
    instance.application = application;
  }

  public static void setImageLoader(ClientListPresenterLfn instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setAppManager(ClientListPresenterLfn instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Stores the given list reference in the presenter's clients field as is, with no null check.
   */
  public static void setClientList(
      ClientListPresenterLfn instance, List<AL_ClientPojo> clientList) {
    instance.clients = clientList;
  }
}
