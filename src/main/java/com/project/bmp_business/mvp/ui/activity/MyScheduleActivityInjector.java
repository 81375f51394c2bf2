package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.MySchedulePagePojo;

import dagger.MembersInjector;

public final class MyScheduleActivityInjector
    implements MembersInjector<MyScheduleActivity> {
  public static void injectSchedulePojo(MyScheduleActivity instance,
      MySchedulePagePojo schedulePojo) {
    instance.schedulePagePojo = schedulePojo;
  }
}
