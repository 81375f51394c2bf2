package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.MySchedulePagePojo;

import dagger.b_2;

public final class MyScheduleActivityInjector
    implements b_2<MyScheduleActivity> {
  public static void injectSchedulePojo(MyScheduleActivity instance,
      MySchedulePagePojo schedulePojo) {
    instance.schedulePagePojo = schedulePojo;
  }
}
