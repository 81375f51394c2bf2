/*
 * Dagger factory for the reform task detail page object. The shared stateless instance from
 * create() calls ReformTaskDetailPageModule's static provider on every get(), so each call yields
 * a new, non-null object.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.project.bmp_z_comm.pojo.pagePojo.ReformTaskDetailPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReformTaskDetailPageFactory implements Factory<ReformTaskDetailPagePojo> {
  private static final ReformTaskDetailPageFactory INSTANCE = new ReformTaskDetailPageFactory();

  public static ReformTaskDetailPageFactory create() {
    return INSTANCE;
  }

  @Override
  public ReformTaskDetailPagePojo get() {
    return Preconditions.checkNotNull(
        ReformTaskDetailPageModule.provideReformTaskDetailPagePojo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
