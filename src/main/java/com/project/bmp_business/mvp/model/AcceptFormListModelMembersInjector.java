/*
 * Static setters that store the given Gson and Application in AcceptFormListModel's gson and
 * mApplication fields. They are plain assignments, so a null argument is stored as is.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class AcceptFormListModelMembersInjector implements MembersInjector<AcceptFormListModel> {
  @Override
  public void injectMembers(AcceptFormListModel instance) {
  }

  public static void injectGson(AcceptFormListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(AcceptFormListModel instance, Application application) {
    instance.mApplication = application;
  }
}
