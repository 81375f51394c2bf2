package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.AcceptFormDetailPagePojo;

import dagger.b_2;

public final class AcceptFormDetailActivityInjector
    implements b_2<AcceptFormDetailActivity> {
  public static void injectAcceptFormDetailPojo(AcceptFormDetailActivity instance,
      AcceptFormDetailPagePojo acceptFormDetailPojo) {
    instance.pagePojo = acceptFormDetailPojo;
  }
}
