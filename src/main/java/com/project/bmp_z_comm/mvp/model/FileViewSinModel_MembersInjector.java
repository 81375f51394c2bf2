/*
 * Fills the application and gson fields of a built FileViewSinModel. injectMembers pulls both from
 * its providers, application first, and the static setters take values resolved elsewhere, as the
 * model's factory does.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileViewSinModel_MembersInjector implements MembersInjector<FileViewSinModel> {
  private final Provider<Application> applicationProvider;
  private final Provider<Gson> gsonProvider;

  public FileViewSinModel_MembersInjector(Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(FileViewSinModel instance) {
    injectApplication(instance, applicationProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectApplication(FileViewSinModel instance, Application application) {
    // A direct field assignment; the field must be non-private in this package for it to compile.
    instance.application = application;
  }

  public static void injectGson(FileViewSinModel instance, Gson gson) {
    instance.gson = gson;
  }
}
