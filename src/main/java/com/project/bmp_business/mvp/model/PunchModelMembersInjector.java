/*
 * Writes the given Gson to PunchModel.gson and the given Application to PunchModel.application,
 * one static method each. The factory calls them right after construction.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class PunchModelMembersInjector implements MembersInjector<PunchModel> {
  @Override
  public void injectMembers(PunchModel instance) {
  }

  public static void injectGson(PunchModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(PunchModel instance, Application application) {
    instance.application = application;
  }
}
