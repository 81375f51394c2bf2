package com.project.bmp_liftNormal.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Writes the fields directly, so gson and application must stay non-private; a null argument is
 * stored as given.
 */
public final class DeviceDetailModelLfnMembersInjector implements MembersInjector<DeviceDetailModelLfn> {
    public DeviceDetailModelLfnMembersInjector() {
    }

    public static void injectGson(DeviceDetailModelLfn instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(DeviceDetailModelLfn instance, Application application) {
        instance.application = application;
    }
}
