/*
 * Dagger module that builds a fresh ClientCache; ClientCacheFactory calls this static method
 * directly.
 */
package com.project.bmp_maintain.di.provider;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_maintain.pojo.state.ClientCache;

import dagger.Provides;

@dagger.Module
public abstract class ClientCacheModule {
    @Provides
    @ActivityScope
    static ClientCache provideClientCache(){
        return new ClientCache();
    }
}
