package com.project.bmp_business.mvp.ui.activity;

import com.project.zz_applibrary.pojo.AL_MsgListPojo;

import dagger.b_2;

import java.util.List;

public final class MsgMessageListActivityInjector
    implements b_2<MsgMessageListActivity> {
  public static void injectMsgList(MsgMessageListActivity instance,
      List<AL_MsgListPojo> msgList) {
    instance.messages = msgList;
  }
}
