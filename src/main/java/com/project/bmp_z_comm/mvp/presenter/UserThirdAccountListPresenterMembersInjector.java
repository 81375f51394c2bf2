/*
 * Fills five fields of an existing UserThirdAccountListPresenter, the last being a list of
 * LaUserThirdAccountPojo. injectMembers reads each stored provider once and passes the value to a
 * static setter. UserThirdAccountListPresenterFactory calls the same setters after constructing a
 * presenter, so both paths make the same field assignments.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.pojo.LaUserThirdAccountPojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserThirdAccountListPresenterMembersInjector implements MembersInjector<UserThirdAccountListPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;
  /**
   * Provides the account list, which is read once per injectMembers call.
   */
  private final Provider<List<LaUserThirdAccountPojo>> thirdAccountListProvider;

  public UserThirdAccountListPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<List<LaUserThirdAccountPojo>> thirdAccountListProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.thirdAccountListProvider = thirdAccountListProvider;
  }

  @Override
  public void injectMembers(UserThirdAccountListPresenter instance) {
    // The order is error handler, application, image loader, app manager, then the list. A
    // provider exception stops the remaining steps.
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
    setThirdAccountList(instance, thirdAccountListProvider.get());
  }

    /**
     * Writes rxErrorHandler directly, so that field must not be private.
     */
    public static void setErrorHandler(UserThirdAccountListPresenter instance, RxErrorHandler errorHandler) {
        instance.rxErrorHandler = errorHandler;
    }

    public static void setApplication(UserThirdAccountListPresenter instance, Application application) {
        instance.application = application;
    }

    public static void setImageLoader(UserThirdAccountListPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(UserThirdAccountListPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * Stores the list reference as given. A null or empty list is assigned as is, since this
     * setter makes no check.
     */
    public static void setThirdAccountList(UserThirdAccountListPresenter instance, List<LaUserThirdAccountPojo> thirdAccountList) {
        instance.thirdAccountList = thirdAccountList;
    }
}
