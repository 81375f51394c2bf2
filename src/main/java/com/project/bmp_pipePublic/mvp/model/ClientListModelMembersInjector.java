/*
 * Writes injected Gson and Application values into ClientListModelPpp's package-private fields;
 * the factory calls the two static setters right after constructing the model.
 */
package com.project.bmp_pipePublic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class ClientListModelMembersInjector
      implements MembersInjector<ClientListModelPpp> {

  // The factory sets the fields through the static inject methods.
  @Override
  public void injectMembers(ClientListModelPpp instance) {
    injectGson(instance, instance.gson);
    injectApplication(instance, instance.application);
    }

  public static void injectGson(ClientListModelPpp instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Assigns whatever is passed, so a null argument leaves the field null.
   */
  public static void injectApplication(ClientListModelPpp instance, Application application) {
    instance.application = application;
  }
}
