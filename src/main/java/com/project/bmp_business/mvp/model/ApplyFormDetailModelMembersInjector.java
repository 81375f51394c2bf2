/*
 * Writes a Gson into ApplyFormDetailModel.gson and an Application into its mApplication field, one
 * static method each. The factory calls them right after building the model.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class ApplyFormDetailModelMembersInjector implements MembersInjector<ApplyFormDetailModel> {
  @Override
  public void injectMembers(ApplyFormDetailModel instance) {
  }

  public static void injectGson(ApplyFormDetailModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ApplyFormDetailModel instance, Application application) {
    instance.mApplication = application;
  }
}
