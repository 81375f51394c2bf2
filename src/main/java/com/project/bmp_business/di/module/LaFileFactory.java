/*
 * Supplies Dagger with the LaFilePojo from LaFileModule through one shared instance; each get call
 * builds a new object.
 */
package com.project.bmp_business.di.module;

import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LaFileFactory implements Factory<LaFilePojo> {
    private static final LaFileFactory INSTANCE = new LaFileFactory();

    public static LaFileFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public LaFilePojo get() {
        // A null result becomes NullPointerException with this message.
        return Preconditions.checkNotNull(
                LaFileModule.provideLaFile(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
