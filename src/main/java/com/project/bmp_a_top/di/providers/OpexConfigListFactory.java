/*
 * Exposes OpexConfigModule's list binding as a Dagger Factory. get() calls the static provider
 * every time and throws NullPointerException with the given message on null.
 */
package com.project.bmp_a_top.di.providers;

import com.project.zz_applibrary.pojo.AL_OpexConfigPojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class OpexConfigListFactory implements Factory<List<AL_OpexConfigPojo>> {
  /**
   * Holds no state, so one instance serves all callers.
   */
  private static final OpexConfigListFactory INSTANCE = new OpexConfigListFactory();

  @Override
  public List<AL_OpexConfigPojo> get() {
    return Preconditions.checkNotNull(
        OpexConfigModule.provideOpexConfigList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OpexConfigListFactory getInstance() {
    return INSTANCE;
  }
}
