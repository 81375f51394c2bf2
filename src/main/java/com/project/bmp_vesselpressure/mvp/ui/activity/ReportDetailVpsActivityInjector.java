package com.project.bmp_vesselpressure.mvp.ui.activity;

import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.MembersInjector;

public final class ReportDetailVpsActivityInjector implements MembersInjector<ReportDetailVpsActivity> {
  /**
   * Sets the injected filePojo field directly, so it must stay non-private.
   */
  public static void injectFilePojo(ReportDetailVpsActivity instance, LaFilePojo filePojo) {
    instance.filePojo = filePojo;
  }
}
