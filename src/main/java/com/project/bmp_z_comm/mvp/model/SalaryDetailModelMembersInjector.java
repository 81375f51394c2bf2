/*
 * Writes gson and application into a SalaryDetailModel that already exists. It takes them from two
 * stored providers or from values passed to the static setters.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SalaryDetailModelMembersInjector implements MembersInjector<SalaryDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SalaryDetailModelMembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Both providers are asked again on every call. Their results replace the fields without a null
   * check, gson first.
   */
  @Override
  public void injectMembers(SalaryDetailModel instance) {
    instance.gson = mGsonProvider.get();
    instance.application = mApplicationProvider.get();
  }

  public static void injectGson(SalaryDetailModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SalaryDetailModel instance, Application application) {
    instance.application = application;
  }
}
