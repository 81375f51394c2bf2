/*
 * Dagger Factory for the client list: each get() calls ClientListModule.provideClientList and so
 * returns a fresh empty ArrayList, and a null result would raise NullPointerException. One static
 * instance is reused because the factory holds no state.
 */
package com.project.bmp_factoryCar.di.module;

import com.project.zz_applibrary.db.entity.client.AL_ClientFcPojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ClientListFactory implements Factory<List<AL_ClientFcPojo>> {
  private static final ClientListFactory INSTANCE = new ClientListFactory();

  public static ClientListFactory create() {
    return INSTANCE;
  }

  @Override
  public List<AL_ClientFcPojo> get() {
    return Preconditions.checkNotNull(ClientListModule.provideClientList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
