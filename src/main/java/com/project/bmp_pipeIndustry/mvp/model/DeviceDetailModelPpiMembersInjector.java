package com.project.bmp_pipeIndustry.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Writes the package-private fields directly, so it must stay in the model's package. Values are
 * not null-checked here.
 */
public final class DeviceDetailModelPpiMembersInjector
        implements dagger.MembersInjector<DeviceDetailModelPpi> {
    public static void injectGson(DeviceDetailModelPpi instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(DeviceDetailModelPpi instance, Application application) {
        instance.application = application;
    }
}
