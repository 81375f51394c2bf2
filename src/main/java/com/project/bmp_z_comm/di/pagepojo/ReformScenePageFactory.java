/*
 * Dagger factory for the reform scene page object. create() returns a single static instance, and
 * each get() builds a new object via ReformScenePageModule, throwing NullPointerException on a
 * null result.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.project.bmp_z_comm.pojo.pagePojo.ReformScenePagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReformScenePageFactory implements Factory<ReformScenePagePojo> {
  private static final ReformScenePageFactory INSTANCE = new ReformScenePageFactory();

  public static ReformScenePageFactory create() {
    return INSTANCE;
  }

  @Override
  public ReformScenePagePojo get() {
    return Preconditions.checkNotNull(
        ReformScenePageModule.provideReformScenePagePojo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
