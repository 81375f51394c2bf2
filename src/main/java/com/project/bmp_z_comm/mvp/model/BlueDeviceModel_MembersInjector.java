package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Direct assignment, so both fields must stay non-private in BlueDeviceModel.
 */
public final class BlueDeviceModel_MembersInjector implements MembersInjector<BlueDeviceModel> {
  public static void injectApplication(BlueDeviceModel instance, Application application) {
    instance.application = application;
  }

  public static void injectGson(BlueDeviceModel instance, Gson gson) {
    instance.gson = gson;
  }
}
