/*
 * Dagger members injector that fills ClientListLfnActivity's clientList field. injectMembers asks
 * the provider for the list on each call and hands it to the static injectClientList, which
 * assigns it directly, so the field must be visible within this package.
 */
package com.project.bmp_liftNormal.mvp.ui.activity;

import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ClientListLfnActivityInjector implements MembersInjector<ClientListLfnActivity> {
    private final Provider<List<AL_ClientPojo>> clientListProvider;

    public ClientListLfnActivityInjector(Provider<List<AL_ClientPojo>> clientListProvider) {
        this.clientListProvider = clientListProvider;
    }

    @Override
    public void injectMembers(ClientListLfnActivity instance) {
        injectClientList(instance, clientListProvider.get());
    }

    /**
     * Stores the list reference as given; an empty list or null is assigned the same way.
     */
    public static void injectClientList(ClientListLfnActivity instance, List<AL_ClientPojo> clientList) {
        instance.clientList = clientList;
    }
}
