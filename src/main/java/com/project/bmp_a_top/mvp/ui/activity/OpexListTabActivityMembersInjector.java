/*
 * Sets an OpexListTabActivity's filterPojos field by direct assignment; injectMembers leaves the
 * instance unchanged.
 */
package com.project.bmp_a_top.mvp.ui.activity;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import java.util.List;

public final class OpexListTabActivityMembersInjector implements MembersInjector<OpexListTabActivity> {
  @Override
  public void injectMembers(OpexListTabActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectFilterList(OpexListTabActivity instance,
      List<BL_FilterBasePojo> filterPojos) {
    // The activity keeps the caller's list reference, not a copy; null passes unchecked.
    instance.filterPojos = filterPojos;
  }
}
