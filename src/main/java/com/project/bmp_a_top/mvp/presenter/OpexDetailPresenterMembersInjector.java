/*
 * Sets five fields on an OpexDetailPresenter that has already been constructed. injectMembers
 * pulls each value from its stored provider and calls the matching public static setter.
 * OpexDetailPresenterFactory uses those same setters right after construction, so the model and
 * view are never handled here.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_a_top.pagePojo.OpexDetailPagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OpexDetailPresenterMembersInjector implements MembersInjector<OpexDetailPresenter> {
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<OpexDetailPagePojo> pagePojoProvider;

  public OpexDetailPresenterMembersInjector(Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<OpexDetailPagePojo> pagePojoProvider) {
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  /**
   * Each call reads all five providers again, so re-injecting the same presenter replaces every
   * field with a new provider result.
   */
  @Override
  public void injectMembers(OpexDetailPresenter instance) {
    // Here the app manager comes first and the page object last, while the factory begins with the
    // error handler. Each setter writes only its own field, so the final state is the same.
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectPagePojo(instance, pagePojoProvider.get());
  }

  public static void injectMAppManager(OpexDetailPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(OpexDetailPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMErrorHandler(OpexDetailPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMImageLoader(OpexDetailPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  /**
   * The presenter keeps the exact reference it is given, since no copy is made. A null argument
   * leaves pagePojo null.
   */
  public static void injectPagePojo(OpexDetailPresenter instance, OpexDetailPagePojo pagePojo) {
    instance.pagePojo = pagePojo;
  }
}
