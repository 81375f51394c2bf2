package com.project.bmp_factoryCar.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class CheckReceiveDetailMembersInjector
    implements MembersInjector<CheckReceiveDetailModelFc> {
  public static void injectGson(CheckReceiveDetailModelFc instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CheckReceiveDetailModelFc instance, Application application) {
    instance.application = application;
  }
}
