/*
 * Sets MsgMessageListActivity's messages field from a supplied list; the MembersInjector interface
 * method cannot be used and throws UnsupportedOperationException on every call.
 */
package com.project.bmp_business.mvp.ui.activity;

import com.project.zz_applibrary.pojo.AL_MsgListPojo;

import dagger.MembersInjector;

import java.util.List;

public final class MsgMessageListActivityInjector
    implements MembersInjector<MsgMessageListActivity> {
  @Override
  public void injectMembers(MsgMessageListActivity instance) {
    // Injection is done only through the static injectMsgList method
    throw new UnsupportedOperationException();
  }

  public static void injectMsgList(MsgMessageListActivity instance,
      List<AL_MsgListPojo> msgList) {
    // Shares the caller's list rather than copying it.
    instance.messages = msgList;
  }
}
