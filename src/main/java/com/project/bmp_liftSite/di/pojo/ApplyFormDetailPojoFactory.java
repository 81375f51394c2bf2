/*
 * Supplies ApplyFormDetailPagePojoLfs objects to Dagger through one shared factory instance that
 * hands each request to the module's static provider.
 */
package com.project.bmp_liftSite.di.pojo;

import com.project.bmp_liftSite.pagePojo.ApplyFormDetailPagePojoLfs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyFormDetailPojoFactory implements Factory<ApplyFormDetailPagePojoLfs> {

    private static final ApplyFormDetailPojoFactory INSTANCE = new ApplyFormDetailPojoFactory();

    public static ApplyFormDetailPojoFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ApplyFormDetailPagePojoLfs get() {
        // Each call builds a new object through the module, so this factory does no caching;
        // Preconditions throws with this message if the provider returns null.
        return Preconditions.checkNotNull(ApplyFormDetailPojoModule.provideApplyFormDetailPojo(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
