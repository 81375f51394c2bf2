/*
 * Writes a Gson into SystemConfigModel.gson and an Application into SystemConfigModel.application,
 * one static method each. Each replaces whatever its field held.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class SystemConfigModelMembersInjector implements MembersInjector<SystemConfigModel> {
  @Override
  public void injectMembers(SystemConfigModel instance) {
  }

  public static void injectGson(SystemConfigModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SystemConfigModel instance, Application application) {
    instance.application = application;
  }
}
