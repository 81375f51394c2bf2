/*
 * Supplies CheckItemMulModel instances. Each get() passes a repository manager from
 * contextProvider to the constructor, then sets gson before application with
 * CheckItemMulModel_MembersInjector's static methods. No instance is kept, so every call yields a
 * new model.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CheckItemMulModel_Factory implements Factory<CheckItemMulModel> {
  private final Provider<IRepositoryManager> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CheckItemMulModel_Factory(Provider<IRepositoryManager> contextProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static CheckItemMulModel_Factory create(Provider<IRepositoryManager> contextProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CheckItemMulModel_Factory(contextProvider, gsonProvider, applicationProvider);
  }

  @Override
  public CheckItemMulModel get() {
    // The model exists before its injected fields are set, so code in its constructor must not
    // read gson or application.
    CheckItemMulModel instance = new CheckItemMulModel(contextProvider.get());
    CheckItemMulModel_MembersInjector.injectGson(instance, gsonProvider.get());
    CheckItemMulModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
