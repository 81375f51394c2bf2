/*
 * A Dagger members injector for ReformItemMulActivity. injectMembers assigns nothing, and the
 * static injectPage writes the ReformItemMulPagePojo into the activity's pagePojo field.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import com.project.bmp_z_comm.pojo.pagePojo.ReformItemMulPagePojo;

import dagger.MembersInjector;

public final class ReformItemMulActivityInjector implements MembersInjector<ReformItemMulActivity> {
  @Override
  public void injectMembers(ReformItemMulActivity instance) {
    // Fields are assigned through the static inject method.
  }

  public static void injectPage(ReformItemMulActivity instance, ReformItemMulPagePojo page) {
    instance.pagePojo = page;
  }
}
