/*
 * A Dagger members injector for DynamicParamDetailActivity. injectMembers assigns nothing, and the
 * static injectPage sets the activity's pagePojo to the given page object, replacing any earlier
 * value.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import com.project.bmp_z_comm.pojo.pagePojo.DynamicParamDetailPagePojo;

import dagger.MembersInjector;

public final class DynamicParamDetailActivityInjector implements MembersInjector<DynamicParamDetailActivity> {
  @Override
  public void injectMembers(DynamicParamDetailActivity instance) {
    // Fields are assigned through the static inject method.
  }

  public static void injectPage(DynamicParamDetailActivity instance, DynamicParamDetailPagePojo page) {
    instance.pagePojo = page;
  }
}
