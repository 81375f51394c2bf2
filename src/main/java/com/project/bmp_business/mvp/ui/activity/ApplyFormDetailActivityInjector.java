package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.ApplyFormDetailPagePojo;

import dagger.MembersInjector;

public final class ApplyFormDetailActivityInjector
    implements MembersInjector<ApplyFormDetailActivity> {
  public static void injectApplyFormDetailPojo(ApplyFormDetailActivity instance,
      ApplyFormDetailPagePojo applyFormDetailPojo) {
    instance.pagePojo = applyFormDetailPojo;
  }
}
