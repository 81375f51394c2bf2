package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Writes fields directly, so gson and application must stay non-private in BlueDeviceModelHat.
 */
public final class BlueDeviceModelHat_MembersInjector implements MembersInjector<BlueDeviceModelHat> {
  public static void injectApplication(BlueDeviceModelHat instance, Application application) {
    instance.application = application;
  }

  public static void injectGson(BlueDeviceModelHat instance, Gson gson) {
    instance.gson = gson;
  }
}
