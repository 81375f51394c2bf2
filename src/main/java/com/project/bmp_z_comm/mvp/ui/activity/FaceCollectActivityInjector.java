/*
 * A Dagger members injector for FaceCollectActivity. It takes the same FacePagePojo type as the
 * auth screen, and the static injectPage puts it into pagePojo.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import com.project.bmp_z_comm.pojo.pagePojo.FacePagePojo;

import dagger.MembersInjector;

public final class FaceCollectActivityInjector implements MembersInjector<FaceCollectActivity> {
  @Override
  public void injectMembers(FaceCollectActivity instance) {
    // Fields are assigned through the static inject method.
  }

  public static void injectPage(FaceCollectActivity instance, FacePagePojo page) {
    instance.pagePojo = page;
  }
}
