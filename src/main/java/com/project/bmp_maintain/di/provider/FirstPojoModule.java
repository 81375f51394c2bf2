package com.project.bmp_maintain.di.provider;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_maintain.pojo.state.ClientCache;

import dagger.Provides;

/**
 * Static provider, so the abstract module is never instantiated.
 */
@dagger.Module
public abstract class FirstPojoModule {
    /**
     * Each activity scope gets its own fresh ClientCache.
     */
    @Provides
    @ActivityScope
    static ClientCache provideFirstPojo(){
        return new ClientCache();
    }
}
