package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.pojo.AL_FeedBackPojo;

import dagger.MembersInjector;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Field setters for FeedBackListPresenter. Values are stored as given, null included.
 */
public final class FeedBackListPresenterMembersInjector
    implements MembersInjector<FeedBackListPresenter> {
  public static void injectApplication(FeedBackListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(FeedBackListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(FeedBackListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectErrorHandler(FeedBackListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * Stores the caller's list itself, not a copy, so changes made through any other reference to it
   * are visible to the presenter.
   */
  public static void injectFeedBacks(FeedBackListPresenter instance,
      List<AL_FeedBackPojo> feedBackList) {
    instance.feedBackList = feedBackList;
  }
}
