package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Direct assignment, so gson and application must stay non-private in ApplyReformDetailModel. Null
 * arguments are stored as is.
 */
public final class ApplyReformDetailModel_MembersInjector implements MembersInjector<ApplyReformDetailModel> {
  public static void injectApplication(ApplyReformDetailModel instance, Application application) {
    instance.application = application;
  }

  public static void injectGson(ApplyReformDetailModel instance, Gson gson) {
    instance.gson = gson;
  }
}
