package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.ApplyFormDetailPagePojo;

import dagger.b_2;

public final class ApplyFormDetailActivityInjector
    implements b_2<ApplyFormDetailActivity> {
  public static void injectApplyFormDetailPojo(ApplyFormDetailActivity instance,
      ApplyFormDetailPagePojo applyFormDetailPojo) {
    instance.pagePojo = applyFormDetailPojo;
  }
}
