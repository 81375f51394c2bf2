/*
 * Dagger Factory for LaFilePojo: each get() calls LaFileModule.provideLaFilePojo and so gives a
 * new object every time, with a null result rejected by NullPointerException.
 */
package com.project.bmp_factoryCar.di.module;

import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LaFileFactory implements Factory<LaFilePojo> {
  private static final LaFileFactory INSTANCE = new LaFileFactory();

  public static LaFileFactory create() {
    return INSTANCE;
  }

  @Override
  public LaFilePojo get() {
    return Preconditions.checkNotNull(LaFileModule.provideLaFilePojo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
