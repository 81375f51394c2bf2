package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.PunchPagePojo;

import dagger.MembersInjector;

public final class PunchActivityInjector
    implements MembersInjector<PunchActivity> {
  public static void injectPunchPojo(PunchActivity instance,
      PunchPagePojo punchPojo) {
    instance.pagePojo = punchPojo;
  }
}
