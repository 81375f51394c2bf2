/*
 * Supplies CheckAssignDetailPagePojo objects by delegating to CheckAssignDetailPageModule's static
 * provider through one shared, stateless factory instance.
 */
package com.project.bmp_business.di.module;

import com.project.bmp_business.pojo.CheckAssignDetailPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckAssignDetailPageFactory implements Factory<CheckAssignDetailPagePojo> {
    private static final CheckAssignDetailPageFactory INSTANCE = new CheckAssignDetailPageFactory();

    public static CheckAssignDetailPageFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public CheckAssignDetailPagePojo get() {
        // Nothing is cached, so each call builds a fresh object; a null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(CheckAssignDetailPageModule.provideCheckAssignDetailPagePojo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
