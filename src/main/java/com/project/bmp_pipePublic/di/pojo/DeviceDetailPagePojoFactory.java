/*
 * Hands DeviceDetailPagePojoPpp objects to the dependency graph through a stateless singleton
 * factory whose get calls the module provider and fails with NullPointerException on a null
 * result.
 */
package com.project.bmp_pipePublic.di.pojo;

import com.project.bmp_pipePublic.pagePojo.DeviceDetailPagePojoPpp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceDetailPagePojoFactory implements Factory<DeviceDetailPagePojoPpp> {
  private static final DeviceDetailPagePojoFactory INSTANCE = new DeviceDetailPagePojoFactory();

  public static DeviceDetailPagePojoFactory create() {
    return INSTANCE;
  }

  @Override
  public DeviceDetailPagePojoPpp get() {
    return Preconditions.checkNotNull(
        DeviceDetailPagePojoModule.providePagePojo(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
