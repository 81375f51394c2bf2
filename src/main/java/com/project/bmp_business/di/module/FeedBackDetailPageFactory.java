/*
 * Supplies FeedBackDetailPagePojo objects by delegating to FeedBackDetailPageModule's static
 * provider through one shared, stateless factory instance.
 */
package com.project.bmp_business.di.module;

import com.project.bmp_business.pojo.FeedBackDetailPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackDetailPageFactory implements Factory<FeedBackDetailPagePojo> {
    private static final FeedBackDetailPageFactory INSTANCE = new FeedBackDetailPageFactory();

    public static FeedBackDetailPageFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public FeedBackDetailPagePojo get() {
        // No cache here: each call builds a fresh object; a null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(FeedBackDetailPageModule.provideFeedBackDetailPagePojo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
