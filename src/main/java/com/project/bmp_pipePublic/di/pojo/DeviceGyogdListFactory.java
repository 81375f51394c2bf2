/*
 * Supplies a List of AL_DeviceGyogdPojo to the dependency graph; the shared stateless instance
 * forwards each get to the module and checks that the result is not null.
 */
package com.project.bmp_pipePublic.di.pojo;

import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class DeviceGyogdListFactory implements Factory<List<AL_DeviceGyogdPojo>> {
  private static final DeviceGyogdListFactory INSTANCE = new DeviceGyogdListFactory();

  public static DeviceGyogdListFactory create() {
    return INSTANCE;
  }

  @Override
  public List<AL_DeviceGyogdPojo> get() {
    return Preconditions.checkNotNull(
        DeviceGyogdListModule.provideDeviceGyogdList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
