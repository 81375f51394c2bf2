/*
 * Supplies MyScheduleActivity with its schedule page object through a static setter, since the
 * interface's injectMembers only throws.
 */
package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.MySchedulePagePojo;

import dagger.MembersInjector;

public final class MyScheduleActivityInjector
    implements MembersInjector<MyScheduleActivity> {
  @Override
  public void injectMembers(MyScheduleActivity instance) {
    // Injection is done only through the static injectSchedulePojo method
    throw new UnsupportedOperationException();
  }

  public static void injectSchedulePojo(MyScheduleActivity instance,
      MySchedulePagePojo schedulePojo) {
    // Overwrites any earlier value; a null argument is stored unchanged.
    instance.schedulePagePojo = schedulePojo;
  }
}
