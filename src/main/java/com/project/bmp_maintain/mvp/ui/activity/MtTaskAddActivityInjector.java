/*
 * Dagger member-injector for the task-adding screen; a MaintainSession reaches the activity only
 * when a caller hands both the activity and the session to the static method.
 */
package com.project.bmp_maintain.mvp.ui.activity;

import com.project.bmp_maintain.pojo.state.MaintainSession;

import dagger.MembersInjector;

/**
 * injectMembers does nothing. Only the static injectField assigns mSession.
 */
public final class MtTaskAddActivityInjector implements MembersInjector<MtTaskAddActivity> {
  
  @Override
  public void injectMembers(MtTaskAddActivity instance) {
  }

  public static void injectField(MtTaskAddActivity instance, MaintainSession taskModel) {
    instance.mSession = taskModel;
  }
}
