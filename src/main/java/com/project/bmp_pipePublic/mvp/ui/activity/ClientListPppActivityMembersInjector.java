/*
 * Dagger member injector for the client list screen. Each injectMembers call takes a client list
 * from the provider and assigns it to the activity's clientList field. The static helper does that
 * assignment without needing a provider.
 */
package com.project.bmp_pipePublic.mvp.ui.activity;

import com.project.zz_applibrary.db.entity.client.AL_ClientGyogdPojo;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ClientListPppActivityMembersInjector
        implements MembersInjector<ClientListPppActivity> {

    private final Provider<List<AL_ClientGyogdPojo>> clientListProvider;

    public ClientListPppActivityMembersInjector(Provider<List<AL_ClientGyogdPojo>> clientListProvider) {
        this.clientListProvider = clientListProvider;
    }

    @Override
    public void injectMembers(ClientListPppActivity instance) {
        // The list reference is assigned as given, so the activity and whatever supplied the list
        // hold the same object.
        injectClientList(instance, clientListProvider.get());
    }

    public static void injectClientList(
            ClientListPppActivity instance, List<AL_ClientGyogdPojo> clientList) {
        instance.clientList = clientList;
    }
}
