package com.project.bmp_maintain.di.provider;

import com.project.bmp_maintain.pojo.state.ClientCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

//FirstPojo对象提供工厂
public final class FirstPojoFactory implements Factory<ClientCache> {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    private static final FirstPojoFactory INSTANCE = new FirstPojoFactory();

    public static FirstPojoFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ClientCache get() {
        // Every call returns a new ClientCache; this factory caches nothing itself.
        return Preconditions.checkNotNull(FirstPojoModule.provideFirstPojo(),"Cannot return null from a non-@Nullable @Provides method");
    }
}
