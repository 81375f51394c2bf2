/*
 * Sets the detailPojo field of a FeedBackDetailActivity from a static helper. The interface method
 * injectMembers always throws, so callers must use this one.
 */
package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.FeedBackDetailPagePojo;

import dagger.MembersInjector;

public final class FeedBackDetailActivityInjector
    implements MembersInjector<FeedBackDetailActivity> {
  @Override
  public void injectMembers(FeedBackDetailActivity instance) {
    // Injection is done only through the static injectFeedBackDetail method
    throw new UnsupportedOperationException();
  }

  public static void injectFeedBackDetail(FeedBackDetailActivity instance,
      FeedBackDetailPagePojo feedBackDetail) {
    // This is a plain field write, so a null argument leaves detailPojo null.
    instance.detailPojo = feedBackDetail;
  }
}
