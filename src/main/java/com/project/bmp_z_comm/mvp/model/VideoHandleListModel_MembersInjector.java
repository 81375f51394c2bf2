/*
 * Fills application and gson on a constructed VideoHandleListModel. Values come either from the
 * stored providers in injectMembers, application first, or from explicit arguments through the
 * static setters that the model's factory uses.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoHandleListModel_MembersInjector implements MembersInjector<VideoHandleListModel> {
  private final Provider<Application> applicationProvider;
  private final Provider<Gson> gsonProvider;

  public VideoHandleListModel_MembersInjector(Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(VideoHandleListModel instance) {
    injectApplication(instance, applicationProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectApplication(VideoHandleListModel instance, Application application) {
    // Plain assignment, so the model's field must be visible to this package; a null argument is
    // stored unchanged.
    instance.application = application;
  }

  public static void injectGson(VideoHandleListModel instance, Gson gson) {
    instance.gson = gson;
  }
}
