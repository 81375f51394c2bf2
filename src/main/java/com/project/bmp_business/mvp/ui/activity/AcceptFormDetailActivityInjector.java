/*
 * Stores a detail-page data object into an AcceptFormDetailActivity's pagePojo field through a
 * static helper. The interface method always throws, so every caller has to use the static setter.
 */
package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.AcceptFormDetailPagePojo;

import dagger.MembersInjector;

public final class AcceptFormDetailActivityInjector
    implements MembersInjector<AcceptFormDetailActivity> {
  @Override
  public void injectMembers(AcceptFormDetailActivity instance) {
    // Injection is done only through the static injectAcceptFormDetailPojo method
    throw new UnsupportedOperationException();
  }

  public static void injectAcceptFormDetailPojo(AcceptFormDetailActivity instance,
      AcceptFormDetailPagePojo acceptFormDetailPojo) {
    // This is a plain assignment with no null check, and a later call replaces the earlier value.
    instance.pagePojo = acceptFormDetailPojo;
  }
}
