/*
 * A Dagger members injector for CheckSceneDetailActivity. injectMembers assigns nothing. The
 * static injectPage stores the page object in the activity's pageState field, not in a field named
 * pagePojo.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import com.project.bmp_z_comm.pojo.pagePojo.CheckScenePagePojo;

import dagger.MembersInjector;

public final class CheckSceneDetailActivityInjector implements MembersInjector<CheckSceneDetailActivity> {
  @Override
  public void injectMembers(CheckSceneDetailActivity instance) {
    // Fields are assigned through the static inject method.
  }

  public static void injectPage(CheckSceneDetailActivity instance, CheckScenePagePojo page) {
    instance.pageState = page;
  }
}
