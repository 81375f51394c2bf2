package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Writes the fields directly, so gson and application must stay non-private in FileViewMulModel.
 */
public final class FileViewMulModel_MembersInjector implements MembersInjector<FileViewMulModel> {
  public static void injectApplication(FileViewMulModel instance, Application application) {
    instance.application = application;
  }

  public static void injectGson(FileViewMulModel instance, Gson gson) {
    instance.gson = gson;
  }
}
