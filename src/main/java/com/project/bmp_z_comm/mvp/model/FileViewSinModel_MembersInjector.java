package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Assigns fields directly, so gson and application must stay non-private in FileViewSinModel.
 */
public final class FileViewSinModel_MembersInjector implements MembersInjector<FileViewSinModel> {
  public static void injectApplication(FileViewSinModel instance, Application application) {
    instance.application = application;
  }

  public static void injectGson(FileViewSinModel instance, Gson gson) {
    instance.gson = gson;
  }
}
