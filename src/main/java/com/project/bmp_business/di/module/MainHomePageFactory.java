/*
 * Supplies Dagger with the home page object from MainHomePageModule through one shared instance;
 * each get call builds a new object.
 */
package com.project.bmp_business.di.module;

import com.project.bmp_business.pojo.MainHomePagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainHomePageFactory implements Factory<MainHomePagePojo> {
    private static final MainHomePageFactory INSTANCE = new MainHomePageFactory();

    public static MainHomePageFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public MainHomePagePojo get() {
        // A null result becomes NullPointerException with this message.
        return Preconditions.checkNotNull(
                MainHomePageModule.provideMainHomePage(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
