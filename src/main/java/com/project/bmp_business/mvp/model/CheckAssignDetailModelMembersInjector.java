/*
 * Assigns the given Gson to CheckAssignDetailModel.gson and the given Application to its
 * application field. Unlike the AcceptForm and ApplyForm models, the field here is named
 * application, not mApplication.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class CheckAssignDetailModelMembersInjector implements MembersInjector<CheckAssignDetailModel> {
  @Override
  public void injectMembers(CheckAssignDetailModel instance) {
  }

  public static void injectGson(CheckAssignDetailModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CheckAssignDetailModel instance, Application application) {
    instance.application = application;
  }
}
