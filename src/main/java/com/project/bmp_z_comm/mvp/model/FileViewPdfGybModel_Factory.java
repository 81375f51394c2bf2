/*
 * Makes FileViewPdfGybModel instances. get() constructs one with the IRepositoryManager from
 * contextProvider, then injects gson and application via FileViewPdfGybModel_MembersInjector's
 * static setters and returns it. Nothing is cached, so each call yields a separate model, and the
 * providers are consulted every time.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FileViewPdfGybModel_Factory implements Factory<FileViewPdfGybModel> {
  private final Provider<IRepositoryManager> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FileViewPdfGybModel_Factory(Provider<IRepositoryManager> contextProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static FileViewPdfGybModel_Factory create(Provider<IRepositoryManager> contextProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FileViewPdfGybModel_Factory(contextProvider, gsonProvider, applicationProvider);
  }

  @Override
  public FileViewPdfGybModel get() {
    // Construction comes first; the model's gson and application are still null at this point.
    FileViewPdfGybModel instance = new FileViewPdfGybModel(contextProvider.get());
    FileViewPdfGybModel_MembersInjector.injectGson(instance, gsonProvider.get());
    FileViewPdfGybModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
