/*
 * Fills the gson and application fields of an already built CheckSceneDetailModel. The values come
 * either from the two stored providers, through injectMembers, or from values handed to the static
 * setters.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CheckSceneDetailModelMembersInjector implements MembersInjector<CheckSceneDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CheckSceneDetailModelMembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Reads each provider once per call, gson first. If the application provider throws, gson has
   * already been replaced.
   */
  @Override
  public void injectMembers(CheckSceneDetailModel instance) {
    instance.gson = mGsonProvider.get();
    instance.application = mApplicationProvider.get();
  }

  public static void injectGson(CheckSceneDetailModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CheckSceneDetailModel instance, Application application) {
    instance.application = application;
  }
}
