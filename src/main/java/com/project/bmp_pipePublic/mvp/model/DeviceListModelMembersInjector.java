/*
 * Sets the Gson and Application fields of DeviceListModelPpp through static setters that the
 * factory calls; they work because the fields are package-private and in this package.
 */
package com.project.bmp_pipePublic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class DeviceListModelMembersInjector
      implements MembersInjector<DeviceListModelPpp> {

  // The factory sets the fields through the static inject methods.
  @Override
  public void injectMembers(DeviceListModelPpp instance) {
    injectGson(instance, instance.gson);
    injectApplication(instance, instance.application);
    }

  public static void injectGson(DeviceListModelPpp instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Stores the argument as given, null included.
   */
  public static void injectApplication(DeviceListModelPpp instance, Application application) {
    instance.application = application;
  }
}
