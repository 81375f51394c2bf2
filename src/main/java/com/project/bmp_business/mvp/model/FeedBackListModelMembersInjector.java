/*
 * Two static writes that set FeedBackListModel.gson and FeedBackListModel.application to the given
 * values, replacing any earlier ones. The factory uses them right after construction.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class FeedBackListModelMembersInjector implements MembersInjector<FeedBackListModel> {
  @Override
  public void injectMembers(FeedBackListModel instance) {
  }

  public static void injectGson(FeedBackListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(FeedBackListModel instance, Application application) {
    instance.application = application;
  }
}
