/*
 * Supplies OpexModule's opex list through a Dagger Factory by delegating every get() to the static
 * provider.
 */
package com.project.bmp_a_top.di.providers;

import com.project.zz_applibrary.pojo.AL_OpexPojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class OpexListFactory implements Factory<List<AL_OpexPojo>> {
  private static final OpexListFactory INSTANCE = new OpexListFactory();

  @Override
  public List<AL_OpexPojo> get() {
    // Each call returns a new empty list, and a null would throw NullPointerException.
    return Preconditions.checkNotNull(
        OpexModule.provideOpexList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OpexListFactory getInstance() {
    return INSTANCE;
  }
}
