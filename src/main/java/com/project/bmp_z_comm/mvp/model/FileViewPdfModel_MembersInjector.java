/*
 * Assigns application and gson, in that order, to a FileViewPdfModel after it is built.
 * injectMembers resolves both from its own providers, and the static setters serve callers such as
 * the model's factory.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileViewPdfModel_MembersInjector implements MembersInjector<FileViewPdfModel> {
  private final Provider<Application> applicationProvider;
  private final Provider<Gson> gsonProvider;

  public FileViewPdfModel_MembersInjector(Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(FileViewPdfModel instance) {
    injectApplication(instance, applicationProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectApplication(FileViewPdfModel instance, Application application) {
    // Relies on the model's field being reachable from this package; making it private breaks this
    // write.
    instance.application = application;
  }

  public static void injectGson(FileViewPdfModel instance, Gson gson) {
    instance.gson = gson;
  }
}
