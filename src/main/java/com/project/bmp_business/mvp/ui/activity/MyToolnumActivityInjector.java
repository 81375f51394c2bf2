package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.ToolNumPagePojo;

import dagger.MembersInjector;

public final class MyToolnumActivityInjector
    implements MembersInjector<MyToolnumActivity> {
  public static void injectToolNumPojo(MyToolnumActivity instance,
      ToolNumPagePojo toolNumPojo) {
    instance.pagePojo = toolNumPojo;
  }
}
