/*
 * Dagger factory for InvoiceInfoPagePojo. It keeps no state, so create() always returns one static
 * INSTANCE.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.project.bmp_z_comm.pojo.pagePojo.InvoiceInfoPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoiceInfoPagePojoFactory implements Factory<InvoiceInfoPagePojo> {
  private static final InvoiceInfoPagePojoFactory INSTANCE = new InvoiceInfoPagePojoFactory();

  /**
   * Calls the module method anew on each call, and throws NullPointerException on a null result.
   */
  @Override
  public InvoiceInfoPagePojo get() {
    return Preconditions.checkNotNull(InvoiceInfoModule.provideInvoiceInfoPagePojo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InvoiceInfoPagePojoFactory create() {
    return INSTANCE;
  }
}
