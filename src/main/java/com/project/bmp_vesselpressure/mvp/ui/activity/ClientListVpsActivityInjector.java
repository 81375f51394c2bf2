package com.project.bmp_vesselpressure.mvp.ui.activity;

import com.project.zz_applibrary.db.entity.client.AL_ClientYlrqPojo;

import dagger.MembersInjector;

import java.util.List;

public final class ClientListVpsActivityInjector implements MembersInjector<ClientListVpsActivity> {
  /**
   * Stores the given list into pojoList, which therefore must stay non-private.
   */
  public static void injectReportList(ClientListVpsActivity instance,
      List<AL_ClientYlrqPojo> reportList) {
    instance.pojoList = reportList;
  }
}
