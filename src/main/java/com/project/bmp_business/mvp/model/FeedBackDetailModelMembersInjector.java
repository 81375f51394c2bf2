/*
 * Assigns the given Gson and Application to FeedBackDetailModel's gson and application fields, one
 * static method each. The factory calls them in that order after building the model.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class FeedBackDetailModelMembersInjector implements MembersInjector<FeedBackDetailModel> {
  @Override
  public void injectMembers(FeedBackDetailModel instance) {
  }

  public static void injectGson(FeedBackDetailModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(FeedBackDetailModel instance, Application application) {
    instance.application = application;
  }
}
