package com.project.bmp_pipePublic.mvp.ui.activity;

import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.MembersInjector;

public final class ReportDetailPppActivityMembersInjector implements MembersInjector<ReportDetailPppActivity> {
  public static void injectFilePojo(ReportDetailPppActivity instance, LaFilePojo filePojo) {
    // Direct field write; filePojo must stay visible to this package.
    instance.filePojo = filePojo;
  }
}
