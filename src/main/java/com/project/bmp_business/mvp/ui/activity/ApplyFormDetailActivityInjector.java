/*
 * Sets the pagePojo field of an ApplyFormDetailActivity from a static helper. The instance method
 * inherited from the interface always throws UnsupportedOperationException.
 */
package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.ApplyFormDetailPagePojo;

import dagger.MembersInjector;

public final class ApplyFormDetailActivityInjector
    implements MembersInjector<ApplyFormDetailActivity> {
  @Override
  public void injectMembers(ApplyFormDetailActivity instance) {
    // Injection is done only through the static injectApplyFormDetailPojo method
    throw new UnsupportedOperationException();
  }

  public static void injectApplyFormDetailPojo(ApplyFormDetailActivity instance,
      ApplyFormDetailPagePojo applyFormDetailPojo) {
    // This is a direct field write, so a null argument leaves pagePojo null.
    instance.pagePojo = applyFormDetailPojo;
  }
}
