package com.project.zz_baselibrary.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.b_2;

public final class LbWebViewModel_MembersInjector implements b_2<LbWebViewModel> {

  public static void injectGson(LbWebViewModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(LbWebViewModel instance, Application application) {
    instance.application = application;
  }
}
