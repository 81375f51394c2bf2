/*
 * Dagger member injector for CheckReceiveDetailLfsActivity. injectMembers builds a new, empty
 * CheckReceiveDetailPagePojoLfs and writes it straight into the activity's pagePojo field, so each
 * injected activity gets its own page state.
 */
package com.project.bmp_liftSite.mvp.ui.activity;

import com.project.bmp_liftSite.pagePojo.CheckReceiveDetailPagePojoLfs;

import dagger.MembersInjector;

public final class CheckReceiveDetailLfsActivityInjector
    implements MembersInjector<CheckReceiveDetailLfsActivity> {
  @Override
  public void injectMembers(CheckReceiveDetailLfsActivity instance) {
    injectDetailPojo(instance, new CheckReceiveDetailPagePojoLfs());
  }

  public static void injectDetailPojo(
      CheckReceiveDetailLfsActivity instance, CheckReceiveDetailPagePojoLfs detailPojo) {
    instance.pagePojo = detailPojo;
  }
}
