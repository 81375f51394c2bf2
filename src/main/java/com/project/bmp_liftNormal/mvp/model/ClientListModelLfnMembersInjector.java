/*
 * Writes gson and application straight into the fields of an already constructed
 * ClientListModelLfn, so those fields must be reachable from this package. injectMembers draws one
 * value from each provider per call and passes it to the static setters, which other code may also
 * call with values it already holds.
 */
package com.project.bmp_liftNormal.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientListModelLfnMembersInjector implements MembersInjector<ClientListModelLfn> {
    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public ClientListModelLfnMembersInjector(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public void injectMembers(ClientListModelLfn instance) {
        // Both providers are asked again on every call, so whether instances share one Gson
        // depends on how each provider is scoped.
        injectGson(instance, gsonProvider.get());
        injectApplication(instance, applicationProvider.get());
    }

    public static void injectGson(ClientListModelLfn instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(ClientListModelLfn instance, Application application) {
        instance.application = application;
    }
}
