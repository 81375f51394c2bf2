/*
 * Injects application and gson into an already built UserThirdAccountListModel. injectMembers
 * resolves both from the providers held here, application before gson. The static setters take
 * caller-supplied values for code that has resolved them itself.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserThirdAccountListModel_MembersInjector implements MembersInjector<UserThirdAccountListModel> {
  private final Provider<Application> applicationProvider;
  private final Provider<Gson> gsonProvider;

  public UserThirdAccountListModel_MembersInjector(Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(UserThirdAccountListModel instance) {
    injectApplication(instance, applicationProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectApplication(UserThirdAccountListModel instance, Application application) {
    // Direct field write; the model must keep this field non-private and in this package.
    instance.application = application;
  }

  public static void injectGson(UserThirdAccountListModel instance, Gson gson) {
    instance.gson = gson;
  }
}
