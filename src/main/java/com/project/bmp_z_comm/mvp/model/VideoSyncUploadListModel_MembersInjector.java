/*
 * Injects application and gson into an existing VideoSyncUploadListModel. injectMembers takes both
 * from its providers, application first, while the static setters accept values directly and are
 * what the model's factory calls.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoSyncUploadListModel_MembersInjector implements MembersInjector<VideoSyncUploadListModel> {
  private final Provider<Application> applicationProvider;
  private final Provider<Gson> gsonProvider;

  public VideoSyncUploadListModel_MembersInjector(Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(VideoSyncUploadListModel instance) {
    injectApplication(instance, applicationProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectApplication(VideoSyncUploadListModel instance, Application application) {
    // Writes the model's package-visible field. After the model's onDestroy clears it, calling
    // this again would set it back.
    instance.application = application;
  }

  public static void injectGson(VideoSyncUploadListModel instance, Gson gson) {
    instance.gson = gson;
  }
}
