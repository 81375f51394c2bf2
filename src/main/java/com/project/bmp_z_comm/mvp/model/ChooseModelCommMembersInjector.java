/*
 * Writes gson and application straight into the fields of an existing ChooseModelComm, so those
 * fields must stay visible within this package.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ChooseModelCommMembersInjector implements MembersInjector<ChooseModelComm> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChooseModelCommMembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Assigns gson first, then application, with no null check. A null from either provider is
   * stored as is.
   */
  @Override
  public void injectMembers(ChooseModelComm instance) {
    instance.gson = mGsonProvider.get();
    instance.application = mApplicationProvider.get();
  }

  public static void injectGson(ChooseModelComm instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ChooseModelComm instance, Application application) {
    instance.application = application;
  }
}
