package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Direct assignment, so gson and application must stay non-private in CheckReceiveDetailModelSsc.
 */
public final class CheckReceiveDetailModelSsc_MembersInjector implements MembersInjector<CheckReceiveDetailModelSsc> {
  public static void injectApplication(CheckReceiveDetailModelSsc instance, Application application) {
    instance.application = application;
  }

  public static void injectGson(CheckReceiveDetailModelSsc instance, Gson gson) {
    instance.gson = gson;
  }
}
