package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;
import com.project.zz_applibrary.pojo.AL_MsgListPojo;

import dagger.b_2;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters writing directly into MsgMessageListPresenter fields. A null argument is stored
 * as is.
 */
public final class MsgMessageListPresenterMembersInjector implements b_2<MsgMessageListPresenter> {
  public static void injectMessages(MsgMessageListPresenter instance, List<AL_MsgListPojo> messages) {
    instance.msgList = messages;
  }

  public static void injectAppManager(MsgMessageListPresenter instance, d_2 appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(MsgMessageListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(MsgMessageListPresenter instance, RxErrorHandler errorHandler) {
    // The error handler lands in rxErrorHandler, not errorHandler as in several sibling
    // presenters.
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectImageLoader(MsgMessageListPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
