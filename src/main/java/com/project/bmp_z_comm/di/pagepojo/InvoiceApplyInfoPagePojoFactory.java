/*
 * Dagger factory for InvoiceApplyInfoPagePojo. It keeps no state, so create() always returns one
 * static INSTANCE.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.project.bmp_z_comm.pojo.pagePojo.InvoiceApplyInfoPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoiceApplyInfoPagePojoFactory implements Factory<InvoiceApplyInfoPagePojo> {
  private static final InvoiceApplyInfoPagePojoFactory INSTANCE = new InvoiceApplyInfoPagePojoFactory();

  /**
   * Calls the module method anew on each call; the invoice apply list component wraps it in
   * DoubleCheck to share one instance.
   */
  @Override
  public InvoiceApplyInfoPagePojo get() {
    return Preconditions.checkNotNull(InvoiceApplyInfoModule.provideInvoiceApplyInfoPagePojo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InvoiceApplyInfoPagePojoFactory create() {
    return INSTANCE;
  }
}
