/*
 * Supplies LaFilePojo objects to Dagger through one shared factory instance that hands each
 * request to the module's static provider.
 */
package com.project.bmp_liftSite.di.pojo;

import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LaFilePojoFactory implements Factory<LaFilePojo> {

    private static final LaFilePojoFactory INSTANCE = new LaFilePojoFactory();

    public static LaFilePojoFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public LaFilePojo get() {
        // A new LaFilePojo is built on every call. Preconditions throws with this message on null.
        return Preconditions.checkNotNull(LaFilePojoModule.provideLaFilePojo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
