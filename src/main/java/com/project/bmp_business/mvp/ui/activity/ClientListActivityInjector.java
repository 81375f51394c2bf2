/*
 * Sets ClientListActivity's pojoList field to the client list from its provider; injectMembers
 * reads the provider once per call and passes the value to the static method.
 */
package com.project.bmp_business.mvp.ui.activity;

import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ClientListActivityInjector implements MembersInjector<ClientListActivity> {
  private final Provider<List<AL_ClientBasePojo>> clientListProvider;

  public ClientListActivityInjector(Provider<List<AL_ClientBasePojo>> clientListProvider) {
    this.clientListProvider = clientListProvider;
  }

  @Override
  public void injectMembers(ClientListActivity instance) {
    ClientListActivityInjector.injectClientList(instance, clientListProvider.get());
  }

  /**
   * Assigns directly, so pojoList must not be private; a null or empty list is stored as given.
   */
  public static void injectClientList(ClientListActivity instance,
      List<AL_ClientBasePojo> clientList) {
    instance.pojoList = clientList;
  }
}
