/*
 * Builds VideoSyncUploadListModel instances. get() constructs the model with the
 * IRepositoryManager from contextProvider, then sets gson and application through
 * VideoSyncUploadListModel_MembersInjector's static setters, gson first. Each call re-reads all
 * three providers and returns a new model.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VideoSyncUploadListModel_Factory implements Factory<VideoSyncUploadListModel> {
  private final Provider<IRepositoryManager> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public VideoSyncUploadListModel_Factory(Provider<IRepositoryManager> contextProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static VideoSyncUploadListModel_Factory create(Provider<IRepositoryManager> contextProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new VideoSyncUploadListModel_Factory(contextProvider, gsonProvider, applicationProvider);
  }

  @Override
  public VideoSyncUploadListModel get() {
    // The model's constructor only forwards the manager to its base class; gson and application
    // are filled in next.
    VideoSyncUploadListModel instance = new VideoSyncUploadListModel(contextProvider.get());
    VideoSyncUploadListModel_MembersInjector.injectGson(instance, gsonProvider.get());
    VideoSyncUploadListModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
