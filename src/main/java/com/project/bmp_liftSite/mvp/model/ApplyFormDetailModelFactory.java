/*
 * Supplies ApplyFormDetailModelLfs instances from one stored repository manager provider, which
 * create and the constructor only keep; nothing is resolved until get runs.
 */
package com.project.bmp_liftSite.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ApplyFormDetailModelLfs from the IRepositoryManager provider alone. No member injection happens, unlike
 * the sibling factories.
 */
public final class ApplyFormDetailModelFactory implements Factory<ApplyFormDetailModelLfs> {
  private final Provider<IRepositoryManager> modelProvider;

  public ApplyFormDetailModelFactory(Provider<IRepositoryManager> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ApplyFormDetailModelLfs get() {
    // Asks the provider for a manager on every call and returns a new model each time, with
    // nothing cached here.
    return new ApplyFormDetailModelLfs(modelProvider.get());
  }

  public static ApplyFormDetailModelFactory create(Provider<IRepositoryManager> modelProvider) {
    return new ApplyFormDetailModelFactory(modelProvider);
  }
}
