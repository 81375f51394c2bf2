/*
 * Builds a new MsgMessageListPresenter on every get(). A MessageModel and a TabQueryView feed the
 * constructor. The error handler, Application, image loader, AppManager and message list are then
 * set through MsgMessageListPresenterMembersInjector's static setters. The factory stores only
 * Providers, so every call pulls all seven values again, and create simply forwards to the
 * constructor.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.MessageModel;
import com.project.bmp_business.contract.TabQueryView;
import com.project.zz_applibrary.pojo.AL_MsgListPojo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MsgMessageListPresenterFactory implements Factory<MsgMessageListPresenter> {
  /**
   * Model and view are the constructor's arguments. The other five dependencies are assigned as
   * fields afterwards.
   */
  private final Provider<MessageModel> modelProvider;
  private final Provider<TabQueryView> viewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;
  /**
   * Supplies the list that ends up in the presenter's msgList field.
   */
  private final Provider<List<AL_MsgListPojo>> msgListProvider;

  public MsgMessageListPresenterFactory(
      Provider<MessageModel> modelProvider,
      Provider<TabQueryView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<AL_MsgListPojo>> msgListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.msgListProvider = msgListProvider;
  }

  @Override
  public MsgMessageListPresenter get() {
    // The constructor completes before any setter runs, so msgList, rxErrorHandler and the rest
    // are null throughout the presenter's constructor.
    MsgMessageListPresenter instance = new MsgMessageListPresenter(modelProvider.get(), viewProvider.get());
    // The setter is named injectErrorHandler, but for this presenter it writes rxErrorHandler, not
    // errorHandler.
    MsgMessageListPresenterMembersInjector.injectErrorHandler(instance, mErrorHandlerProvider.get());
    MsgMessageListPresenterMembersInjector.injectApplication(instance, mApplicationProvider.get());
    MsgMessageListPresenterMembersInjector.injectImageLoader(instance, mImageLoaderProvider.get());
    MsgMessageListPresenterMembersInjector.injectAppManager(instance, mAppManagerProvider.get());
    // Stores the message list reference without copying it.
    MsgMessageListPresenterMembersInjector.injectMessages(instance, msgListProvider.get());
    // A new presenter per call, so two get() calls never return the same object.
    return instance;
  }

  /**
   * Takes the Providers in constructor order and checks none of them.
   */
  public static MsgMessageListPresenterFactory create(
      Provider<MessageModel> modelProvider,
      Provider<TabQueryView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<AL_MsgListPojo>> msgListProvider) {
    return new MsgMessageListPresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, msgListProvider);
  }
}
