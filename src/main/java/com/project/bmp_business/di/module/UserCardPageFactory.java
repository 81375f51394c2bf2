/*
 * Supplies Dagger with the user card page object from UserCardPageModule through one shared
 * instance; each get call builds a new object.
 */
package com.project.bmp_business.di.module;

import com.project.bmp_business.pojo.UserCardPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserCardPageFactory implements Factory<UserCardPagePojo> {
    private static final UserCardPageFactory INSTANCE = new UserCardPageFactory();

    public static UserCardPageFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public UserCardPagePojo get() {
        // A null result becomes NullPointerException with this message.
        return Preconditions.checkNotNull(
                UserCardPageModule.provideUserCardPage(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
