/*
 * A Dagger members injector for FaceAuthActivity. injectMembers assigns nothing, and the static
 * injectPage stores a FacePagePojo in the activity's pagePojo field.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import com.project.bmp_z_comm.pojo.pagePojo.FacePagePojo;

import dagger.MembersInjector;

public final class FaceAuthActivityInjector implements MembersInjector<FaceAuthActivity> {
  @Override
  public void injectMembers(FaceAuthActivity instance) {
    // Fields are assigned through the static inject method.
  }

  public static void injectPage(FaceAuthActivity instance, FacePagePojo page) {
    instance.pagePojo = page;
  }
}
