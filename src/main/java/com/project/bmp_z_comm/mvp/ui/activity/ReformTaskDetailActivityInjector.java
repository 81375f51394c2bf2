/*
 * A Dagger members injector for ReformTaskDetailActivity. injectMembers assigns nothing, and the
 * static injectPage writes the ReformTaskDetailPagePojo into pagePojo, replacing any earlier
 * value.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import com.project.bmp_z_comm.pojo.pagePojo.ReformTaskDetailPagePojo;

import dagger.MembersInjector;

public final class ReformTaskDetailActivityInjector implements MembersInjector<ReformTaskDetailActivity> {
  @Override
  public void injectMembers(ReformTaskDetailActivity instance) {
    // Fields are assigned through the static inject method.
  }

  public static void injectPage(ReformTaskDetailActivity instance, ReformTaskDetailPagePojo page) {
    instance.pagePojo = page;
  }
}
