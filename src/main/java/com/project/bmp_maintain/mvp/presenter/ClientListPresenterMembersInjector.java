/*
 * Fills the injectable fields of an existing ClientListPresenterMt one at a time. Each static
 * method writes one dependency straight into the matching field of an instance that has already
 * been constructed.
 */
package com.project.bmp_maintain.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_maintain.pojo.state.ClientCache;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ClientListPresenterMembersInjector implements MembersInjector<ClientListPresenterMt> {

    /**
     * Calling only this method leaves errorHandler, application, imageLoader, appManager and
     * clientStore with whatever values they already hold.
     */
    @Override
    public void injectMembers(ClientListPresenterMt instance) {
        // Fields are set through the static inject methods below.
    }

    /**
     * Each setter is a single field write with no null check, so a null argument is stored as
     * null.
     */
    public static void injectErrorHandler(ClientListPresenterMt instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(ClientListPresenterMt instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(ClientListPresenterMt instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(ClientListPresenterMt instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * The ClientCache argument is written to the field clientStore. When tracing where it is read,
     * search for that field name rather than the method name.
     */
    public static void injectClientListDataSource(ClientListPresenterMt instance, ClientCache clientStore) {
        instance.clientStore = clientStore;
    }
}
