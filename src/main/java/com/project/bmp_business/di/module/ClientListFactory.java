/*
 * Supplies List<AL_ClientBasePojo> by calling ClientListModule.provideClientList through one
 * shared, stateless factory instance.
 */
package com.project.bmp_business.di.module;

import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ClientListFactory implements Factory<List<AL_ClientBasePojo>> {
    private static final ClientListFactory INSTANCE = new ClientListFactory();

    public static ClientListFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public List<AL_ClientBasePojo> get() {
        // Returns a new empty ArrayList on every call, since nothing is cached; null is rejected
        // with NullPointerException.
        return Preconditions.checkNotNull(ClientListModule.provideClientList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
