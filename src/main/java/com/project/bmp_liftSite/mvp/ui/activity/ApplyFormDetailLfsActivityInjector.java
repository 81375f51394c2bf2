/*
 * Dagger member injector that gives ApplyFormDetailLfsActivity a newly created
 * ApplyFormDetailPagePojoLfs as its pagePojo field. The static method can also be called directly
 * to set a given instance.
 */
package com.project.bmp_liftSite.mvp.ui.activity;

import com.project.bmp_liftSite.pagePojo.ApplyFormDetailPagePojoLfs;

import dagger.MembersInjector;

public final class ApplyFormDetailLfsActivityInjector implements MembersInjector<ApplyFormDetailLfsActivity> {
  @Override
  public void injectMembers(ApplyFormDetailLfsActivity instance) {
    injectPagePojo(instance, new ApplyFormDetailPagePojoLfs());
  }

  public static void injectPagePojo(ApplyFormDetailLfsActivity instance, ApplyFormDetailPagePojoLfs applyFormDetailPagePojo) {
    instance.pagePojo = applyFormDetailPagePojo;
  }
}
