package com.project.bmp_liftSite.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Assigns directly to package-visible fields; a null argument is stored as null.
 */
public final class ClientListModelMembersInjector implements dagger.MembersInjector<ClientListModelLfs> {
  public static void injectGson(ClientListModelLfs instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ClientListModelLfs instance, Application application) {
    instance.application = application;
  }
}
