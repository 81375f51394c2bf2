package com.project.bmp_business.mvp.ui.activity;

import com.project.zz_applibrary.pojo.AL_MsgListPojo;

import dagger.MembersInjector;

import java.util.List;

public final class MsgMessageListActivityInjector
    implements MembersInjector<MsgMessageListActivity> {
  public static void injectMsgList(MsgMessageListActivity instance,
      List<AL_MsgListPojo> msgList) {
    instance.messages = msgList;
  }
}
