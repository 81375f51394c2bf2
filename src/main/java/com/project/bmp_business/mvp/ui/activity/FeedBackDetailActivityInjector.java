package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.FeedBackDetailPagePojo;

import dagger.MembersInjector;

public final class FeedBackDetailActivityInjector
    implements MembersInjector<FeedBackDetailActivity> {
  public static void injectFeedBackDetail(FeedBackDetailActivity instance,
      FeedBackDetailPagePojo feedBackDetail) {
    instance.detailPojo = feedBackDetail;
  }
}
