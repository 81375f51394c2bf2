/*
 * Supplies a list of AL_ClientLgdPojo to Dagger through one shared factory instance that hands
 * each request to the module's static provider.
 */
package com.project.bmp_liftSite.di.pojo;

import com.project.zz_applibrary.db.entity.client.AL_ClientLgdPojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ClientLgdListFactory implements Factory<List<AL_ClientLgdPojo>> {

    private static final ClientLgdListFactory INSTANCE = new ClientLgdListFactory();

    public static ClientLgdListFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public List<AL_ClientLgdPojo> get() {
        // Each get() returns a new empty list from the module; Preconditions throws with this
        // message if the provider returns null.
        return Preconditions.checkNotNull(ClientLgdListModule.provideClientLgdList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
