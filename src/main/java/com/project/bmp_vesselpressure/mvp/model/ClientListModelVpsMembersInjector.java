package com.project.bmp_vesselpressure.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * The static setters write the package-private fields directly, which is why this class lives in
 * the model package.
 */
public final class ClientListModelVpsMembersInjector implements dagger.MembersInjector<ClientListModelVps> {

    public ClientListModelVpsMembersInjector() {
    }

    public static void injectGson(ClientListModelVps instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(ClientListModelVps instance, Application application) {
        instance.application = application;
    }
}
