package com.project.bmp_liftSite.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Assigns directly to package-visible fields; a null argument is stored as null.
 */
public final class DeviceDetailModelMembersInjector implements dagger.MembersInjector<DeviceDetailModelLfs> {
  public static void injectGson(DeviceDetailModelLfs instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DeviceDetailModelLfs instance, Application application) {
    instance.application = application;
  }
}
