/*
 * Stores a Gson in CheckGenerateListModel.gson and an Application in its application field through
 * two static assignments. The factory invokes them right after construction.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class CheckGenerateListModelMembersInjector implements MembersInjector<CheckGenerateListModel> {
  @Override
  public void injectMembers(CheckGenerateListModel instance) {
  }

  public static void injectGson(CheckGenerateListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CheckGenerateListModel instance, Application application) {
    instance.application = application;
  }
}
