/*
 * Sets CheckReportReviseDetailActivity's filePojo field to the file data from its provider, which
 * injectMembers reads once per call.
 */
package com.project.bmp_business.mvp.ui.activity;

import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckReportReviseDetailActivityInjector implements MembersInjector<CheckReportReviseDetailActivity> {
  private final Provider<LaFilePojo> fileProvider;

  public CheckReportReviseDetailActivityInjector(Provider<LaFilePojo> fileProvider) {
    this.fileProvider = fileProvider;
  }

  @Override
  public void injectMembers(CheckReportReviseDetailActivity instance) {
    CheckReportReviseDetailActivityInjector.injectFile(instance, fileProvider.get());
  }

  /**
   * Assigns directly, so filePojo must not be private; the value, null included, is stored as
   * given.
   */
  public static void injectFile(CheckReportReviseDetailActivity instance, LaFilePojo file) {
    instance.filePojo = file;
  }
}
