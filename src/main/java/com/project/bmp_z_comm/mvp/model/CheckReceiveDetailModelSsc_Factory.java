/*
 * Constructs CheckReceiveDetailModelSsc objects for the injection graph. get() hands the
 * constructor an IRepositoryManager from contextProvider, then fills gson and application through
 * CheckReceiveDetailModelSsc_MembersInjector's static setters before returning. The three
 * providers are stored once and read on every get().
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CheckReceiveDetailModelSsc_Factory implements Factory<CheckReceiveDetailModelSsc> {
  /**
   * Yields the IRepositoryManager constructor argument; the name aside, it holds no Android
   * context.
   */
  private final Provider<IRepositoryManager> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CheckReceiveDetailModelSsc_Factory(Provider<IRepositoryManager> contextProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static CheckReceiveDetailModelSsc_Factory create(Provider<IRepositoryManager> contextProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CheckReceiveDetailModelSsc_Factory(contextProvider, gsonProvider, applicationProvider);
  }

  @Override
  public CheckReceiveDetailModelSsc get() {
    // Gson and application remain null until the two calls below finish.
    CheckReceiveDetailModelSsc instance = new CheckReceiveDetailModelSsc(contextProvider.get());
    CheckReceiveDetailModelSsc_MembersInjector.injectGson(instance, gsonProvider.get());
    CheckReceiveDetailModelSsc_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
