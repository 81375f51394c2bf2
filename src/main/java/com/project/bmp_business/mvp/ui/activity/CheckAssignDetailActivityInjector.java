package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.CheckAssignDetailPagePojo;

import dagger.b_2;

public final class CheckAssignDetailActivityInjector
    implements b_2<CheckAssignDetailActivity> {
  public static void injectCheckAssignDetailPojo(CheckAssignDetailActivity instance,
      CheckAssignDetailPagePojo checkAssignDetailPojo) {
    instance.pagePojo = checkAssignDetailPojo;
  }
}
