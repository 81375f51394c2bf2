/*
 * Static setters that assign each injected field of a ClientListPresenterLfs directly. The factory
 * in this package calls them right after constructing the presenter.
 */
package com.project.bmp_liftSite.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.db.entity.client.AL_ClientLgdPojo;

import dagger.MembersInjector;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ClientListPresenterMembersInjector implements MembersInjector<ClientListPresenterLfs> {

    // fields are set through the static inject methods below
    @Override
    public void injectMembers(ClientListPresenterLfs instance) {
    }

    /**
     * The list reference itself goes into clients, so changes made to it later through either
     * holder are visible to both.
     */
    public static void injectClientList(ClientListPresenterLfs instance, List<AL_ClientLgdPojo> clientList) {
        instance.clients = clientList;
    }

    public static void injectAppManager(ClientListPresenterLfs instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(ClientListPresenterLfs instance, Application application) {
        instance.application = application;
    }

    /**
     * The handler passed here lands in the presenter's rxErrorHandler field.
     */
    public static void injectErrorHandler(ClientListPresenterLfs instance, RxErrorHandler handler) {
        instance.rxErrorHandler = handler;
    }

    public static void injectImageLoader(ClientListPresenterLfs instance, ImageLoader loader) {
        instance.imageLoader = loader;
    }
}
