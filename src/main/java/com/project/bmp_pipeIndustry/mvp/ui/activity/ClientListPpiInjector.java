/*
 * Implements Dagger's MembersInjector for ClientListPpiActivity. Each injectMembers call takes one
 * client list from the provider and stores it in the activity's clientList field through the
 * static injectClientList, which can also be called on its own.
 */
package com.project.bmp_pipeIndustry.mvp.ui.activity;

import com.project.zz_applibrary.db.entity.client.AL_ClientGyegdPojo;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ClientListPpiInjector implements MembersInjector<ClientListPpiActivity> {
  private final Provider<List<AL_ClientGyegdPojo>> clientListProvider;

  public ClientListPpiInjector(Provider<List<AL_ClientGyegdPojo>> clientListProvider) {
    this.clientListProvider = clientListProvider;
  }

  @Override
  public void injectMembers(ClientListPpiActivity target) {
    ClientListPpiInjector.injectClientList(target, clientListProvider.get());
  }

  public static void injectClientList(
      ClientListPpiActivity instance, List<AL_ClientGyegdPojo> list) {
    instance.clientList = list;
  }
}
