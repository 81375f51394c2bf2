package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.AcceptFormDetailPagePojo;

import dagger.MembersInjector;

public final class AcceptFormDetailActivityInjector
    implements MembersInjector<AcceptFormDetailActivity> {
  public static void injectAcceptFormDetailPojo(AcceptFormDetailActivity instance,
      AcceptFormDetailPagePojo acceptFormDetailPojo) {
    instance.pagePojo = acceptFormDetailPojo;
  }
}
