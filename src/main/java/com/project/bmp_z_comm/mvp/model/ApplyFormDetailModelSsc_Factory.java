/*
 * Builds ApplyFormDetailModelSsc instances for Dagger. Each get() call asks the stored provider
 * for an IRepositoryManager and passes it to the model's constructor, with no field injection
 * afterwards.
 */
package com.project.bmp_z_comm.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ApplyFormDetailModelSsc_Factory implements Factory<ApplyFormDetailModelSsc> {
  private final Provider<IRepositoryManager> contextProvider;

  public ApplyFormDetailModelSsc_Factory(Provider<IRepositoryManager> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ApplyFormDetailModelSsc_Factory create(Provider<IRepositoryManager> contextProvider) {
    return new ApplyFormDetailModelSsc_Factory(contextProvider);
  }

  @Override
  public ApplyFormDetailModelSsc get() {
    // Every call returns a new model. Whether the repository manager is shared between models
    // depends on how the provider is bound, not on this factory.
    return new ApplyFormDetailModelSsc(contextProvider.get());
  }
}
