package com.project.bmp_liftSite.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Assigns directly to package-visible fields; a null argument is stored as null.
 */
public final class ReportDetailModelMembersInjector implements dagger.MembersInjector<ReportDetailModelLfs> {
  public static void injectGson(ReportDetailModelLfs instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ReportDetailModelLfs instance, Application application) {
    instance.application = application;
  }
}
