/*
 * Stores a Gson in IndexModel.gson and an Application in IndexModel.application through two static
 * assignments. The factory calls them after construction.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class IndexModelMembersInjector implements MembersInjector<IndexModel> {
  @Override
  public void injectMembers(IndexModel instance) {
  }

  public static void injectGson(IndexModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(IndexModel instance, Application application) {
    instance.application = application;
  }
}
