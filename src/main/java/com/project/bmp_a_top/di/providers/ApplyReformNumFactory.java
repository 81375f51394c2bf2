/*
 * Supplies ApplyReformNumPojo via ApplyReformModule.provideApplyReformNum and implements Dagger's
 * Factory, so each get() constructs a new object and checks that it is not null.
 */
package com.project.bmp_a_top.di.providers;

import com.project.bmp_z_comm.pojo.applyReform.ApplyReformNumPojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyReformNumFactory implements Factory<ApplyReformNumPojo> {
  /**
   * There are no fields, so a single instance is shared.
   */
  private static final ApplyReformNumFactory INSTANCE = new ApplyReformNumFactory();

  @Override
  public ApplyReformNumPojo get() {
    return Preconditions.checkNotNull(
        ApplyReformModule.provideApplyReformNum(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplyReformNumFactory getInstance() {
    return INSTANCE;
  }
}
