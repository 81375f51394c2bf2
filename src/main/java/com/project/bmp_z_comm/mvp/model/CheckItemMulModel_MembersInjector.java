/*
 * Assigns gson and application onto a constructed CheckItemMulModel. injectMembers takes them from
 * the stored providers; the static setters, used by the model's factory, take them from the
 * caller.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckItemMulModel_MembersInjector implements MembersInjector<CheckItemMulModel> {
  private final Provider<Application> applicationProvider;
  private final Provider<Gson> gsonProvider;

  public CheckItemMulModel_MembersInjector(Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(CheckItemMulModel instance) {
    injectApplication(instance, applicationProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectApplication(CheckItemMulModel instance, Application application) {
    // Direct write to a package-visible field of the model; narrowing that field's access breaks
    // this class.
    instance.application = application;
  }

  public static void injectGson(CheckItemMulModel instance, Gson gson) {
    instance.gson = gson;
  }
}
