/*
 * Writes gson and application onto an existing MsgMessageListModel. The factory calls the static
 * setters after construction, while injectMembers gets both values from its stored providers
 * instead.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MsgMessageListModelMembersInjector implements MembersInjector<MsgMessageListModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MsgMessageListModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The order is gson, then application, and calling again overwrites both fields.
   */
  @Override
  public void injectMembers(MsgMessageListModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible within this package.
   */
  public static void injectGson(MsgMessageListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MsgMessageListModel instance, Application application) {
    instance.application = application;
  }
}
