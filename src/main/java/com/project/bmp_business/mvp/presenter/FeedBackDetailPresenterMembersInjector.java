package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.pojo.FeedBackDetailPagePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes straight into the presenter's fields, so those fields must stay visible within this
 * package and keep these names. Each setter stores its argument as given, null included, and
 * overwrites any earlier value.
 */
public final class FeedBackDetailPresenterMembersInjector
    implements MembersInjector<FeedBackDetailPresenter> {
  public static void injectApplication(FeedBackDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(FeedBackDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(FeedBackDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectErrorHandler(FeedBackDetailPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectFeedBackDetailPage(
      FeedBackDetailPresenter instance, FeedBackDetailPagePojo feedBackDetailPage) {
    instance.feedBackDetailPage = feedBackDetailPage;
  }
}
