/*
 * Dagger factory for CheckScenePagePojo. It keeps no state, so create() always returns one static
 * INSTANCE.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.project.bmp_z_comm.pojo.pagePojo.CheckScenePagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckScenePagePojoFactory implements Factory<CheckScenePagePojo> {
  private static final CheckScenePagePojoFactory INSTANCE = new CheckScenePagePojoFactory();

  /**
   * Calls the module method anew on each call, and throws NullPointerException on a null result.
   */
  @Override
  public CheckScenePagePojo get() {
    return Preconditions.checkNotNull(CheckSceneModule.provideCheckScenePagePojo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CheckScenePagePojoFactory create() {
    return INSTANCE;
  }
}
