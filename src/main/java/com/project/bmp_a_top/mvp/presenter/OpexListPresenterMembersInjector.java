/*
 * Assigns five field dependencies to an existing OpexListPresenter. injectMembers takes one value
 * from each stored provider and passes it to a public static setter. OpexListPresenterFactory
 * calls those setters directly after construction, so both classes depend on the presenter field
 * names used in the setters.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.pojo.AL_OpexPojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OpexListPresenterMembersInjector implements MembersInjector<OpexListPresenter> {
  private final Provider<List<AL_OpexPojo>> opexListProvider;
  private final Provider<AppManager> appManagerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public OpexListPresenterMembersInjector(Provider<List<AL_OpexPojo>> opexListProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.opexListProvider = opexListProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Calling this again on the same presenter reads every provider anew and overwrites all five
   * fields.
   */
  @Override
  public void injectMembers(OpexListPresenter instance) {
    // The list comes first here, but last in the factory. The setters are independent single-field
    // writes, so both orders give the same result.
    injectOpexList(instance, opexListProvider.get());
    injectMAppManager(instance, appManagerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMErrorHandler(instance, errorHandlerProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectOpexList(OpexListPresenter instance, List<AL_OpexPojo> opexList) {
    instance.opexList = opexList;
  }

  /**
   * The setter names carry an M prefix while the fields they write (appManager, application,
   * errorHandler, imageLoader) do not. The setters check nothing, so null is stored as is.
   */
  public static void injectMAppManager(OpexListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectMApplication(OpexListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectMErrorHandler(OpexListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectMImageLoader(OpexListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
