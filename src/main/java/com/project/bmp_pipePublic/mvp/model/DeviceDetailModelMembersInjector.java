/*
 * Fills the injected Gson and Application fields of DeviceDetailModelPpp. The static setters reach
 * the package-private fields directly, and the factory calls them after construction.
 */
package com.project.bmp_pipePublic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class DeviceDetailModelMembersInjector
      implements MembersInjector<DeviceDetailModelPpp> {

  // The factory sets the fields through the static inject methods.
  @Override
  public void injectMembers(DeviceDetailModelPpp instance) {
    injectGson(instance, instance.gson);
    injectApplication(instance, instance.application);
    }

  /**
   * No null check: the given value is stored as is.
   */
  public static void injectGson(DeviceDetailModelPpp instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DeviceDetailModelPpp instance, Application application) {
    instance.application = application;
  }
}
