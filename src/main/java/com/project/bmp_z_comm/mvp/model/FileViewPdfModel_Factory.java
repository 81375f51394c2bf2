/*
 * Creates FileViewPdfModel objects. Each get() passes an IRepositoryManager from contextProvider
 * to the constructor, then fills gson and application via FileViewPdfModel_MembersInjector's
 * static methods. create() only forwards the three providers to the constructor, and no instance
 * is reused between calls.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FileViewPdfModel_Factory implements Factory<FileViewPdfModel> {
  private final Provider<IRepositoryManager> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FileViewPdfModel_Factory(Provider<IRepositoryManager> contextProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static FileViewPdfModel_Factory create(Provider<IRepositoryManager> contextProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FileViewPdfModel_Factory(contextProvider, gsonProvider, applicationProvider);
  }

  @Override
  public FileViewPdfModel get() {
    // Gson and application are assigned after this line, so they are null inside the constructor
    // and it cannot use them.
    FileViewPdfModel instance = new FileViewPdfModel(contextProvider.get());
    FileViewPdfModel_MembersInjector.injectGson(instance, gsonProvider.get());
    FileViewPdfModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
