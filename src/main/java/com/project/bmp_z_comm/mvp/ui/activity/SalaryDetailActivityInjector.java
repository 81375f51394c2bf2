/*
 * A Dagger members injector for SalaryDetailActivity. injectMembers assigns nothing, and the
 * static injectPage writes the SalaryDetailPagePojo into the activity's pagePojo field.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import com.project.bmp_z_comm.pojo.pagePojo.SalaryDetailPagePojo;

import dagger.MembersInjector;

public final class SalaryDetailActivityInjector implements MembersInjector<SalaryDetailActivity> {
  @Override
  public void injectMembers(SalaryDetailActivity instance) {
    // Fields are assigned through the static inject method.
  }

  public static void injectPage(SalaryDetailActivity instance, SalaryDetailPagePojo page) {
    instance.pagePojo = page;
  }
}
