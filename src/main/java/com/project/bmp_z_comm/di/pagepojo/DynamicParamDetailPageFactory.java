/*
 * Dagger factory for the dynamic-parameter detail page object. create() hands out one shared
 * stateless instance, and each get() builds a fresh object through DynamicParamDetailPageModule,
 * failing with NullPointerException on null.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.project.bmp_z_comm.pojo.pagePojo.DynamicParamDetailPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicParamDetailPageFactory implements Factory<DynamicParamDetailPagePojo> {
  private static final DynamicParamDetailPageFactory INSTANCE = new DynamicParamDetailPageFactory();

  public static DynamicParamDetailPageFactory create() {
    return INSTANCE;
  }

  @Override
  public DynamicParamDetailPagePojo get() {
    return Preconditions.checkNotNull(
        DynamicParamDetailPageModule.provideDynamicParamDetailPagePojo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
