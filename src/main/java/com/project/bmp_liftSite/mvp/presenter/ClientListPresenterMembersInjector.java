package com.project.bmp_liftSite.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;
import com.project.zz_applibrary.db.entity.client.AL_ClientLgdPojo;

import dagger.MembersInjector;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * injectMembers is empty, so fields are filled only by the static setters, as the factory does.
 */
public final class ClientListPresenterMembersInjector implements MembersInjector<ClientListPresenterLfs> {

    // fields are set through the static inject methods below
    @Override
    public void injectMembers(ClientListPresenterLfs instance) {
    }

    /**
     * The list is stored in the presenter's clients field.
     */
    public static void injectClientList(ClientListPresenterLfs instance, List<AL_ClientLgdPojo> clientList) {
        instance.clients = clientList;
    }

    public static void injectAppManager(ClientListPresenterLfs instance, d_2 appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(ClientListPresenterLfs instance, Application application) {
        instance.application = application;
    }

    /**
     * In this presenter the handler is stored as rxErrorHandler.
     */
    public static void injectErrorHandler(ClientListPresenterLfs instance, RxErrorHandler handler) {
        instance.rxErrorHandler = handler;
    }

    public static void injectImageLoader(ClientListPresenterLfs instance, c_2 loader) {
        instance.imageLoader = loader;
    }
}
