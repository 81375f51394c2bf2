package com.project.bmp_liftSite.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Assigns directly to package-visible fields; a null argument is stored as null.
 */
public final class DeviceListModelMembersInjector implements dagger.MembersInjector<DeviceListModelLfs> {
  public static void injectGson(DeviceListModelLfs instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DeviceListModelLfs instance, Application application) {
    instance.application = application;
  }
}
