/*
 * Dagger member injector for CheckTaskDetailLfsActivity. injectMembers builds a new
 * CheckTaskDetailPagePojoLfs and stores it in the activity's pagePojo field, so injected
 * activities never share page state.
 */
package com.project.bmp_liftSite.mvp.ui.activity;

import com.project.bmp_liftSite.pagePojo.CheckTaskDetailPagePojoLfs;

import dagger.MembersInjector;

public final class CheckTaskDetailLfsActivityInjector
    implements MembersInjector<CheckTaskDetailLfsActivity> {
  @Override
  public void injectMembers(CheckTaskDetailLfsActivity instance) {
    injectDetailPojo(instance, new CheckTaskDetailPagePojoLfs());
  }

  public static void injectDetailPojo(
      CheckTaskDetailLfsActivity instance, CheckTaskDetailPagePojoLfs detailPojo) {
    instance.pagePojo = detailPojo;
  }
}
