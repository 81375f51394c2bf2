package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.PunchPagePojo;

import dagger.b_2;

public final class PunchActivityInjector
    implements b_2<PunchActivity> {
  public static void injectPunchPojo(PunchActivity instance,
      PunchPagePojo punchPojo) {
    instance.pagePojo = punchPojo;
  }
}
