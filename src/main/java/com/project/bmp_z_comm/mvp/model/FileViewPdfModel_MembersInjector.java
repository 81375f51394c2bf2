package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Field writes are direct, so gson and application must stay non-private in FileViewPdfModel.
 */
public final class FileViewPdfModel_MembersInjector implements MembersInjector<FileViewPdfModel> {
  public static void injectApplication(FileViewPdfModel instance, Application application) {
    instance.application = application;
  }

  public static void injectGson(FileViewPdfModel instance, Gson gson) {
    instance.gson = gson;
  }
}
