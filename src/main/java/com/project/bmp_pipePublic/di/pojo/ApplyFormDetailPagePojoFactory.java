/*
 * Supplies ApplyFormDetailPagePojoPpp objects to the dependency graph by calling the module's
 * static provider and rejecting a null result with a NullPointerException.
 */
package com.project.bmp_pipePublic.di.pojo;

import com.project.bmp_pipePublic.pagePojo.ApplyFormDetailPagePojoPpp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyFormDetailPagePojoFactory implements Factory<ApplyFormDetailPagePojoPpp> {
  /**
   * One eagerly built shared instance is enough because the factory holds no state of its own.
   */
  private static final ApplyFormDetailPagePojoFactory INSTANCE = new ApplyFormDetailPagePojoFactory();

  public static ApplyFormDetailPagePojoFactory create() {
    return INSTANCE;
  }

  @Override
  public ApplyFormDetailPagePojoPpp get() {
    return Preconditions.checkNotNull(
        ApplyFormDetailPagePojoModule.providePagePojo(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
