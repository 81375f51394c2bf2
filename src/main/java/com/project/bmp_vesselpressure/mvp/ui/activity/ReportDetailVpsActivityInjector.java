/*
 * Dagger members injector for ReportDetailVpsActivity. Each injectMembers call takes one
 * LaFilePojo from the constructor's provider and assigns it to filePojo through injectFilePojo.
 * The activity later re-initialises that instance in place.
 */
package com.project.bmp_vesselpressure.mvp.ui.activity;

import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportDetailVpsActivityInjector implements MembersInjector<ReportDetailVpsActivity> {
  private final Provider<LaFilePojo> filePojoProvider;

  public ReportDetailVpsActivityInjector(Provider<LaFilePojo> filePojoProvider) {
    this.filePojoProvider = filePojoProvider;
  }

  @Override
  public void injectMembers(ReportDetailVpsActivity instance) {
    injectFilePojo(instance, filePojoProvider.get());
  }

  public static void injectFilePojo(ReportDetailVpsActivity instance, LaFilePojo filePojo) {
    instance.filePojo = filePojo;
  }
}
