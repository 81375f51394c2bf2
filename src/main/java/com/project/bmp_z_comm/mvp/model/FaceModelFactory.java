/*
 * Creates FaceModel instances, which need four dependencies. The repository manager goes into the
 * constructor, while gson, application and a FacePagePojo are written afterwards through
 * FaceModelMembersInjector's static setters. Each get builds a new model and queries all four
 * providers once.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_z_comm.pojo.pagePojo.FacePagePojo;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FaceModelFactory implements Factory<FaceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Fourth dependency, beyond the repository manager, gson and application; it is set last in get.
   */
  private final Provider<FacePagePojo> facePagePojoProvider;

  /**
   * Only stores the four providers; none is called until get.
   */
  public FaceModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider,
      Provider<FacePagePojo> facePagePojoProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.facePagePojoProvider = facePagePojoProvider;
  }

  @Override
  public FaceModel get() {
    // Only the IRepositoryManager value is passed to the constructor. Gson, application and facePagePojo are set
    // afterwards, so none of them is usable in the constructor.
    FaceModel instance = new FaceModel(repositoryManagerProvider.get());
    FaceModelMembersInjector.injectGson(instance, gsonProvider.get());
    FaceModelMembersInjector.injectApplication(instance, applicationProvider.get());
    FaceModelMembersInjector.injectFacePagePojo(instance, facePagePojoProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor. The provider order must match it, with
   * facePagePojoProvider last.
   */
  public static FaceModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider,
      Provider<FacePagePojo> facePagePojoProvider) {
    return new FaceModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider, facePagePojoProvider);
  }
}
