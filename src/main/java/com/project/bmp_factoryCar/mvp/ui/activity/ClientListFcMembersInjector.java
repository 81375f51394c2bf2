/*
 * Dagger members injector for ClientListFcActivity. injectMembers asks the provider for a client
 * list each time it runs and assigns it to the activity's pojoList field. injectClientList makes
 * the same assignment with a list the caller supplies.
 */
package com.project.bmp_factoryCar.mvp.ui.activity;

import com.project.zz_applibrary.db.entity.client.AL_ClientFcPojo;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ClientListFcMembersInjector implements MembersInjector<ClientListFcActivity> {
    private final Provider<List<AL_ClientFcPojo>> clientListProvider;

    public ClientListFcMembersInjector(Provider<List<AL_ClientFcPojo>> clientListProvider) {
        this.clientListProvider = clientListProvider;
    }

    @Override
    public void injectMembers(ClientListFcActivity instance) {
        instance.pojoList = this.clientListProvider.get();
    }

    public static void injectClientList(ClientListFcActivity instance, List<AL_ClientFcPojo> clientList) {
        instance.pojoList = clientList;
    }
}
