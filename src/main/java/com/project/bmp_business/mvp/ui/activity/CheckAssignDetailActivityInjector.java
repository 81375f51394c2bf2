/*
 * Puts a CheckAssignDetailPagePojo into a CheckAssignDetailActivity's pagePojo field through a
 * static setter. The interface's injectMembers always throws, so this setter is the only route.
 */
package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.CheckAssignDetailPagePojo;

import dagger.MembersInjector;

public final class CheckAssignDetailActivityInjector
    implements MembersInjector<CheckAssignDetailActivity> {
  @Override
  public void injectMembers(CheckAssignDetailActivity instance) {
    // Injection is done only through the static injectCheckAssignDetailPojo method
    throw new UnsupportedOperationException();
  }

  public static void injectCheckAssignDetailPojo(CheckAssignDetailActivity instance,
      CheckAssignDetailPagePojo checkAssignDetailPojo) {
    // The field is written without a null check, and repeated calls keep only the last value.
    instance.pagePojo = checkAssignDetailPojo;
  }
}
