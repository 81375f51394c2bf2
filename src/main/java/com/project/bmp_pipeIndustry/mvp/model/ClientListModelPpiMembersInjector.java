package com.project.bmp_pipeIndustry.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Writes the package-private fields directly, so it must stay in the model's package. Values are
 * not null-checked here.
 */
public final class ClientListModelPpiMembersInjector implements dagger.MembersInjector<ClientListModelPpi> {
    public static void injectGson(ClientListModelPpi instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(ClientListModelPpi instance, Application application) {
        instance.application = application;
    }
}
