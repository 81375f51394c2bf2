/*
 * Sets the application and gson fields on an already constructed FileViewMulModel. injectMembers
 * fetches both from its providers, application first, and the static setters accept values
 * supplied by the caller.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileViewMulModel_MembersInjector implements MembersInjector<FileViewMulModel> {
  private final Provider<Application> applicationProvider;
  private final Provider<Gson> gsonProvider;

  public FileViewMulModel_MembersInjector(Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(FileViewMulModel instance) {
    injectApplication(instance, applicationProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectApplication(FileViewMulModel instance, Application application) {
    // Assigns the field directly, so the model's field must stay non-private within this package.
    instance.application = application;
  }

  public static void injectGson(FileViewMulModel instance, Gson gson) {
    instance.gson = gson;
  }
}
