/*
 * A Dagger members injector for ReformSceneDetailActivity. injectMembers assigns nothing. The
 * static injectPage stores the page object in reformPagePojo, not in a field named pagePojo.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import com.project.bmp_z_comm.pojo.pagePojo.ReformScenePagePojo;

import dagger.MembersInjector;

public final class ReformSceneDetailActivityInjector implements MembersInjector<ReformSceneDetailActivity> {
  @Override
  public void injectMembers(ReformSceneDetailActivity instance) {
    // Fields are assigned through the static inject method.
  }

  public static void injectPage(ReformSceneDetailActivity instance, ReformScenePagePojo page) {
    instance.reformPagePojo = page;
  }
}
