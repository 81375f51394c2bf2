/*
 * Dagger Factory for CheckReceiveDetailPagePojoFc that calls the module's static provider on every
 * get(), so each call yields a new object. A null from the provider is rejected with a
 * NullPointerException carrying the given message.
 */
package com.project.bmp_factoryCar.di.module;

import com.project.bmp_factoryCar.pojo.pagePojo.CheckReceiveDetailPagePojoFc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckReceiveDetailPojoFactory implements Factory<CheckReceiveDetailPagePojoFc> {
  private static final CheckReceiveDetailPojoFactory INSTANCE = new CheckReceiveDetailPojoFactory();

  public static CheckReceiveDetailPojoFactory create() {
    return INSTANCE;
  }

  @Override
  public CheckReceiveDetailPagePojoFc get() {
    return Preconditions.checkNotNull(CheckReceiveDetailModule.provideCheckReceiveDetailPagePojo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
