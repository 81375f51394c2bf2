/*
 * Supplies Dagger with the check-task detail page object from CheckTaskDetailPageModule through
 * one shared instance; each get call builds a new object.
 */
package com.project.bmp_business.di.module;

import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckTaskDetailPageFactory implements Factory<CheckTaskDetailPagePojo> {
    private static final CheckTaskDetailPageFactory INSTANCE = new CheckTaskDetailPageFactory();

    public static CheckTaskDetailPageFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public CheckTaskDetailPagePojo get() {
        // A null result is turned into NullPointerException with this message.
        return Preconditions.checkNotNull(
                CheckTaskDetailPageModule.provideCheckTaskDetailPage(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
