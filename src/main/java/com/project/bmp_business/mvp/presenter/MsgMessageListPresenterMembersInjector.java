/*
 * Writes five fields into an existing MsgMessageListPresenter, one static setter each.
 * injectMembers draws one value from every Provider per call and sets msgList first, then the
 * framework fields. MsgMessageListPresenterFactory calls these same setters after it constructs
 * the presenter.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.pojo.AL_MsgListPojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MsgMessageListPresenterMembersInjector implements MembersInjector<MsgMessageListPresenter> {
  /**
   * Source for the msgList field.
   */
  private final Provider<List<AL_MsgListPojo>> messagesProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public MsgMessageListPresenterMembersInjector(Provider<List<AL_MsgListPojo>> messagesProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.messagesProvider = messagesProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(MsgMessageListPresenter instance) {
    // The five writes go to separate fields, so order matters only if a Provider throws, which
    // leaves the earlier fields assigned.
    injectMessages(instance, messagesProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Keeps the list reference as given. A null list is accepted without a check.
   */
  public static void injectMessages(MsgMessageListPresenter instance, List<AL_MsgListPojo> messages) {
    instance.msgList = messages;
  }

  public static void injectAppManager(MsgMessageListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(MsgMessageListPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * Unlike most presenters in this package, the target field here is rxErrorHandler. Renaming it
   * means changing this body.
   */
  public static void injectErrorHandler(MsgMessageListPresenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectImageLoader(MsgMessageListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
