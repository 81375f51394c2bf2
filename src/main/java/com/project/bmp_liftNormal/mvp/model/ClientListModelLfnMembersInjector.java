package com.project.bmp_liftNormal.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Writes the fields directly, so gson and application must stay non-private; a null argument is
 * stored as given.
 */
public final class ClientListModelLfnMembersInjector implements MembersInjector<ClientListModelLfn> {
    public ClientListModelLfnMembersInjector() {
    }

    public static void injectGson(ClientListModelLfn instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(ClientListModelLfn instance, Application application) {
        instance.application = application;
    }
}
