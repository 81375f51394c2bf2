package com.project.bmp_liftNormal.mvp.ui.activity;

import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;

import dagger.MembersInjector;

import java.util.List;

public final class ClientListLfnActivityInjector implements MembersInjector<ClientListLfnActivity> {
    /**
     * The list is stored as given, so the injected list and the activity field are the same
     * object.
     */
    public static void injectClientList(ClientListLfnActivity instance, List<AL_ClientPojo> clientList) {
        instance.clientList = clientList;
    }
}
