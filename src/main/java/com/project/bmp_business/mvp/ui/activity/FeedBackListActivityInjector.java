/*
 * Fills the feedback entry list and the filter option list of a FeedBackListActivity through two
 * independent static setters. The interface's injectMembers always throws.
 */
package com.project.bmp_business.mvp.ui.activity;

import com.project.zz_applibrary.pojo.AL_FeedBackPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import java.util.List;

public final class FeedBackListActivityInjector
    implements MembersInjector<FeedBackListActivity> {
  @Override
  public void injectMembers(FeedBackListActivity instance) {
    // Injection is done only through the static injectFeedBackList and injectFilterList methods
    throw new UnsupportedOperationException();
  }

  public static void injectFeedBackList(FeedBackListActivity instance,
      List<AL_FeedBackPojo> feedBackList) {
    // The list reference is stored as given and shared with the caller.
    instance.feedBackList = feedBackList;
  }

  public static void injectFilterList(FeedBackListActivity instance,
      List<BL_FilterBasePojo> filterList) {
    // Calling this again replaces the earlier filter list, and no null check is made.
    instance.filterList = filterList;
  }
}
