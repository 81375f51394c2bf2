package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.FeedBackDetailPagePojo;

import dagger.b_2;

public final class FeedBackDetailActivityInjector
    implements b_2<FeedBackDetailActivity> {
  public static void injectFeedBackDetail(FeedBackDetailActivity instance,
      FeedBackDetailPagePojo feedBackDetail) {
    instance.detailPojo = feedBackDetail;
  }
}
