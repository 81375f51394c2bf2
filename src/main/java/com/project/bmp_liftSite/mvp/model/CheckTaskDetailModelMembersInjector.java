package com.project.bmp_liftSite.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_liftSite.pagePojo.CheckTaskDetailPagePojoLfs;

/**
 * Writes straight into package-visible fields of CheckTaskDetailModelLfs; any value passed is
 * stored, null included.
 */
public final class CheckTaskDetailModelMembersInjector implements dagger.MembersInjector<CheckTaskDetailModelLfs> {
  public static void injectGson(CheckTaskDetailModelLfs instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CheckTaskDetailModelLfs instance, Application application) {
    instance.application = application;
  }

  /**
   * pagePojo has to stay visible to this package for this assignment to compile.
   */
  public static void injectPagePojo(CheckTaskDetailModelLfs instance,
      CheckTaskDetailPagePojoLfs pagePojo) {
    instance.pagePojo = pagePojo;
  }
}
