/*
 * Produces FileViewSinModel instances. get() builds one from the IRepositoryManager that
 * contextProvider returns, then injects gson and then application through
 * FileViewSinModel_MembersInjector's static setters. The providers are kept from construction and
 * asked again on every call, so each get() returns a new model.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FileViewSinModel_Factory implements Factory<FileViewSinModel> {
  private final Provider<IRepositoryManager> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FileViewSinModel_Factory(Provider<IRepositoryManager> contextProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static FileViewSinModel_Factory create(Provider<IRepositoryManager> contextProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FileViewSinModel_Factory(contextProvider, gsonProvider, applicationProvider);
  }

  @Override
  public FileViewSinModel get() {
    // Until the next two lines run, the model's gson and application are null.
    FileViewSinModel instance = new FileViewSinModel(contextProvider.get());
    FileViewSinModel_MembersInjector.injectGson(instance, gsonProvider.get());
    FileViewSinModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
