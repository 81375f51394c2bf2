package com.project.bmp_liftSite.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Sets fields directly, so the model's gson and application must stay non-private and in this
 * package.
 */
public final class CheckReceiveDetailModelMembersInjector implements dagger.MembersInjector<CheckReceiveDetailModelLfs> {
  public static void injectGson(CheckReceiveDetailModelLfs instance, Gson gson) {
    // Assigns whatever is passed, null included.
    instance.gson = gson;
  }

  public static void injectApplication(CheckReceiveDetailModelLfs instance,
      Application application) {
    instance.application = application;
  }
}
