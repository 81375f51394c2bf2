/*
 * Supplies AcceptFormDetailPagePojo objects by delegating to AcceptFormDetailPageModule's static
 * provider through one shared, stateless factory instance.
 */
package com.project.bmp_business.di.module;

import com.project.bmp_business.pojo.AcceptFormDetailPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AcceptFormDetailPageFactory implements Factory<AcceptFormDetailPagePojo> {
    private static final AcceptFormDetailPageFactory INSTANCE = new AcceptFormDetailPageFactory();

    public static AcceptFormDetailPageFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public AcceptFormDetailPagePojo get() {
        // Nothing is cached here, so each call builds a fresh object; a null result throws
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(AcceptFormDetailPageModule.provideAcceptFormDetailPagePojo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
