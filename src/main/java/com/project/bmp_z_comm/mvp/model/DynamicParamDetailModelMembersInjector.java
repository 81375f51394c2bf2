/*
 * Fills gson and application on a DynamicParamDetailModel by direct field assignment, so those
 * fields need to stay reachable from this package.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DynamicParamDetailModelMembersInjector implements MembersInjector<DynamicParamDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DynamicParamDetailModelMembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Reads the stored providers, gson first, then application. There is no null check, so whatever
   * each provider returns, null included, replaces the field.
   */
  @Override
  public void injectMembers(DynamicParamDetailModel instance) {
    instance.gson = mGsonProvider.get();
    instance.application = mApplicationProvider.get();
  }

  /**
   * Writes this one field only, leaving application untouched.
   */
  public static void injectGson(DynamicParamDetailModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DynamicParamDetailModel instance, Application application) {
    instance.application = application;
  }
}
