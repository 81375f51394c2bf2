/*
 * Supplies SystemConfigPagePojo objects by delegating to SystemConfigPageModule's static provider
 * through one shared, stateless factory instance.
 */
package com.project.bmp_business.di.module;

import com.project.bmp_business.pojo.SystemConfigPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemConfigPageFactory implements Factory<SystemConfigPagePojo> {
    private static final SystemConfigPageFactory INSTANCE = new SystemConfigPageFactory();

    public static SystemConfigPageFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public SystemConfigPagePojo get() {
        // Nothing is cached, so each call builds a fresh object; a null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(SystemConfigPageModule.provideSystemConfigPagePojo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
