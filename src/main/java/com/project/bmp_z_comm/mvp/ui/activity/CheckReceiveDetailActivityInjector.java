/*
 * A Dagger members injector for CheckReceiveDetailActivitySsc. injectMembers assigns nothing, and
 * the static injectPage stores the supplied page object in pagePojo, replacing any earlier value.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import com.project.bmp_z_comm.pojo.CheckReceiveDetailPagePojoSsc;

import dagger.MembersInjector;

public final class CheckReceiveDetailActivityInjector implements MembersInjector<CheckReceiveDetailActivitySsc> {
  @Override
  public void injectMembers(CheckReceiveDetailActivitySsc instance) {
    // Fields are assigned through the static inject method.
  }

  public static void injectPage(CheckReceiveDetailActivitySsc instance,
      CheckReceiveDetailPagePojoSsc page) {
    instance.pagePojo = page;
  }
}
