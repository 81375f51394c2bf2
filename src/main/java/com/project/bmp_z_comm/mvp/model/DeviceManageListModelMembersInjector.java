/*
 * Writes gson and application into a DeviceManageListModel that already exists. The values come
 * from its two stored providers or from explicit values passed to the static setters.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DeviceManageListModelMembersInjector implements MembersInjector<DeviceManageListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DeviceManageListModelMembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public void injectMembers(DeviceManageListModel instance) {
    instance.gson = mGsonProvider.get();
    instance.application = mApplicationProvider.get();
  }

  /**
   * The static setters need no injector instance, which lets DeviceManageListModelFactory set the
   * fields right after it constructs the model.
   */
  public static void injectGson(DeviceManageListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DeviceManageListModel instance, Application application) {
    instance.application = application;
  }
}
