/*
 * Fills an ApplyReformListTabActivity's filterList and numPojo fields by direct assignment;
 * injectMembers changes nothing, so each field is set only through its static method.
 */
package com.project.bmp_a_top.mvp.ui.activity;

import com.project.bmp_z_comm.pojo.applyReform.ApplyReformNumPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import java.util.List;

public final class ApplyReformListTabActivityMembersInjector implements MembersInjector<ApplyReformListTabActivity> {
  @Override
  public void injectMembers(ApplyReformListTabActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectFilterList(ApplyReformListTabActivity instance, List<BL_FilterBasePojo> filterList) {
    // Keeps the caller's list itself, not a copy; null is stored without a check.
    instance.filterList = filterList;
  }

  public static void injectNumPojo(ApplyReformListTabActivity instance, ApplyReformNumPojo numPojo) {
    instance.numPojo = numPojo;
  }
}
