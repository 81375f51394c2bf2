package com.project.bmp_factoryCar.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class DeviceDetailMembersInjector implements MembersInjector<DeviceDetailModelFc> {
  public static void injectGson(DeviceDetailModelFc instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DeviceDetailModelFc instance, Application application) {
    instance.application = application;
  }
}
