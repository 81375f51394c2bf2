/*
 * Creates WebBaseViewModel instances. get() passes the IRepositoryManager from contextProvider to
 * the constructor, which forwards it to the base class, then sets gson and then application
 * through WebBaseViewModel_MembersInjector's static setters. Each call re-reads the three
 * providers and returns a new model.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WebBaseViewModel_Factory implements Factory<WebBaseViewModel> {
  private final Provider<IRepositoryManager> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WebBaseViewModel_Factory(Provider<IRepositoryManager> contextProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static WebBaseViewModel_Factory create(Provider<IRepositoryManager> contextProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WebBaseViewModel_Factory(contextProvider, gsonProvider, applicationProvider);
  }

  @Override
  public WebBaseViewModel get() {
    // Gson and application are null until the next two lines; the model's constructor does not
    // touch them.
    WebBaseViewModel instance = new WebBaseViewModel(contextProvider.get());
    WebBaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    WebBaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
