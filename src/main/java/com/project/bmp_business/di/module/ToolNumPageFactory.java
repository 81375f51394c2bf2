/*
 * Supplies ToolNumPagePojo objects by calling ToolNumPageModule.provideToolNumPage through one
 * shared, stateless factory instance.
 */
package com.project.bmp_business.di.module;

import com.project.bmp_business.pojo.ToolNumPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolNumPageFactory implements Factory<ToolNumPagePojo> {
    private static final ToolNumPageFactory INSTANCE = new ToolNumPageFactory();

    public static ToolNumPageFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ToolNumPagePojo get() {
        // Whatever the provider returns is passed through unchanged, but a null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(ToolNumPageModule.provideToolNumPage(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
