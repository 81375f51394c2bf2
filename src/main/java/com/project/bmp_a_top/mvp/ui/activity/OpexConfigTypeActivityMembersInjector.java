/*
 * Sets an OpexConfigTypeActivity's pojoList field directly; injectMembers does nothing.
 */
package com.project.bmp_a_top.mvp.ui.activity;

import com.project.zz_applibrary.pojo.AL_OpexConfigPojo;

import dagger.MembersInjector;

import java.util.List;

public final class OpexConfigTypeActivityMembersInjector implements MembersInjector<OpexConfigTypeActivity> {
  @Override
  public void injectMembers(OpexConfigTypeActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectPojoList(OpexConfigTypeActivity instance,
      List<AL_OpexConfigPojo> pojoList) {
    // The caller's list is kept, not copied, so later edits to it reach the activity.
    instance.pojoList = pojoList;
  }
}
