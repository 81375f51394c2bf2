/*
 * Fills the gson and application fields of a ReformTaskDetailModel. The values come from two held
 * providers via injectMembers, or from explicit values via the static setters that
 * ReformTaskDetailModelFactory uses.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ReformTaskDetailModelMembersInjector implements MembersInjector<ReformTaskDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ReformTaskDetailModelMembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Overwrites both fields on each call, gson before application. An application provider that
   * throws leaves gson already changed.
   */
  @Override
  public void injectMembers(ReformTaskDetailModel instance) {
    instance.gson = mGsonProvider.get();
    instance.application = mApplicationProvider.get();
  }

  public static void injectGson(ReformTaskDetailModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ReformTaskDetailModel instance, Application application) {
    instance.application = application;
  }
}
