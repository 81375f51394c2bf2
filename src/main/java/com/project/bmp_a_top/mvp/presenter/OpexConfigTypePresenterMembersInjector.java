/*
 * Injects five field dependencies into an OpexConfigTypePresenter that is already built.
 * injectMembers reads each stored provider once and passes the result to a public static setter.
 * OpexConfigTypePresenterFactory calls those setters directly after it constructs the presenter,
 * so both classes rely on the same field names in the presenter.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.pojo.AL_OpexConfigPojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OpexConfigTypePresenterMembersInjector implements MembersInjector<OpexConfigTypePresenter> {
  private final Provider<List<AL_OpexConfigPojo>> opexConfigListProvider;
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;

  public OpexConfigTypePresenterMembersInjector(Provider<List<AL_OpexConfigPojo>> opexConfigListProvider, Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<ImageLoader> mImageLoaderProvider) {
    this.opexConfigListProvider = opexConfigListProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  /**
   * Every call reads the five providers again and overwrites the matching fields. A second call on
   * the same presenter replaces all of them.
   */
  @Override
  public void injectMembers(OpexConfigTypePresenter instance) {
    injectOpexConfigList(instance, opexConfigListProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  /**
   * The list is written to the field configPojos, not to a field named after the setter, so look
   * for that name in the presenter.
   */
  public static void injectOpexConfigList(OpexConfigTypePresenter instance, List<AL_OpexConfigPojo> opexConfigList) {
    instance.configPojos = opexConfigList;
  }

  /**
   * The setters check nothing, and a null argument is stored as is. They are public static so the
   * factory can call them on an instance it has just created.
   */
  public static void injectMAppManager(OpexConfigTypePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(OpexConfigTypePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMErrorHandler(OpexConfigTypePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMImageLoader(OpexConfigTypePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
