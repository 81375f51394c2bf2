/*
 * Shared Dagger factory for the salary detail page object. get() delegates to
 * SalaryDetailPageModule, which constructs a new object per call, and Preconditions rejects a null
 * result with NullPointerException.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.project.bmp_z_comm.pojo.pagePojo.SalaryDetailPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SalaryDetailPageFactory implements Factory<SalaryDetailPagePojo> {
  private static final SalaryDetailPageFactory INSTANCE = new SalaryDetailPageFactory();

  public static SalaryDetailPageFactory create() {
    return INSTANCE;
  }

  @Override
  public SalaryDetailPagePojo get() {
    return Preconditions.checkNotNull(
        SalaryDetailPageModule.provideSalaryDetailPagePojo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
