/*
 * Dagger members injector for ReportDetailPpiActivity: injectMembers creates a new LaFilePojo and
 * passes it to injectPojo, which assigns it to the activity's filePojo field.
 */
package com.project.bmp_pipeIndustry.mvp.ui.activity;

import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.MembersInjector;

public final class ReportDetailPpiActivityMembersInjector implements MembersInjector<ReportDetailPpiActivity> {
  @Override
  public void injectMembers(ReportDetailPpiActivity instance) {
    injectPojo(instance, new LaFilePojo());
  }

  public static void injectPojo(ReportDetailPpiActivity instance, LaFilePojo pojo) {
    instance.filePojo = pojo;
  }
}
