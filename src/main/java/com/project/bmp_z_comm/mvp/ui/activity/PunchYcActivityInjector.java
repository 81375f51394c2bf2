/*
 * A Dagger members injector for PunchYcActivity. injectMembers assigns nothing, and the static
 * injectPage stores the PunchYcPagePojo in pagePojo.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import com.project.bmp_z_comm.pojo.pagePojo.PunchYcPagePojo;

import dagger.MembersInjector;

public final class PunchYcActivityInjector implements MembersInjector<PunchYcActivity> {
  @Override
  public void injectMembers(PunchYcActivity instance) {
    // Fields are assigned through the static inject method.
  }

  public static void injectPage(PunchYcActivity instance, PunchYcPagePojo page) {
    instance.pagePojo = page;
  }
}
