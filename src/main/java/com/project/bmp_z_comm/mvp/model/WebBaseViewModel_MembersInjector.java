package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Plain field writes, so gson and application must stay non-private in WebBaseViewModel.
 */
public final class WebBaseViewModel_MembersInjector implements MembersInjector<WebBaseViewModel> {
  public static void injectApplication(WebBaseViewModel instance, Application application) {
    instance.application = application;
  }

  public static void injectGson(WebBaseViewModel instance, Gson gson) {
    instance.gson = gson;
  }
}
