/*
 * Puts gson and application into a FileViewBaseModel after it is built. It writes the fields
 * directly, so they must not be private.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FileViewBaseModelMembersInjector implements MembersInjector<FileViewBaseModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FileViewBaseModelMembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Fetches both values anew on every call and overwrites the fields, gson first and application
   * second.
   */
  @Override
  public void injectMembers(FileViewBaseModel instance) {
    instance.gson = mGsonProvider.get();
    instance.application = mApplicationProvider.get();
  }

  /**
   * Lets a caller set gson alone, without any provider.
   */
  public static void injectGson(FileViewBaseModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(FileViewBaseModel instance, Application application) {
    instance.application = application;
  }
}
