/*
 * Sets the gson, application and facePagePojo fields of a FaceModel. It does all three at once
 * from three stored providers through injectMembers, or one at a time through the static setters
 * that FaceModelFactory calls after construction.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_z_comm.pojo.pagePojo.FacePagePojo;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FaceModelMembersInjector implements MembersInjector<FaceModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<FacePagePojo> facePagePojoProvider;

  public FaceModelMembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider, Provider<FacePagePojo> facePagePojoProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.facePagePojoProvider = facePagePojoProvider;
  }

  /**
   * Assigns in the order gson, application, facePagePojo. If a later provider throws, the fields
   * set before it keep their new values.
   */
  @Override
  public void injectMembers(FaceModel instance) {
    instance.gson = mGsonProvider.get();
    instance.application = mApplicationProvider.get();
    instance.facePagePojo = facePagePojoProvider.get();
  }

  public static void injectGson(FaceModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(FaceModel instance, Application application) {
    instance.application = application;
  }

  /**
   * Sets only facePagePojo; the other two fields stay as they were.
   */
  public static void injectFacePagePojo(FaceModel instance, FacePagePojo facePagePojo) {
    instance.facePagePojo = facePagePojo;
  }
}
