/*
 * Creates VideoHandleListModel instances. get() hands the constructor an IRepositoryManager from
 * contextProvider, then sets gson and then application through
 * VideoHandleListModel_MembersInjector's static setters. The providers are fixed when the factory
 * is built and read again on every call, so each get() yields a separate model.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VideoHandleListModel_Factory implements Factory<VideoHandleListModel> {
  private final Provider<IRepositoryManager> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public VideoHandleListModel_Factory(Provider<IRepositoryManager> contextProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static VideoHandleListModel_Factory create(Provider<IRepositoryManager> contextProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new VideoHandleListModel_Factory(contextProvider, gsonProvider, applicationProvider);
  }

  @Override
  public VideoHandleListModel get() {
    // Gson and application are null until the following two setters run.
    VideoHandleListModel instance = new VideoHandleListModel(contextProvider.get());
    VideoHandleListModel_MembersInjector.injectGson(instance, gsonProvider.get());
    VideoHandleListModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
