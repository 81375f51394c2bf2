package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Direct field writes, so gson and application must stay non-private in CheckItemMulModel.
 */
public final class CheckItemMulModel_MembersInjector implements MembersInjector<CheckItemMulModel> {
  public static void injectApplication(CheckItemMulModel instance, Application application) {
    instance.application = application;
  }

  public static void injectGson(CheckItemMulModel instance, Gson gson) {
    instance.gson = gson;
  }
}
