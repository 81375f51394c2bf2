package com.project.bmp_factoryCar.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class ReportDetailMembersInjector implements MembersInjector<ReportDetailModelFc> {
  public static void injectGson(ReportDetailModelFc instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ReportDetailModelFc instance, Application application) {
    instance.application = application;
  }
}
