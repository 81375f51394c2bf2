/*
 * Dagger factory for a List of BL_FilterBasePojo, filled by
 * InvoiceInfoModule.provideBlFilterBaseList. create() always returns one static stateless
 * INSTANCE.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlFilterBaseListFactory implements Factory<List<BL_FilterBasePojo>> {
  private static final BlFilterBaseListFactory INSTANCE = new BlFilterBaseListFactory();

  /**
   * Each call builds a fresh list; any per-scope sharing comes from a caching wrapper around this
   * factory.
   */
  @Override
  public List<BL_FilterBasePojo> get() {
    return Preconditions.checkNotNull(InvoiceInfoModule.provideBlFilterBaseList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BlFilterBaseListFactory create() {
    return INSTANCE;
  }
}
