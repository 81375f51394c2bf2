package com.project.bmp_vesselpressure.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * The static setters write the package-private fields directly, which is why this class lives in
 * the model package.
 */
public final class DeviceDetailModelVpsMembersInjector implements dagger.MembersInjector<DeviceDetailModelVps> {

    public DeviceDetailModelVpsMembersInjector() {
    }

    public static void injectGson(DeviceDetailModelVps instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(DeviceDetailModelVps instance, Application application) {
        instance.application = application;
    }
}
