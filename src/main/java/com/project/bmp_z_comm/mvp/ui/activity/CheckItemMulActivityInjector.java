/*
 * A Dagger members injector for CheckItemMulActivity. injectMembers assigns nothing, and the
 * static injectPage writes the given page object straight into the activity's pagePojo field.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import com.project.bmp_z_comm.pojo.pagePojo.CheckItemMulPagePojo;

import dagger.MembersInjector;

public final class CheckItemMulActivityInjector implements MembersInjector<CheckItemMulActivity> {
  @Override
  public void injectMembers(CheckItemMulActivity instance) {
    // Fields are assigned through the static inject method.
  }

  public static void injectPage(CheckItemMulActivity instance, CheckItemMulPagePojo page) {
    instance.pagePojo = page;
  }
}
