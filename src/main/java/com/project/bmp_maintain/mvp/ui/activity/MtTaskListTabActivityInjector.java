/*
 * Dagger member-injector for the task-list tab screen. Its static method stores the given list in
 * filterPojos, the same list object that setupFilterDrawer later clears and refills.
 */
package com.project.bmp_maintain.mvp.ui.activity;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import java.util.List;

public final class MtTaskListTabActivityInjector implements MembersInjector<MtTaskListTabActivity> {
  
  @Override
  public void injectMembers(MtTaskListTabActivity instance) {
  }

  public static void injectField(MtTaskListTabActivity instance,
      List<BL_FilterBasePojo> filterPojos) {
    instance.filterPojos = filterPojos;
  }
}
