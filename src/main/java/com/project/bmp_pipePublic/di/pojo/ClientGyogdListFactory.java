/*
 * Supplies a List of AL_ClientGyogdPojo to the dependency graph; each get call asks the module for
 * a new empty list and throws NullPointerException with a fixed message if the result is null.
 */
package com.project.bmp_pipePublic.di.pojo;

import com.project.zz_applibrary.db.entity.client.AL_ClientGyogdPojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ClientGyogdListFactory implements Factory<List<AL_ClientGyogdPojo>> {
  private static final ClientGyogdListFactory INSTANCE = new ClientGyogdListFactory();

  public static ClientGyogdListFactory create() {
    return INSTANCE;
  }

  @Override
  public List<AL_ClientGyogdPojo> get() {
    return Preconditions.checkNotNull(
        ClientGyogdListModule.provideClientGyogdList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
