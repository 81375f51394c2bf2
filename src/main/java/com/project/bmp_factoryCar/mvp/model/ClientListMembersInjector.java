package com.project.bmp_factoryCar.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class ClientListMembersInjector implements MembersInjector<ClientListModelFc> {
  public static void injectGson(ClientListModelFc instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ClientListModelFc instance, Application application) {
    instance.application = application;
  }
}
