package com.project.bmp_liftSite.mvp.ui.activity;

import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.b_2;

/**
 * Sets filePojo directly, so that field must stay non-private.
 */
public final class ReportDetailLfsActivityInjector implements b_2<ReportDetailLfsActivity> {
  public static void injectFilePojo(ReportDetailLfsActivity instance, LaFilePojo filePojo) {
    instance.filePojo = filePojo;
  }
}
