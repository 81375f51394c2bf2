/*
 * Shared stateless Dagger factory whose get() builds a new face page object through FacePageModule
 * on every call. It throws NullPointerException if the provider returns null.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.project.bmp_z_comm.pojo.pagePojo.FacePagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FacePageFactory implements Factory<FacePagePojo> {
  private static final FacePageFactory INSTANCE = new FacePageFactory();

  public static FacePageFactory create() {
    return INSTANCE;
  }

  @Override
  public FacePagePojo get() {
    return Preconditions.checkNotNull(
        FacePageModule.provideFacePagePojo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
