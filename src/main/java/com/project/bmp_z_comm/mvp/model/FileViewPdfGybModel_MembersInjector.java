package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Assigns fields directly, so gson and application must not become private in FileViewPdfGybModel.
 */
public final class FileViewPdfGybModel_MembersInjector implements MembersInjector<FileViewPdfGybModel> {
  public static void injectApplication(FileViewPdfGybModel instance, Application application) {
    instance.application = application;
  }

  public static void injectGson(FileViewPdfGybModel instance, Gson gson) {
    instance.gson = gson;
  }
}
