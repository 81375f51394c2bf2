/*
 * Dagger members injector for ClientListVpsActivity. injectMembers asks the constructor's provider
 * for one list of client pojos and writes it into the activity's pojoList field through
 * injectReportList. Other code can also call injectReportList directly with any list.
 */
package com.project.bmp_vesselpressure.mvp.ui.activity;

import com.project.zz_applibrary.db.entity.client.AL_ClientYlrqPojo;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ClientListVpsActivityInjector implements MembersInjector<ClientListVpsActivity> {
  private final Provider<List<AL_ClientYlrqPojo>> pojoListProvider;

  public ClientListVpsActivityInjector(Provider<List<AL_ClientYlrqPojo>> pojoListProvider) {
    this.pojoListProvider = pojoListProvider;
  }

  @Override
  public void injectMembers(ClientListVpsActivity instance) {
    injectReportList(instance, pojoListProvider.get());
  }

  public static void injectReportList(ClientListVpsActivity instance,
      List<AL_ClientYlrqPojo> reportList) {
    instance.pojoList = reportList;
  }
}
