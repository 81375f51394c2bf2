package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.SystemConfigPagePojo;

import dagger.b_2;

public final class SystemConfigActivityInjector
    implements b_2<SystemConfigActivity> {
  public static void injectSystemConfigPojo(SystemConfigActivity instance,
      SystemConfigPagePojo systemConfigPojo) {
    instance.pagePojo = systemConfigPojo;
  }
}
