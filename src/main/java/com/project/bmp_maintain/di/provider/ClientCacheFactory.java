/*
 * Provides ClientCache objects to Dagger: get() calls ClientCacheModule.provideClientCache() and
 * rejects a null result, so each call returns whatever new instance the module builds.
 */
package com.project.bmp_maintain.di.provider;

import com.project.bmp_maintain.pojo.state.ClientCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

//ClientCache对象提供工厂
public final class ClientCacheFactory implements Factory<ClientCache> {

    /**
     * Has no state, so one shared instance serves every caller.
     */
    private static final ClientCacheFactory INSTANCE = new ClientCacheFactory();

    public static ClientCacheFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ClientCache get() {
        // Preconditions.checkNotNull throws NullPointerException with this message if the module
        // returns null.
        return Preconditions.checkNotNull(ClientCacheModule.provideClientCache(),"Cannot return null from a non-@Nullable @Provides method");
    }
}
