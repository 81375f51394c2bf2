/*
 * Dagger member-injector for the task detail screen; the interface method changes nothing, while
 * the static method sets taskData to the given holder.
 */
package com.project.bmp_maintain.mvp.ui.activity;

import com.project.bmp_maintain.pojo.state.MaintainDetailHolder;

import dagger.MembersInjector;

public final class MtTaskDetailActivityInjector implements MembersInjector<MtTaskDetailActivity> {
  
  @Override
  public void injectMembers(MtTaskDetailActivity instance) {
  }

  public static void injectField(MtTaskDetailActivity instance, MaintainDetailHolder taskData) {
    instance.taskData = taskData;
  }
}
