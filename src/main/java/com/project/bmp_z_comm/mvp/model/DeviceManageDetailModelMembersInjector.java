/*
 * Sets the gson and application fields of a DeviceManageDetailModel. It works as an injector
 * holding two providers, and through static setters that the matching factory calls after
 * construction.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DeviceManageDetailModelMembersInjector implements MembersInjector<DeviceManageDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DeviceManageDetailModelMembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Provider results are fetched fresh on each call and overwrite any values already in the
   * fields, gson before application.
   */
  @Override
  public void injectMembers(DeviceManageDetailModel instance) {
    instance.gson = mGsonProvider.get();
    instance.application = mApplicationProvider.get();
  }

  public static void injectGson(DeviceManageDetailModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DeviceManageDetailModel instance,
      Application application) {
    instance.application = application;
  }
}
