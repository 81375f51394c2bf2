/*
 * Sets gson and application on a ReformSceneDetailModel by assigning its fields directly, so those
 * fields must remain visible to this package.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ReformSceneDetailModelMembersInjector implements MembersInjector<ReformSceneDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ReformSceneDetailModelMembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Resolves both providers on each call, gson first. A null result is stored without a check.
   */
  @Override
  public void injectMembers(ReformSceneDetailModel instance) {
    instance.gson = mGsonProvider.get();
    instance.application = mApplicationProvider.get();
  }

  public static void injectGson(ReformSceneDetailModel instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Replaces only application, with no provider involved.
   */
  public static void injectApplication(ReformSceneDetailModel instance, Application application) {
    instance.application = application;
  }
}
