/*
 * Delegates to ApplyReformModule.provideApplyReformList so Dagger can obtain the apply-reform list
 * through a Factory, and every get() produces a new empty list.
 */
package com.project.bmp_a_top.di.providers;

import com.project.bmp_z_comm.pojo.applyReform.ApplyReformListApplyPojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ApplyReformListFactory implements Factory<List<ApplyReformListApplyPojo>> {
  private static final ApplyReformListFactory INSTANCE = new ApplyReformListFactory();

  @Override
  public List<ApplyReformListApplyPojo> get() {
    // A null from the provider becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        ApplyReformModule.provideApplyReformList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplyReformListFactory getInstance() {
    return INSTANCE;
  }
}
