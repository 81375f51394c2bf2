package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.ToolNumPagePojo;

import dagger.b_2;

public final class MyToolnumActivityInjector
    implements b_2<MyToolnumActivity> {
  public static void injectToolNumPojo(MyToolnumActivity instance,
      ToolNumPagePojo toolNumPojo) {
    instance.pagePojo = toolNumPojo;
  }
}
