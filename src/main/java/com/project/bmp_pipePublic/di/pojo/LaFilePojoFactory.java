/*
 * Supplies LaFilePojo objects by forwarding get to the module provider and throwing
 * NullPointerException with a fixed message if it returns null.
 */
package com.project.bmp_pipePublic.di.pojo;

import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LaFilePojoFactory implements Factory<LaFilePojo> {
  private static final LaFilePojoFactory INSTANCE = new LaFilePojoFactory();

  public static LaFilePojoFactory create() {
    return INSTANCE;
  }

  @Override
  public LaFilePojo get() {
    return Preconditions.checkNotNull(
        LaFilePojoModule.providePojo(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
