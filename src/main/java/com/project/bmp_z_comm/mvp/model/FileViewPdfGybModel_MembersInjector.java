/*
 * Injects application and gson into an existing FileViewPdfGybModel. injectMembers takes both from
 * the providers held here, application first, while the static setters, used by the model's
 * factory, take values directly.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileViewPdfGybModel_MembersInjector implements MembersInjector<FileViewPdfGybModel> {
  private final Provider<Application> applicationProvider;
  private final Provider<Gson> gsonProvider;

  public FileViewPdfGybModel_MembersInjector(Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(FileViewPdfGybModel instance) {
    injectApplication(instance, applicationProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectApplication(FileViewPdfGybModel instance, Application application) {
    // No null check: whatever the caller passes, null included, is stored.
    instance.application = application;
  }

  public static void injectGson(FileViewPdfGybModel instance, Gson gson) {
    instance.gson = gson;
  }
}
