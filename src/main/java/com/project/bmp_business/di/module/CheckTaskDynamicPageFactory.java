/*
 * Supplies CheckTaskDynamicPagePojo objects by delegating to CheckTaskDynamicPageModule's static
 * provider through one shared, stateless factory instance.
 */
package com.project.bmp_business.di.module;

import com.project.bmp_business.pojo.CheckTaskDynamicPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckTaskDynamicPageFactory implements Factory<CheckTaskDynamicPagePojo> {
    private static final CheckTaskDynamicPageFactory INSTANCE = new CheckTaskDynamicPageFactory();

    public static CheckTaskDynamicPageFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public CheckTaskDynamicPagePojo get() {
        // Nothing is cached, so each call builds a fresh object; a null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(CheckTaskDynamicPageModule.provideCheckTaskDynamicPagePojo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
