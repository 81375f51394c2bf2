/*
 * Sets the Gson and Application fields of `DeviceDetailModelVps`. `injectMembers` pulls both
 * values from its providers. The static setters serve the factory, which fetches the values
 * itself. Direct field access works because the fields are package-private in this package.
 */
package com.project.bmp_vesselpressure.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceDetailModelVpsMembersInjector implements MembersInjector<DeviceDetailModelVps> {

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public DeviceDetailModelVpsMembersInjector(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public void injectMembers(DeviceDetailModelVps instance) {
        // Each provider is queried once per call, Gson first.
        injectGson(instance, gsonProvider.get());
        injectApplication(instance, applicationProvider.get());
    }

    /**
     * No null check; whatever is passed, including null, replaces the field.
     */
    public static void injectGson(DeviceDetailModelVps instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(DeviceDetailModelVps instance, Application application) {
        instance.application = application;
    }
}
