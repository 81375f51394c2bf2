/*
 * Supplies CheckReceiveDetailPagePojoLfs objects to Dagger through one shared factory instance
 * that hands each request to the module's static provider.
 */
package com.project.bmp_liftSite.di.pojo;

import com.project.bmp_liftSite.pagePojo.CheckReceiveDetailPagePojoLfs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckReceiveDetailPojoFactory implements Factory<CheckReceiveDetailPagePojoLfs> {

    private static final CheckReceiveDetailPojoFactory INSTANCE = new CheckReceiveDetailPojoFactory();

    public static CheckReceiveDetailPojoFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public CheckReceiveDetailPagePojoLfs get() {
        // Every get() calls the provider again and returns a new object; the null check throws
        // with this message if the provider returns null.
        return Preconditions.checkNotNull(CheckReceiveDetailPojoModule.provideCheckReceiveDetailPojo(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
