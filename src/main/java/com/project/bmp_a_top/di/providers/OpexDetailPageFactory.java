/*
 * Gives Dagger a Factory for OpexDetailPagePojo by calling OpexDetailModule's static provider on
 * each get(), which constructs a new page object every time.
 */
package com.project.bmp_a_top.di.providers;

import com.project.bmp_a_top.pagePojo.OpexDetailPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpexDetailPageFactory implements Factory<OpexDetailPagePojo> {
  private static final OpexDetailPageFactory INSTANCE = new OpexDetailPageFactory();

  @Override
  public OpexDetailPagePojo get() {
    // Null results raise NullPointerException with this message.
    return Preconditions.checkNotNull(
        OpexDetailModule.provideOpexDetailPage(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OpexDetailPageFactory getInstance() {
    return INSTANCE;
  }
}
