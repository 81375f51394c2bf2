/*
 * Builds ApplyReformDetailModel instances. get() pulls an IRepositoryManager from its provider for
 * the constructor, then fills the model's gson and application fields through the static setters
 * of ApplyReformDetailModel_MembersInjector. The three providers are fixed at construction, and
 * create() is only a static shorthand for the constructor.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ApplyReformDetailModel_Factory implements Factory<ApplyReformDetailModel> {
  private final Provider<IRepositoryManager> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ApplyReformDetailModel_Factory(Provider<IRepositoryManager> contextProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static ApplyReformDetailModel_Factory create(Provider<IRepositoryManager> contextProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ApplyReformDetailModel_Factory(contextProvider, gsonProvider, applicationProvider);
  }

  @Override
  public ApplyReformDetailModel get() {
    // The fields are set only after the constructor returns, so the constructor itself sees gson
    // and application still null.
    ApplyReformDetailModel instance = new ApplyReformDetailModel(contextProvider.get());
    ApplyReformDetailModel_MembersInjector.injectGson(instance, gsonProvider.get());
    ApplyReformDetailModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
