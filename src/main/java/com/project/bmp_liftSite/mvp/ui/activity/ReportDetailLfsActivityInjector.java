/*
 * Dagger member injector that sets ReportDetailLfsActivity's filePojo to a new LaFilePojo, which
 * the activity later fills in place through init.
 */
package com.project.bmp_liftSite.mvp.ui.activity;

import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.MembersInjector;

public final class ReportDetailLfsActivityInjector implements MembersInjector<ReportDetailLfsActivity> {
  @Override
  public void injectMembers(ReportDetailLfsActivity instance) {
    injectFilePojo(instance, new LaFilePojo());
  }

  public static void injectFilePojo(ReportDetailLfsActivity instance, LaFilePojo filePojo) {
    instance.filePojo = filePojo;
  }
}
