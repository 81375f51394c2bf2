/*
 * Supplies CheckTaskDetailPagePojoLfs objects to Dagger through one shared factory instance that
 * hands each request to the module's static provider.
 */
package com.project.bmp_liftSite.di.pojo;

import com.project.bmp_liftSite.pagePojo.CheckTaskDetailPagePojoLfs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckTaskDetailPojoFactory implements Factory<CheckTaskDetailPagePojoLfs> {

    private static final CheckTaskDetailPojoFactory INSTANCE = new CheckTaskDetailPojoFactory();

    public static CheckTaskDetailPojoFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public CheckTaskDetailPagePojoLfs get() {
        // Each get() builds a new object through the module, so this factory does no caching;
        // Preconditions throws with this message on a null result.
        return Preconditions.checkNotNull(CheckTaskDetailPojoModule.provideCheckTaskDetailPojo(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
