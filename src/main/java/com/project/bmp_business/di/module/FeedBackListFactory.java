/*
 * Supplies List<AL_FeedBackPojo> by calling FeedBackListModule.provideFeedBackList through one
 * shared, stateless factory instance.
 */
package com.project.bmp_business.di.module;

import com.project.zz_applibrary.pojo.AL_FeedBackPojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FeedBackListFactory implements Factory<List<AL_FeedBackPojo>> {
    private static final FeedBackListFactory INSTANCE = new FeedBackListFactory();

    public static FeedBackListFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public List<AL_FeedBackPojo> get() {
        // Returns a new empty ArrayList on every call, since nothing is cached; null is rejected
        // with NullPointerException.
        return Preconditions.checkNotNull(FeedBackListModule.provideFeedBackList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
