/*
 * Supplies CheckReceiveDetailPagePojo objects by delegating to CheckReceiveDetailPageModule's
 * static provider through one shared, stateless factory instance.
 */
package com.project.bmp_business.di.module;

import com.project.bmp_business.pojo.CheckReceiveDetailPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckReceiveDetailPageFactory implements Factory<CheckReceiveDetailPagePojo> {
    private static final CheckReceiveDetailPageFactory INSTANCE = new CheckReceiveDetailPageFactory();

    public static CheckReceiveDetailPageFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public CheckReceiveDetailPagePojo get() {
        // Nothing is cached, so each call builds a fresh object; a null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(CheckReceiveDetailPageModule.provideCheckReceiveDetailPagePojo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
